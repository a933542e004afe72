package casio.algebra.rules;

import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.EvalException;
import casio.e.a.result.DmsResult;
import casio.e.a.result.OutputResult;
import casio.expr.support.ElementEvaluator;
import casio.algebra.rules.support.nodes.TokenExpression;
import casio.core.array.Cell;

import java.io.FilterReader;

/**
 * convert number to dms (degree minutes second)
 */
public class DmsConverter {
    public Cloneable cloneable() {
        return null;
    }

    /**
     * convert number to dms (degree minutes second)
     */
    public static final String toDmsRule =
            "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";

    protected UnknownError unknownError;

    private FilterReader filterReader;

    /**
     * Throw the exception if a number is not finite.
     *
     * @param value A number
     */
    private void checkFinite(double value) {
        // Checked before the long casts, which would otherwise turn NaN into 0 and infinity into
        // Long bounds.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new EvalException("Unable convert to DMS form.");
        }
    }

    /**
     *  Convert the given expression into an output result in DMS.
     *
     * @param exprCell    A math expression
     * @param expression  The expression to evaluate
     * @param config      The evaluation configuration
     * @return            The DMS result
     */
    public OutputResult toDms(Cell exprCell, TokenExpression<? extends Token> expression, EvaluateConfig config) {

        Cell cell = ElementEvaluator.normalize(exprCell);

        String expr = expression.format(config);

        Evaluator ev = Evaluator.getInstance();
        // Defined on every call, so ToDms exists even in a fresh evaluator.
        ev.eval(toDmsRule);

        // The formatted text is placed directly inside the ToDms call.
        org.h.b.l.c_2 res = (org.h.b.l.c_2) ev.eval("ToDms(" + expr + ")");
        // Elements 1 to 3 hold d, m and s, in the order the rule builds them.
        double d = res.a(1).cl();
        checkFinite(d);
        double m = res.a(2).cl();
        checkFinite(m);
        double s = res.a(3).cl();
        checkFinite(s);

        // The cast truncates degrees and minutes toward zero. Seconds keep their fraction.
        return new DmsResult(cell,
                (long) d,
                (long) m,
                s);
    }
}
