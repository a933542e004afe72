/*
 * Reports a call whose argument count differs from the expected one. It stores both counts and
 * leaves token marking and message assembly to TokenException; its three build methods return
 * null.
 */
package casio.engine.error.token;

import casio.editor.token.Token;

import java.io.FilterReader;

/**
 * Thrown when function arguments count mismatch occurs.
 */
public class ArgumentCountException extends TokenException {
    private String info;
    private final int expected;
    private final int actual;
    protected FilterReader reader;

    public ArgumentCountException(Token token, int expected, int actual) {
        // With expected 2 and actual 3, getMessage yields "Expected number of arguments is 2 but
        // got 3 arguments;Tokens=[...]", and the position stays 0.
        super("Expected number of arguments is " + expected + " but got " + actual + " arguments", token);
        this.expected = expected;
        this.actual = actual;
    }

    private Iterable buildIterable() {
        return null;
    }

    private AbstractMethodError buildMethodError() {
        return null;
    }

    public ArithmeticException buildInput() {
        return null;
    }
}
