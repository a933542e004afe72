/*
 * Converts an input Cell into graph items. resolveAll splits the input into rows. A row containing
 * t becomes PolarFunction items over 0 to 2π. Any other row becomes an ImplicitItem when its text
 * holds =, < or >, and a CartesianFunction otherwise. toFormStrings turns a Cell into one or more
 * strings, first by direct formatting and, if that throws, by evaluating with the algebra engine.
 * It registers each string's variables in the shared GraphVariables instance.
 */
package casio.graph;

import casio.core.array.Cell;
import casio.calculator.validate.ExpressionFormatter;
import casio.calculator.validate.ExpressionUtils;
import casio.algebra.rules.Evaluator;
import casio.algebra.rules.ExprParser;
import casio.engine.config.EvaluateConfig;
import casio.graph2.coordinates.CoordinateSystem;
import casio.graph.plot.FunctionTagger;
import casio.graph.plot.PlotStyles;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.ImplicitItem;
import casio.graph.function.PolarFunction;
import casio.k.variable.GraphVariables;
import casio.settings.ZoomSettings;
import com.soltavik.common.util.AppConfig;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class GraphFormResolver {
    private static final String logTag = "GraphFormResolver";
    public ByteBuffer buffer;
    private ArithmeticException arithmeticError;
    private Iterable iterable;
    private IllegalAccessException accessError;

    /**
     * Converts the expression into function strings and registers their variables.
     *
     * @param expression math expression
     * @param config            evaluate config
     */
    public static List<String> toFormStrings(Cell expression, EvaluateConfig config) {
        // Fast path: ExpressionFormatter gives one string, whose variables are registered before
        // it is returned.
        try {
            String result = ExpressionFormatter.format(expression, config);
            if (AppConfig.DEBUG) AppConfig.debug(logTag, (Object) ("function = " + result));
            GraphVariables.instance.addFunctionVariables(result);//auto add vars to variables
            return Collections.singletonList(result);
        } catch (Exception e) {
            // Exceptions thrown inside this block are not caught here and reach the caller;
            // resolveAll does not catch around toFormStrings either.
            if (AppConfig.DEBUG)
                AppConfig.error(logTag, "Cannot convert expression to JCM form. Try to calculate before converting."
                        + " [expression=" + expression + ", config=" + config + "]");
            String functionString = ExpressionFormatter.format(expression, config);
            if (AppConfig.DEBUG) AppConfig.debug(logTag, (Object) ("functionString = " + functionString));
            // The Evaluator singleton calculates the formatted text, and the result is parsed back
            // into an expression tree.
            IExpr calculated = ExprParser.parse(Evaluator.getInstance().calculate(functionString));
            // When isList() is true, elements are read from index 1 up to argSize() inclusive, and each one
            // yields a separate string.
            if (calculated.isList()) {
                IAST functions = (IAST) calculated;
                List<String> result = new ArrayList<>();
                for (int i = 1; i <= functions.argSize(); i++) {
                    IExpr function = functions.get(i);
                    String output = ExpressionFormatter.toText(function);
                    // The engine's "==" becomes "=" so that isEquation and the variable registry
                    // see the single-sign form; for example, "x^2+y^2==1" becomes "x^2+y^2=1".
                    output = output.replace("==", "=");
                    // Equations and inequalities register through addEquationVariables; all other
                    // strings register through addFunctionVariables.
                    if (isEquation(output)) {
                        GraphVariables.instance.addEquationVariables(output);//auto add vars to variables
                    } else {
                        GraphVariables.instance.addFunctionVariables(output);//auto add vars to variables
                    }
                    result.add(output);
                }
                return result;
            } else {
                String output = ExpressionFormatter.toText(calculated);
                output = output.replace("==", "=");
                if (isEquation(output)) {
                    GraphVariables.instance.addEquationVariables(output);//auto add vars to variables
                } else {
                    GraphVariables.instance.addFunctionVariables(output);//auto add vars to variables
                }
                return Collections.singletonList(output);
            }
        }
    }


    /**
     * Each row from splitRows is resolved on its own. A null cs is replaced by the
     * default PlotStyles.
     */
    public static List<GraphItem> resolveAll(Cell expression,
                                             EvaluateConfig config, CoordinateSystem cs,
                                             ZoomSettings zoomSettings) {
        List<GraphItem> graphItems = new ArrayList<>();
        if (cs == null)
            cs = new PlotStyles();
        List<Cell> expressions = ExpressionUtils.splitRows(expression);
        for (Cell expr : expressions) {
            // The test looks for t in the row's Cell, not in its formatted text.
            if (ExpressionUtils.containsVariable(expr, "t")) {
                //resolve parameter function
                List<String> functionStrings = toFormStrings(expr, config.copy().addVariablesToKeep("t"));
                // The parameter runs from 0 to 2π.
                double min = 0;
                double max = Math.PI * 2;
                for (String functionString : functionStrings) {
                    // Each string is built in its own try, so one failing constructor only prints
                    // a trace and the remaining strings are still added. createTag receives the
                    // list of items built so far.
                    try {
                        PolarFunction g = new PolarFunction(functionString,
                                FunctionTagger.createTag(cs, graphItems), min, max);
                        graphItems.add(g);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //resolve cartesian function
                EvaluateConfig newConfig = config.copy().addVariablesToKeep("x", "y");
                // A row qualifies only if it has at least two tokens and its first token is a
                // prefix operator with symbol y. If the remaining tokens still contain y, the
                // whole row is converted below instead.
                if (expr.size() >= 2 && expr.first().isPrefixOperator() && expr.first().getSymbol().equals("y")) {
                    Cell withoutPrefix = expr.slice(2, expr.size());//remove 'y=' prefix
                    if (!ExpressionUtils.containsVariable(withoutPrefix, "y")) {
                        List<String> functionStrings = toFormStrings(withoutPrefix, newConfig);
                        for (String functionString : functionStrings) {
                            addGraphItem(functionString, cs, graphItems);
                        }
                        // Skipping the whole-row conversion keeps this row from being added a
                        // second time.
                        continue;
                    }
                }
                List<String> functionStrings = toFormStrings(expr, newConfig);
                for (String functionString : functionStrings) {
                    addGraphItem(functionString, cs, graphItems);
                }
            }
        }
        return graphItems;
    }

    /**
     * Builds one item and appends it to graphItems; a failing constructor is logged and that
     * string is dropped.
     */
    private static void addGraphItem(String functionString, CoordinateSystem cs, List<GraphItem> graphItems) {
        try {
            // For example, "x^2+y^2=1" becomes an ImplicitItem and "sin(x)" becomes a
            // CartesianFunction.
            GraphItem g = isEquation(functionString) ?
                    new ImplicitItem(functionString, FunctionTagger.createTag(cs, graphItems)) :
                    new CartesianFunction(functionString, FunctionTagger.createTag(cs, graphItems));
            graphItems.add(g);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any =, < or > counts, so inequalities such as "y<x" or "y>=x" are treated as equations too.
     */
    private static boolean isEquation(String output) {
        return output.contains("=")
                || output.contains(">")
                || output.contains("<");
    }

    public FileNotFoundException getFileError() {
        return null;
    }

}
