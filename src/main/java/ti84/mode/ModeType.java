package ti84.mode;

import java.util.ArrayList;
import java.util.Iterator;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.expr.node.BuiltinFunctions;
import casio.expr.node.BaseExpression;
import casio.graph.GraphFormResolver;
import casio.graph.function.GraphItem;
import casio.graph.function.ParametricItem;
import casio.graph.function.PolarFunction;
import casio.graph.plot.FunctionTagger;
import casio.graph2.coordinates.CoordinateSystem;
import casio.settings.SettingsSource;
import casio.settings.ZoomSettings;

/**
 * The graphing modes of the TI-84 style calculator, each with the function variables it graphs.
 */
public enum ModeType {
    FUNCTION("Y1", "Y2", "Y3", "Y4", "Y5", "Y6", "Y7", "Y8", "Y9", "Y0"),
    PARAMETRIC("X1T", "Y1T", "X2T", "Y2T", "X3T", "Y3T", "X4T", "Y4T", "X5T", "Y5T", "X6T", "Y6T"),
    POLAR("r1", "r2", "r3", "r4", "r5", "r6"),
    SEQUENCE("u", "v", "w");

    private final String[] names;

    ModeType(String... names) {
        this.names = names;
    }

    /**
     * The mode's function variables, read from the stored variables by name.
     */
    public Iterable<BaseExpression> variables() {
        ArrayList<BaseExpression> variables = new ArrayList<>();
        for (String name : names) variables.add(BuiltinFunctions.variable(name));
        return variables;
    }

    /**
     * The graphs of the mode's defined variables (an empty one is skipped): a parametric curve for
     * each pair XnT, YnT and a polar curve for each r, both in t over one turn; the functions and
     * sequences as the graph screen reads any expression.
     */
    public ArrayList<GraphItem> createGraphItems(CoordinateSystem coordinateSystem, EvaluateConfig config,
                                                 SettingsSource settings) {
        ArrayList<GraphItem> items = new ArrayList<>();
        EvaluateConfig inT = config.copy().addVariablesToKeep("t");
        Iterator<BaseExpression> i = variables().iterator();
        while (i.hasNext()) {
            Cell expression = i.next().getExpression();
            if (this == PARAMETRIC) {
                Cell y = i.next().getExpression();
                if (isEmpty(expression) || isEmpty(y)) continue;
                items.add(new ParametricItem(FunctionTagger.createTag(coordinateSystem, items),
                        GraphFormResolver.toFormStrings(expression, inT).get(0),
                        GraphFormResolver.toFormStrings(y, inT).get(0), 0, 2 * Math.PI));
            } else if (isEmpty(expression)) {
                continue;
            } else if (this == POLAR) {
                for (String function : GraphFormResolver.toFormStrings(expression, inT)) {
                    items.add(new PolarFunction(function, FunctionTagger.createTag(coordinateSystem, items),
                            0, 2 * Math.PI));
                }
            } else {
                items.addAll(GraphFormResolver.resolveAll(expression, config, coordinateSystem,
                        settings instanceof ZoomSettings ? (ZoomSettings) settings : null));
            }
        }
        return items;
    }

    private static boolean isEmpty(Cell expression) {
        return expression == null || expression.isEmpty();
    }
}
