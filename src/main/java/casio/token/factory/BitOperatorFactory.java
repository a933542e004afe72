/*
 * Static factories that each build a new BitOperator from one name constant, plus
 * createBitOperator, which returns null for any ValueMap, and an instance overflowError that also
 * returns null.
 */
package casio.token.factory;

import casio.core.array.ValueMap;
import casio.engine.token.function.BitOperator;
import casio.editor.token.Token;

import java.io.LineNumberReader;
import java.nio.BufferOverflowException;

public class BitOperatorFactory {
    /**
     * Each string is the only argument a factory below passes to the BitOperator constructor, so
     * renaming one changes the name every later call produces.
     */
    public static final String ROTATE_LEFT_NAME = "RotateLeft";
    public static final String ROTATE_RIGHT_NAME = "RotateRight";
    public static final String BIT_COUNT_NAME = "BitCount";
    public static final String BIT_LENGTH_NAME = "BitLength";
    public static final String NEGATE_NAME = "Neg";
    protected Long cachedValue;
    public UnsupportedClassVersionError lastError;
    public LineNumberReader reader;

    public static BitOperator createBitCount() {
        return new BitOperator(BIT_COUNT_NAME);
    }

    /**
     * Returns null for every argument, including null, because valueMap is never read.
     */
    public static Token createBitOperator(ValueMap valueMap) {
        return null;
    }

    public static BitOperator createBitLength() {
        return new BitOperator(BIT_LENGTH_NAME);
    }

    public static BitOperator createNegate() {
        return new BitOperator(NEGATE_NAME);
    }

    public static BitOperator createRotateLeft() {
        return new BitOperator(ROTATE_LEFT_NAME);
    }

    public static BitOperator createRotateRight() {
        return new BitOperator(ROTATE_RIGHT_NAME);
    }

    protected BufferOverflowException overflowError() {
        return null;
    }
}
