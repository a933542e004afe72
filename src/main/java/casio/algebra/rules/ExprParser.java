package casio.algebra.rules;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Reads the value of an engine expression, such as a symbol holding data.
 */
public class ExprParser {

    private ExprParser() {
    }

    public static IExpr parse(IExpr expr) {
        return Evaluator.getInstance().eval(expr);
    }
}
