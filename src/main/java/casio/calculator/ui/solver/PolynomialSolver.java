package casio.calculator.ui.solver;

import casio.algebra.rules.Evaluator;
import casio.calculator.solver.convert.ExpressionConverter;
import casio.calculator.solver.model.QuadraticResult;
import casio.calculator.solver.model.SolutionList;
import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.engine.config.EvaluateConfig;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

/**
 * Solves a polynomial equation = 0 given by its row of coefficients, highest power first.
 * Roots are complex where they must be.
 */
public class PolynomialSolver {
    /**
     * A root whose exact form has more parts than this (nested cube roots of a cubic or quartic)
     * is given as a decimal.
     */
    private static final int MAX_EXACT_LEAVES = 24;

    /**
     * a x² + b x + c = 0: x1 = (-b + √Δ) / 2a, x2 = (-b - √Δ) / 2a, and the vertex
     * (-b / 2a, c - b² / 4a), a maximum when a is negative.
     */
    public QuadraticResult findRoots(Cell[] row, EvaluateConfig config) {
        String a = "(" + ExpressionFormatter.format(row[0], config) + ")";
        String b = "(" + ExpressionFormatter.format(row[1], config) + ")";
        String c = "(" + ExpressionFormatter.format(row[2], config) + ")";
        String delta = "Sqrt(" + b + "^2-4*" + a + "*" + c + ")";
        Evaluator evaluator = Evaluator.getInstance();
        return new QuadraticResult(
                result(evaluator.eval("(-" + b + "+" + delta + ")/(2*" + a + ")"), config),
                result(evaluator.eval("(-" + b + "-" + delta + ")/(2*" + a + ")"), config),
                result(evaluator.eval("-" + b + "/(2*" + a + ")"), config),
                result(evaluator.eval(c + "-" + b + "^2/(4*" + a + ")"), config),
                evaluator.eval(a + "<0").isTrue());
    }

    /**
     * Every root, as many times as it repeats, in the engine's order; the roots are also the
     * list's values.
     */
    public SolutionList findSolutions(Cell[] row, EvaluateConfig config) {
        ArrayList<IExpr> roots = roots(new ExpressionConverter().convert(row, config, "x"));
        ArrayList<OutputResult> solutions = new ArrayList<>();
        for (IExpr root : roots) {
            solutions.add(result(root, config));
        }
        return new SolutionList(solutions, roots);
    }

    /**
     * The roots of the polynomial written in x: exact where the engine finds a short form,
     * decimal otherwise.
     */
    static ArrayList<IExpr> roots(String polynomial) {
        Evaluator evaluator = Evaluator.getInstance();
        IExpr solutions = evaluator.eval("Solve(" + polynomial + "==0,x)");
        if (!solutions.isList()) {
            solutions = evaluator.eval("NSolve(" + polynomial + "==0,x)");
        }
        ArrayList<IExpr> roots = new ArrayList<>();
        for (int i = 1; i < solutions.size(); i++) {
            IAST solution = (IAST) ((IAST) solutions).get(i);
            if (solution.argSize() == 0) continue;
            IExpr root = solution.arg1().second();
            roots.add(root.leafCount() > MAX_EXACT_LEAVES ? evaluator.eval(F.N(root)) : root);
        }
        return roots;
    }

    /**
     * The value as the calculator shows a result under the config, complex numbers allowed.
     */
    static OutputResult result(IExpr value, EvaluateConfig config) {
        EvaluateConfig complex = config.copy().setComplexMode(true);
        return Evaluator.evaluate(ExpressionFormatter.toCell(value), ExpressionFormatter.toText(value), complex, false);
    }
}
