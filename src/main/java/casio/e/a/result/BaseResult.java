package casio.e.a.result;

import android.content.Context;

import casio.algebra.rules.Evaluator;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.format.DisplayMode;
import casio.format.ResultFormatter;
import casio.settings.NumberFormatSettings;
import casio.settings.SettingsSource;
import casio.tokens.NumberToken;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Common base of the results: formats numbers under the user's settings and gives the
 * alternative forms that a result does not give itself by evaluating its input again.
 */
public abstract class BaseResult implements OutputResult {

    @Override
    public String getLabel(Context context) {
        return "";
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        return formatCells(getOutput(), settings);
    }

    /**
     * The same as format, under the name some results and callers use.
     */
    public Cell evaluate(NumberFormatSettings settings) {
        return format(settings);
    }

    /**
     * The same as getOutput, under the name some results and callers use.
     */
    public Cell getResult() {
        return getOutput();
    }

    @Override
    public Cell render(SettingsSource settings) {
        return format(settings);
    }

    @Override
    public boolean isTruncated() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    /**
     * Each decimal number of the cell is written in the display mode of the settings (normal
     * without settings); whole numbers, such as the parts of a fraction, and other tokens are kept.
     */
    protected Cell formatCells(Cell cell, NumberFormatSettings settings) {
        DisplayMode mode = settings != null ? settings.getDisplayMode() : DisplayMode.NORMAL;
        Cell formatted = new Cell();
        for (Token token : cell) {
            if (token instanceof NumberToken) {
                NumberToken number = (NumberToken) token;
                formatted.addAll(ResultFormatter.format(number,
                        number.getRawText().indexOf('.') >= 0 ? mode : DisplayMode.NORMAL, settings));
            } else {
                formatted.add(token);
            }
        }
        return formatted;
    }

    /**
     * The input evaluated again as a decimal.
     */
    public OutputResult toDecimal(EvaluateConfig config) {
        EvaluateConfig decimal = EvaluateConfig.copyOf(config).setCalculateType(NumberFormat.DECIMAL);
        return Evaluator.evaluate(getInput(), decimal);
    }

    /**
     * The input evaluated again exactly; null when that gives no other form.
     */
    public OutputResult toFraction(EvaluateConfig config) {
        EvaluateConfig exact = EvaluateConfig.copyOf(config).setCalculateType(NumberFormat.SYMBOLIC);
        OutputResult result = Evaluator.evaluate(getInput(), exact);
        return result instanceof FractionResult ? result : null;
    }

    public OutputResult toMixedFraction(EvaluateConfig config) {
        OutputResult fraction = toFraction(config);
        return fraction instanceof FractionResult ? ((FractionResult) fraction).toMixedFraction(config) : null;
    }

    public OutputResult toExactForm(EvaluateConfig config) {
        return null;
    }

    public OutputResult toAlternativeForm(EvaluateConfig config) {
        return null;
    }

    /**
     * A complex value as modulus and angle (in the config's angle unit); null for a real value.
     */
    public OutputResult toPolar(EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        IExpr value = evaluator.eval(evaluator.parse(
                casio.calculator.validate.ExpressionFormatter.format(getInput(), config)));
        if (!value.isNumber() || value.im().isZero()) {
            return null;
        }
        IExpr angle = F.Arg(value);
        if (config.getAngleUnit() == casio.engine.config.AngleUnit.DEGREE) {
            angle = F.Divide(angle, F.Degree);
        } else if (config.getAngleUnit() == casio.engine.config.AngleUnit.GRADIAN) {
            angle = F.Times(angle, F.Divide(F.ZZ(200), F.Pi));
        }
        boolean decimal = config.getCalculateType() == NumberFormat.DECIMAL;
        IExpr radius = evaluator.eval(decimal ? F.N(F.Abs(value)) : F.Abs(value));
        angle = evaluator.eval(decimal ? F.N(angle) : angle);
        return new PolarResult(getInput(),
                casio.calculator.validate.ExpressionFormatter.toCell(radius),
                casio.calculator.validate.ExpressionFormatter.toCell(angle));
    }

    /**
     * Results of one class are equal when the subclass's own fields are.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
