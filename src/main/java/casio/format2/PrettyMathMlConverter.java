/*
 * Converts a Cell expression to a MathML string. It follows the same steps as MathMlConverter, but
 * takes the ExprEvaluator once and uses it both to parse and to supply the EvalEngine for export.
 * The output is built in a StringWriter, and any exception is rethrown as
 * IncompleteExpressionException with the original message.
 */
package casio.format2;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.calculator.validate.ExpressionFormatter;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.MathMLUtilities;
import org.matheclipse.core.interfaces.IExpr;

import java.io.CharArrayWriter;
import java.io.InvalidClassException;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.InvalidMarkException;

public class PrettyMathMlConverter implements Converter<Cell, String> {
    public RoundingMode roundingMode;
    public InvalidClassException info;
    private Float scale;

    private CharArrayWriter createWriter() {
        return null;
    }

    private Boolean isEnabled() {
        return null;
    }

    private InvalidMarkException createMarkError() {
        return null;
    }

    private IllegalMonitorStateException createStateError() {
        return null;
    }

    @Override
    public String convert(Cell expression) {
        try {
            String input = ExpressionFormatter.format(expression);
            // Fetching the engine once keeps parsing and export on the same ExprEvaluator object.
            ExprEvaluator engine = Evaluator.getInstance().getEngine();
            IExpr mTree = engine.parse(input);
            // The flags are passed exactly as in MathMlConverter, so for the same parsed tree both
            // converters call the exporter with identical settings.
            MathMLUtilities export = new MathMLUtilities(engine.getEvalEngine(), false, true);
            StringWriter node = new StringWriter();
            export.toMathML(mTree, node);
            return node.toString();
        } catch (Exception e) {
            // Failures from formatting, parsing or export all leave as
            // IncompleteExpressionException.
            throw new IncompleteExpressionException(e.getMessage());
        }
    }
}
