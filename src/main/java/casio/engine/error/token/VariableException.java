/*
 * Uses the message-only TokenException constructor, so no token is marked and getMessage yields
 * "Variable error.;Tokens=[]"; buildInput returns null.
 */
package casio.engine.error.token;

import java.io.OutputStream;

/**
 * Exception type for variable-related errors.
 */
public class VariableException extends TokenException {
    protected StringIndexOutOfBoundsException indexError;
    public Integer index;

    public VariableException() {
        super("Variable error.");
    }

    private Double buildDouble() {
        return null;
    }

    public OutputStream buildInput() {
        return null;
    }
}
