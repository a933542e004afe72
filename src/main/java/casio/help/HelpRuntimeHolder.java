/*
 * Holds two static fields, a transient field and a private buffer field of platform types, plus
 * four methods. Each method returns null without reading its parameters or any field. Nothing in
 * the class assigns its fields, so they keep their default null values.
 */
package casio.help;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.security.KeyStore;
import java.security.PublicKey;
import java.time.Clock;
import java.util.Collections;

import casio.calculator.dialogs.DecimalFormatDialog;

final class HelpRuntimeHolder {
    static Collections collectionsUtil;
    static ArithmeticException arithmeticError;
    transient OutOfMemoryError memoryError;
    private DoubleBuffer doubleBuffer;

    private Clock resolveClock(BufferOverflowException e, SecurityManager securityManager) {
        return null;
    }

    private ThreadLocal createThreadLocal() {
        return null;
    }

    final PublicKey loadPublicKey(KeyStore keyStore, IllegalArgumentException e, StringBuilder stringBuilder,
                                  BufferUnderflowException bufferUnderflowException) {
        return null;
    }

    strictfp DecimalFormatDialog createDialog(UnsupportedOperationException unsupportedOperationException,
                                              Buffer buffer) {
        return null;
    }

}
