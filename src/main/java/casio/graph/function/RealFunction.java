package casio.graph.function;

import android.graphics.Paint;

/**
 * A function y(x)
 */
public interface RealFunction extends GraphItem {
    /**
     * TraceItem passes the touched x here, or the angle for a PolarFunction.
     */
    double evaluate(double x);

    String getExpression();

    /**
     * Alternate method of evaluating results.
     */
    double evaluateAlternate(double x);

    @Override
    Paint getPaint();
}
