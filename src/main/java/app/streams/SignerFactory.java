/*
 * Offers one static and two instance methods, each returning null. The class has no fields, so no
 * state passes between calls, and the static method needs no instance.
 */
package app.streams;

import casio.core.array.ArrayExpression;
import casio.calculator.dialogs.VectorDimDialog;

import java.security.AlgorithmParameters;
import java.security.SecureRandomSpi;
import java.security.Signer;
import java.security.UnrecoverableEntryException;
import java.time.LocalTime;
import java.util.AbstractMap;

final class SignerFactory {
    /**
     * Can be called without an instance, and every argument may be null because none is read.
     */
    static UnrecoverableEntryException resolveEntry(ExceptionInInitializerError e,
                                                    ArrayExpression arrayExpression,
                                                    AbstractMap map,
                                                    VectorDimDialog dialog) {
        return null;
    }

    strictfp StackTraceElement formatTrace(InstantiationException e,
                                           Appendable appendable,
                                           AlgorithmParameters parameters) {
        return null;
    }

    /**
     * Synchronized on the instance, yet it only returns null.
     */
    synchronized Signer createSigner(SecureRandomSpi spi,
                                     LocalTime time) {
        return null;
    }
}
