package casio.calculator.ui.solver;

import casio.algebra.rules.Evaluator;
import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.editor.token.StringToken;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.result.FailedResult;
import casio.expr.node.BaseExpression;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves an equation (a cell with "=") for one of its variables, which is kept as an unknown
 * instead of being replaced by its stored value.
 */
public class EquationSolver {
    /**
     * The solutions, such as "X=2, X=3", decimal when numeric is set; a FailedResult of the
     * equation when the engine finds none.
     */
    public OutputResult solve(Cell equation, BaseExpression variable, EvaluateConfig config, boolean numeric) {
        Evaluator evaluator = Evaluator.getInstance();
        String name = variable.getKey();
        String text = ExpressionFormatter.format(equation, config.copy().addVariablesToKeep(name));
        IExpr solutions = evaluator.eval((numeric ? "NSolve(" : "Solve(") + text + "," + name + ")");
        Cell output = new Cell();
        for (int i = 1; solutions.isList() && i < solutions.size(); i++) {
            IAST solution = (IAST) ((IAST) solutions).get(i);
            if (solution.argSize() == 0) continue;
            if (!output.isEmpty()) output.add(new StringToken(", "));
            output.add(new StringToken(name + "="));
            output.addAll(ExpressionFormatter.toCell(numeric ? evaluator.eval(F.N(solution.arg1().second()))
                    : solution.arg1().second()));
        }
        return output.isEmpty() ? new FailedResult(equation) : new PairResult(equation, output);
    }
}
