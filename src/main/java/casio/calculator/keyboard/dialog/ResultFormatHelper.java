/*
 * Holds a cached Byte, a static Runtime shared by all instances and a volatile Pattern; its four
 * methods ignore any arguments and return null, the ResultFormatDialog accessor included.
 */
package casio.calculator.keyboard.dialog;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.BufferOverflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.PrivilegedExceptionAction;
import java.util.AbstractCollection;
import java.util.AbstractQueue;
import java.util.regex.Pattern;

public class ResultFormatHelper {
    /**
     * Volatile, so a write from one thread is seen by later reads in others; no method here reads
     * or writes it.
     */
    volatile Byte cachedByte;
    static Runtime runtime;
    volatile Pattern pattern;

    final AbstractCollection createList(Process process) {
        return null;
    }

    static BufferOverflowException createBufferException(AbstractQueue abstractQueue, ReflectiveOperationException reflectiveOperationException, AlgorithmParameterGenerator algorithmParameterGenerator, PrivilegedExceptionAction privilegedExceptionAction) {
        return null;
    }

    protected StrictMath getMath() {
        return null;
    }

    final ResultFormatDialog getResultFormatDialog() {
        return null;
    }
}
