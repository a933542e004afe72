/*
 * Wraps several tokens under one fixed message; its four fields are not set here, and buildInput
 * returns null.
 */
package casio.engine.error.token;

import casio.editor.token.Token;

import java.io.CharConversionException;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;

/**
 * Exception indicating positions were provided without corresponding inputs.
 */
public class ExtraPositionException extends TokenException {
    private StackOverflowError stackError;
    private NoSuchMethodException lookupError;
    public BufferOverflowException overflow;
    public CharConversionException conversionError;

    /**
     * TokenException calls setError(true) on every element, so the array and each element must be
     * non-null; the position stays 0.
     */
    public ExtraPositionException(Token[] tokens) {
        super("One or more positions does not has an input.", tokens);
    }

    private FloatBuffer buildInput() {
        return null;
    }
}
