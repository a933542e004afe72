/*
 * Renders a differentiation operator as D(operand,variable), where the variable is a separately
 * held expression. Exponent handling is inherited from PoweredOperator, so formatPower may append
 * a power after the closing bracket.
 */
package casio.e.e.f.operator;

import casio.engine.config.EvaluateConfig;
import casio.engine.eval.support.nodes.Node;
import casio.expr.node.BaseExpression;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;

public class DerivativeOp extends PoweredOperator {
    public Float ratio;
    protected NoClassDefFoundError pendingError;
    protected ByteBuffer buffer5;
    private BigDecimal decimalValue;

    /**
     * variable of differentiation
     */
    private BaseExpression argument;

    public DerivativeOp(BaseExpression argument) {
        super("D");
        this.argument = argument;
    }

    private CharBuffer buildCharBuffer() {
        return null;
    }

    @Override
    protected String format(EvaluateConfig param, Node operand) {
        // The variable must be non-null before rendering because its display text is read here;
        // for example, an operand rendering as x^2 with variable x gives D(x^2,x).
        return "D(" + operand.render(param) + "," + argument.getDisplayText() + ")";
    }

    public void setArgument(BaseExpression argument) {
        this.argument = argument;
    }

    public BaseExpression getArgument() {
        return argument;
    }
}
