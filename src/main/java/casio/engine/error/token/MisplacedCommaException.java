/*
 * Marks one token and reports it through TokenException. The one-argument constructor supplies the
 * text "Misplace comma", so getMessage gives "Misplace comma;Tokens=[(symbol=...), ]".
 */
package casio.engine.error.token;

import casio.editor.token.Token;

import java.io.DataOutputStream;

/**
 * Reports a misplaced comma.
 */
public class MisplacedCommaException extends TokenException {
    public MisplacedCommaException(Token token) {
        this("Misplace comma", token);
    }

    public MisplacedCommaException(String message, Token token) {
        super(message, token);
    }

    public DataOutputStream buildInput() {
        return null;
    }
}
