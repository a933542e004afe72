/*
 * Renders a logarithm operator as Log(operand), or as Log(base,operand) when a base cell is set.
 * The base is formatted by ExpressionFormatter and the operand by its own render.
 */
package casio.e.e.f.operator;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.support.nodes.Node;
import casio.calculator.validate.ExpressionFormatter;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;

public class LogOp extends PoweredOperator {
    public Float scale;
    protected LongBuffer longBuffer;
    private StackTraceElement location;
    private NoSuchMethodError methodError;
    private Cell base;

    public LogOp() {
        super("LogOp");
    }

    @Override
    protected String format(EvaluateConfig param, Node operand) {
        StringBuilder builder = new StringBuilder();
        builder.append("Log");
        builder.append("(");
        // The base comes before the operand, the reverse of LimitOp's bound: base 2 with operand 8
        // gives Log(2,8), and no base gives Log(8).
        if (base != null) {
            builder.append(ExpressionFormatter.format(base, param));
            builder.append(",");
        }
        builder.append(operand.render(param));
        builder.append(")");
        return builder.toString();
    }

    public void setBase(Cell base) {
        this.base = base;
    }

    public Cell getBase() {
        return base;
    }

    protected FloatBuffer createFloatBuffer() {
        return null;
    }

    protected UnsupportedClassVersionError createVersionError() {
        return null;
    }
}
