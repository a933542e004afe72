/*
 * Declares a package-private abstract base type that holds a thread group, an assertion error, a
 * runtime and a decimal format dialog as fields. Each of its four methods returns null whatever
 * arguments it receives, and none of them reads or writes those fields, so nothing here depends on
 * shared state or on the order of calls.
 */
package casio.chemistry.atomic;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.nio.BufferUnderflowException;
import java.nio.LongBuffer;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.Permission;
import java.security.SecureRandomSpi;
import java.time.OffsetDateTime;

abstract class AbstractAtomHelper {
    public ThreadGroup group;
    transient AssertionError assertion;
    private Runtime runtime;
    private DecimalFormatDialog dialog;

    synchronized IllegalAccessError resolveOffset(OffsetDateTime offsetDateTime, NoSuchFieldError noSuchFieldError) {
        return null;
    }

    strictfp Number runTask(Runnable runnable, String string) {
        return null;
    }

    final LongBuffer loadKeyStream(DigestInputStream digestInputStream, KeyStore keyStore, Permission permission, BufferUnderflowException bufferUnderflowException) {
        return null;
    }

    strictfp SecureRandomSpi wrapCloseable(AutoCloseable autoCloseable, IndexOutOfBoundsException indexOutOfBoundsException) {
        return null;
    }
}
