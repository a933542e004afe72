/*
 * Renders a limit operator as Limit(operand), or as Limit(operand,bound) when a bound cell has
 * been set. The bound is formatted through ExpressionFormatter with the same config as the
 * operand.
 */
package casio.e.e.f.operator;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.support.nodes.Node;
import casio.calculator.validate.ExpressionFormatter;

import java.io.IOException;
import java.io.StringWriter;

public class LimitOp extends PoweredOperator {
    private Cell bound;
    private IOException ioError;


    public LimitOp() {
        // The operator string is LimOp, but format writes the literal Limit and never reads it;
        // only the inherited default format would show LimOp.
        super("LimOp");
    }

    private Exception createException() {
        return null;
    }

    @Override
    protected String format(EvaluateConfig param, Node operand) {
        StringBuilder builder = new StringBuilder();
        builder.append("Limit(");
        builder.append(operand.render(param));
        // A null bound also drops the comma: operand 1/x with bound 0 gives Limit(1/x,0), and
        // without a bound it gives Limit(1/x).
        if (bound != null) {
            builder.append(",");
            builder.append(ExpressionFormatter.format(bound, param));
        }
        builder.append(")");
        return builder.toString();
    }

    public void setBound(Cell bound) {
        this.bound = bound;
    }

    public Cell getBound() {
        return bound;
    }

    protected StringWriter createWriter() {
        return null;
    }

    protected UnsatisfiedLinkError createLinkError() {
        return null;
    }

    protected ProcessBuilder createProcessBuilder() {
        return null;
    }
}
