package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import casio.core.array.Cell;
import casio.expr.support.ElementEvaluator;
import casio.engine.token.bracket.FunctionFactory;
import casio.engine.config.EvaluateConfig;
import casio.operator.InfixOperator;
import casio.operator.OperatorFactory2;
import casio.settings.NumberFormatSettings;

/**
 * <p>A polar output result, made of a radius and an angle joined by the
 * polar operator.</p>
 */
public class PolarResult extends BaseResult {

    /**
     * The basic radius result.
     */
    private final Cell radius;

    /**
     * The basic angle result.
     */
    private final Cell angle;

    /**
     * The polar expression.
     */
    private final Cell input;

    /**
     * Construct the polar result.
     *
     * @param original  the original array
     * @param radius the magnitude result
     * @param angle the angle result
     */
    public PolarResult(Cell original, Cell radius, Cell angle) {
        // Each of the three parts is held in a new Cell rather than in the caller's objects.
        this.input = new Cell(original);
        this.radius = new Cell(radius);
        this.angle = new Cell(angle);
    }

    /**
     * <p>Return the radius value used for this polar result.</p>
     *
     * @return the radius
     */
    public Cell getRadius() {
        return this.radius;
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        Cell expression = new Cell();

        // add the radius to the cell
        expression.addAll(this.formatCells(radius, settings));

        // add the polar operator to the expression array
        InfixOperator polar = OperatorFactory2.createPolar();
        expression.add(polar);

        // wrap the angle in brackets when its level does not exceed
        // the precedence of the polar operator
        try {
            // The angle is evaluated on every format call. Because the test uses <=, an angle
            // whose level equals the polar precedence is also bracketed.
            if (ElementEvaluator.evaluate(this.angle).getPrecedence() <= polar.getPrecedence()) {
                expression.add(FunctionFactory.createOpenGroup());
                expression.addAll(this.formatCells(this.angle, settings));
                expression.add(FunctionFactory.createCloseGroup());
            } else {
                expression.addAll(this.formatCells(this.angle, settings));
            }
        } catch (Exception ex) {
            // on failure the angle is added without brackets
            expression.addAll(this.formatCells(this.angle, settings));
        }

        return expression;
    }

    @Override
    public OutputResult toPolar(EvaluateConfig metaData) {
        // Already polar, so the same instance is returned.
        return this;
    }

    @Override
    public String getLabel(Context context) {
        return (context == null)
                ? "output_format_polar"
                : context.getString(R.string.output_format_polar);
    }

    /**
     * <p>Return the angle value used for this polar result.</p>
     *
     * @return the angle
     */
    public Cell getAngle() {
        return this.angle;
    }

    @Override
    public Cell getInput() {
        return this.input;
    }

    @Override
    public Cell getOutput() {
        // Formatted with null settings and rebuilt on every call.
        return format(null);
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusResult=" + radius +
                ", angleResult=" + angle +
                ", input=" + input +
                '}';
    }
}
