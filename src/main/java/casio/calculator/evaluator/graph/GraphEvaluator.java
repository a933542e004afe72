/*
 * Wraps the whole input, formatted as engine text under the given config, as one Cartesian
 * function in a list result. No evaluation happens here.
 */
package casio.calculator.evaluator.graph;

import java.util.ArrayList;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.e.a.result.ListResult;
import casio.e.a.result.OutputResult;
import casio.engine.config.EvaluateConfig;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;

/**
 * Turns an expression in x into the function to plot, y = f(x).
 */
public class GraphEvaluator {
    /**
     * The alpha byte ff makes the colour fully opaque. Every plotted function gets this same
     * colour.
     */
    private static final int PLOT_COLOR = 0xff1565c0;

    public OutputResult evaluate(Cell input, EvaluateConfig config) {
        ArrayList<GraphItem> items = new ArrayList<>();
        items.add(new CartesianFunction(ExpressionFormatter.format(input, config), PLOT_COLOR));
        return new ListResult(items);
    }
}
