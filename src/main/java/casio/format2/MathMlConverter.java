/*
 * Converts a Cell expression to a MathML string. It formats the Cell to text, parses that text
 * with the shared Evaluator, and writes the parsed tree through MathMLUtilities into a
 * StringWriter. Any failure along the chain is rethrown as IncompleteExpressionException carrying
 * the original message.
 */
package casio.format2;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.calculator.validate.ExpressionFormatter;
import org.matheclipse.core.eval.MathMLUtilities;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

import java.io.FilterReader;
import java.io.StringWriter;
import java.math.RoundingMode;

public class MathMlConverter implements Converter<Cell, String> {
    protected FilterReader reader;
    private RuntimeException error;
    public RoundingMode mode;

    @Override
    public String convert(Cell expression) {
        try {
            String input = ExpressionFormatter.format(expression);
            IExpr mTree = Evaluator.getInstance().parse(input);
            // The exporter is built on the same evaluation engine as the shared Evaluator that
            // parsed the tree.
            MathMLUtilities engine = new MathMLUtilities(Evaluator.getInstance().getEngine().getEvalEngine(), false, true);
            StringWriter mathML = new StringWriter();
            // toMathML writes into a Writer instead of returning text, hence the StringWriter
            // collected on the next line.
            engine.toMathML(mTree, mathML);
            return mathML.toString();
        } catch (Exception e) {
            // Formatting, parsing and export errors all reach the caller as one exception type.
            throw new IncompleteExpressionException(e.getMessage());
        }
    }
}
