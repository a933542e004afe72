/*
 * Converts a calculator input from one unit to another. The input is validated, formatted to text
 * and evaluated numerically by the Symja engine. A real result goes to the source unit's engine
 * for conversion into the target unit, and comes back as a result holding a single number token.
 */
package casio.conversion.ui;

import casio.unit.ConversionUnit;
import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.ParseErrorException;
import casio.engine.error.token.TokenException;
import casio.e.a.result.OutputResult;
import casio.e.a.result.SingleResult;
import casio.editor.token.Token;
import casio.tokens.NumberToken;
import casio.calculator.validate.ExpressionChecker;
import casio.calculator.validate.ExpressionFormatter;

import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.math.BigDecimal;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class ConversionCalculator
{
    protected FileNotFoundException fileError;
    protected NoSuchFieldError fieldError;
    public FilterReader reader;


    public static OutputResult calculate(Cell expression, EvaluateConfig config, ConversionUnit unit1, ConversionUnit unit2)
    {
        // Validation runs before the unit check, so an invalid input reports its own error even
        // when no units are selected.
        ExpressionChecker.validate(expression);

        if (unit1 == null || unit2 == null)
        {
            throw new TokenException("Source and target units must be selected before calculating");
        }

        String str = ExpressionFormatter.format(expression, config);

        ExprEvaluator engine = Evaluator.getInstance().getEngine();

        // F.N forces numeric evaluation, so exact results such as fractions become floating values
        // before the real-number test.
        IExpr evaluated = engine.eval(F.N(engine.parse(str)));
        if(evaluated.isReal())
        {
            // The number is passed as its shortest decimal text into BigDecimal, so the
            // conversion works on decimal digits.
            BigDecimal decimal = BigDecimal.valueOf(evaluated.evalDouble());
            BigDecimal decimalSolution = unit1.getEngine().convertTo(decimal, unit2.getEngine());

            Cell resultExpression = new Cell(new Token[] {
                    new NumberToken(decimalSolution)
            });

            return new SingleResult(resultExpression);
        }

        // Complex or non-numeric results end here, so callers get either a SingleResult or an
        // exception, never null.
        throw new ParseErrorException("Result is not a real number");


    }
}
