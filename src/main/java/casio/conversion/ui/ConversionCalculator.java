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

import org.h.b.f.ae;
import org.h.b.l.y;

public class ConversionCalculator
{
    protected FileNotFoundException fileError;
    protected NoSuchFieldError fieldError;
    public FilterReader reader;


    /**
     * Validates the expression first, so its errors come before the unit check. Then it evaluates
     * to a number and converts from unit1 to unit2. Throws TokenException when either unit is null
     * and ParseErrorException when the result is not real.
     */
    public static OutputResult calculate(Cell expression, EvaluateConfig config, ConversionUnit unit1, ConversionUnit unit2)
    {
        ExpressionChecker.validate(expression);

        if (unit1 == null || unit2 == null)
        {
            throw new TokenException("Source and target units must be selected before calculating");
        }

        String str = ExpressionFormatter.format(expression, config);

        org.h.b.e.d_2 engine = Evaluator.getInstance().getEngine();

        y evaluated = engine.a(ae.by(engine.b(str)));
        if(evaluated.cB())
        {
            // The number is passed as text into BigDecimal, so the conversion works on decimal
            // digits; text that BigDecimal cannot parse throws NumberFormatException.
            String typedResult = ExpressionFormatter.formatNumber(evaluated.F());

            BigDecimal decimal = new BigDecimal(typedResult);
            BigDecimal decimalSolution = unit1.getEngine().convert(decimal, unit2.getEngine());

            Cell resultExpression = new Cell(new Token[] {
                    new NumberToken(decimalSolution)
            });

            return new SingleResult(resultExpression);
        }

        throw new ParseErrorException("Result is not a real number");


    }
}
