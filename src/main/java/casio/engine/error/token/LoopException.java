/*
 * Keeps the looping variable for its own message. The super call hands the variable on as the only
 * token, and the getMessage here replaces TokenException's text and token list. buildInput returns
 * null.
 */
package casio.engine.error.token;

import casio.expr.node.BaseExpression;

import java.io.ByteArrayInputStream;

/**
 * Raised when variable assignments form a cycle (e.g., A → B → A).
 */
public class LoopException extends TokenException {
    protected VerifyError verifyError;
    public StringBuilder trace;
    private final BaseExpression variable;
    protected ByteArrayInputStream input;

    public LoopException(BaseExpression variable) {
        super(variable);
        this.variable = variable;
    }

    public IncompatibleClassChangeError buildInput() {
        return null;
    }

    /**
     * With a variable that prints as A, the result starts "Value of variable A has been looped".
     */
    @Override
    public String getMessage() {
        return "Value of variable " + variable + " has been looped (example A store B, B store A)";
    }
}
