package casio.calculator.ui.solver;

import casio.algebra.rules.Evaluator;
import casio.calculator.mode.InequalityMode;
import casio.calculator.solver.convert.ExpressionConverter;
import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.e.a.result.ListOutputResult;
import casio.e.a.result.OutputResult;
import casio.editor.token.StringToken;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Solves a polynomial inequality (the row of coefficients, highest power first, against 0) into
 * the ranges of x where it holds, such as "2<x<3" or "x≤2, 3≤x".
 */
public class InequalitySolver {
    private InequalitySolver() {
    }

    /**
     * The real roots split the line into ranges; the relation is tested once inside each. With ≤
     * or ≥ the roots belong to the solution, so neighbouring ranges join and a lone root is
     * written "x=r".
     */
    public static OutputResult solve(Cell[] row, InequalityMode mode, EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        String polynomial = new ExpressionConverter().convert(row, config, "x");
        final ArrayList<IExpr> roots = new ArrayList<>();
        final ArrayList<Double> values = new ArrayList<>();
        for (IExpr root : PolynomialSolver.roots(polynomial)) {
            IExpr numeric = evaluator.eval(F.N(root));
            if (numeric.isReal() && !values.contains(numeric.evalDouble())) {
                roots.add(root);
                values.add(numeric.evalDouble());
            }
        }
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < roots.size(); i++) order.add(i);
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(values.get(a), values.get(b));
            }
        });
        int n = order.size();
        IExpr relation = mode.getRelationSymbol();
        // holds[i]: the relation is true between root i - 1 and root i (before the first, after the last)
        boolean[] holds = new boolean[n + 1];
        for (int i = 0; i <= n; i++) {
            double x = n == 0 ? 0 : i == 0 ? values.get(order.get(0)) - 1 : i == n
                    ? values.get(order.get(n - 1)) + 1 : (values.get(order.get(i - 1)) + values.get(order.get(i))) / 2;
            IExpr value = evaluator.eval(F.ReplaceAll(evaluator.parse(polynomial), F.Rule(evaluator.parse("x"), F.num(x))));
            holds[i] = evaluator.eval(F.binaryAST2(relation, value, F.C0)).isTrue();
        }
        boolean strict = !mode.getOperator().contains("=");
        String less = strict ? "<" : "\u2264";
        Cell output = new Cell();
        for (int i = 0; i <= n; i++) {
            if (!holds[i]) {
                if (!strict && i < n && !holds[i + 1]) {
                    add(output, new StringToken("x="), bound(roots.get(order.get(i)), config));
                }
                continue;
            }
            int end = i;
            while (!strict && end < n && holds[end + 1]) end++;
            Cell range = new Cell();
            if (i > 0) range.addAll(bound(roots.get(order.get(i - 1)), config));
            range.add(new StringToken((i > 0 ? less : "") + "x" + (end < n ? less : "")));
            if (end < n) range.addAll(bound(roots.get(order.get(end)), config));
            if (i == 0 && end == n) range = new Cell(new StringToken("All real numbers"));
            add(output, range);
            i = end;
        }
        if (output.isEmpty()) output.add(new StringToken("No Solution"));
        // The real roots, in order, are the values S⇔D shows exactly (MathJaxFragment).
        ArrayList<IExpr> exact = new ArrayList<>();
        for (int i : order) exact.add(roots.get(i));
        return new ListOutputResult(exact, output);
    }

    private static void add(Cell output, StringToken label, Cell value) {
        Cell part = new Cell(label);
        part.addAll(value);
        add(output, part);
    }

    private static void add(Cell output, Cell part) {
        if (!output.isEmpty()) output.add(new StringToken(", "));
        output.addAll(part);
    }

    /**
     * A root as it is shown: exact, or its decimal value when the config calculates decimals.
     */
    private static Cell bound(IExpr root, EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        return ExpressionFormatter.toCell(config.getCalculateType() == NumberFormat.DECIMAL
                ? evaluator.eval(F.N(root)) : root);
    }
}
