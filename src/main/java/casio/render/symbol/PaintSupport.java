/*
 * Groups four methods that each return null without reading their arguments; the one field, items,
 * is not read or written here, so the calls share no state and need no order.
 */
package casio.render.symbol;

import casio.calculator.matrix.MatrixSizePicker;

import java.nio.DoubleBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Guard;
import java.security.InvalidAlgorithmParameterException;
import java.util.AbstractList;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public class PaintSupport {
    private Iterable items;

    protected AbstractList createList(LinkageError linkageError, Guard guard, ArrayDeque arrayDeque) {
        return null;
    }

    public Integer toInteger(InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
        return null;
    }

    /**
     * Static, so it needs no instance; n stays a boxed Integer and is never unboxed here, so null
     * is accepted.
     */
    static SecurityException buildSecurityException(DoubleBuffer doubleBuffer, Runtime runtime, MatrixSizePicker matrixSizePicker, Integer n) {
        return null;
    }

    protected Pattern compilePattern(AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, NoSuchFieldException noSuchFieldException) {
        return null;
    }
}
