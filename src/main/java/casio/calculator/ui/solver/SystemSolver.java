package casio.calculator.ui.solver;

import casio.algebra.rules.Evaluator;
import casio.calculator.solver.impl.Rank2Solver;
import casio.calculator.solver.impl.Rank3Solver;
import casio.calculator.solver.model.FourVariableRoot;
import casio.calculator.solver.model.ThreeVariableRoot;
import casio.calculator.solver.model.TwoVariableRoot;
import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.ArrayExpression;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PreCalculatedResult;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves a system of linear equations given as its augmented matrix: one row per equation, the
 * coefficients of the unknowns, then the right-hand side.
 */
public class SystemSolver {
    private SystemSolver() {
    }

    public static TwoVariableRoot solveTwoVariables(ArrayExpression matrix, EvaluateConfig config) {
        return new Rank2Solver().solve2x2(matrix, config);
    }

    public static ThreeVariableRoot solveThreeVariables(ArrayExpression matrix, EvaluateConfig config) {
        return new Rank3Solver().solve3x3(matrix, config);
    }

    /**
     * As the rank solvers do for two and three unknowns: no solution when the augmented matrix has
     * a higher rank than the coefficients, infinitely many when that rank is below four.
     */
    public static FourVariableRoot solveFourVariables(ArrayExpression matrix, EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        String coefficients = rows(matrix, 4, config);
        IExpr rank = evaluator.eval("MatrixRank(" + coefficients + ")");
        if (!rank.equalTo(evaluator.eval("MatrixRank(" + rows(matrix, 5, config) + ")")).isTrue()) {
            return new FourVariableRoot(true, false);
        }
        if (rank.less(F.num(4.0)).isTrue()) {
            return new FourVariableRoot(false, true);
        }
        StringBuilder constants = new StringBuilder("{");
        for (int row = 0; row < 4; row++) {
            constants.append(row > 0 ? "," : "").append(ExpressionFormatter.format(matrix.getCell(row, 4), config));
        }
        IAST solution = (IAST) evaluator.evaluate(F.LinearSolve(evaluator.parse(coefficients),
                evaluator.parse(constants.append("}").toString())), config);
        EvaluateConfig decimal = config.copy().setAngleUnit(AngleUnit.RADIAN);
        decimal.setCalculateType(NumberFormat.DECIMAL);
        boolean symbolic = config.getCalculateType() == NumberFormat.SYMBOLIC;
        OutputResult[] roots = new OutputResult[4];
        for (int i = 0; i < 4; i++) {
            IExpr value = solution.get(i + 1);
            roots[i] = new PreCalculatedResult(ExpressionFormatter.toCell(value),
                    ExpressionFormatter.toCell(evaluator.evaluate(F.N(value), decimal)), symbolic);
        }
        return new FourVariableRoot(roots[0], roots[1], roots[2], roots[3]);
    }

    /**
     * The first columns of the four rows as an engine matrix, such as "{{1,2},{3,4},...}".
     */
    private static String rows(ArrayExpression matrix, int columns, EvaluateConfig config) {
        StringBuilder text = new StringBuilder("{");
        for (int row = 0; row < 4; row++) {
            text.append(row > 0 ? ",{" : "{");
            for (int column = 0; column < columns; column++) {
                text.append(column > 0 ? "," : "").append(ExpressionFormatter.format(matrix.getCell(row, column), config));
            }
            text.append("}");
        }
        return text.append("}").toString();
    }
}
