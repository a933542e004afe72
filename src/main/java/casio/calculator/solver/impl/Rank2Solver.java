/*
 * Solves a two-unknown linear system read from the first two rows and three columns of an
 * ArrayExpression, with column 2 holding the right-hand sides. Each cell is formatted to text, and
 * the text is built into three brace lists: the coefficient matrix, the augmented matrix and the
 * right-hand vector, which the Evaluator then parses. Comparing the two matrix ranks chooses
 * between two flag results and a solved case. In the solved case LinearSolve produces values that
 * are returned both exactly, in the caller's format, and as decimals.
 */
package casio.calculator.solver.impl;

import casio.calculator.solver.model.TwoVariableRoot;
import casio.core.array.ArrayExpression;
import casio.algebra.rules.Evaluator;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.e.a.result.PreCalculatedResult;
import casio.calculator.validate.ExpressionFormatter;

import java.io.FileReader;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves a system of two linear equations given as a 2x3 augmented matrix
 */
public class Rank2Solver implements MatrixSolver {
    private FileReader fileReader;

    public TwoVariableRoot solve2x2(final ArrayExpression array,
                                           final EvaluateConfig config) {
        final StringBuilder temp = new StringBuilder();
        final StringBuilder temp2 = new StringBuilder();
        final StringBuilder temp3 = new StringBuilder();
        temp.append("{");
        temp.append("{");
        temp.append(ExpressionFormatter.format(array.getCell(0, 0), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(0, 1), config));
        temp.append("}");
        temp.append(",");
        temp.append("{");
        temp.append(ExpressionFormatter.format(array.getCell(1, 0), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(1, 1), config));
        temp.append("}");
        temp.append("}");
        // Holds the same rows as temp plus column 2. If the cells format as these numbers, rows
        // (1,1,3) and (1,-1,1) give "{{1,1,3},{1,-1,1}}", while temp holds "{{1,1},{1,-1}}".
        temp2.append("{").append("{")
                .append(ExpressionFormatter.format((array.getCell(0, 0)), config))
                .append(",").append(ExpressionFormatter.format((array.getCell(0, 1)), config))
                .append(",").append(ExpressionFormatter.format((array.getCell(0, 2)), config))
                .append("}").append(",").append("{").append(ExpressionFormatter.format((array.getCell(1, 0)), config))
                .append(",").append(ExpressionFormatter.format((array.getCell(1, 1)), config))
                .append(",").append(ExpressionFormatter.format((array.getCell(1, 2)), config))
                .append("}").append("}");
        // Right-hand vector handed to LinearSolve; for the example rows it is "{3,1}".
        temp3.append("{").append(ExpressionFormatter.format((array.getCell(0, 2)), config))
                .append(",").append(ExpressionFormatter.format((array.getCell(1, 2)), config)).append("}");

        final String rank1 = String.format("MatrixRank(%s)", temp);
        final String rank2 = String.format("MatrixRank(%s)", temp2);
        final Evaluator evaluator = Evaluator.getInstance();
        final IExpr rankA = evaluator.eval(rank1);
        final IExpr rankB = evaluator.eval(rank2);
        // compare the rank of the coefficient matrix with the rank of the augmented matrix
        if (rankA.equalTo(rankB).isTrue()) {
            // Equal ranks below 2 mean a consistent system with a free unknown, as with rows
            // (1,2,3) and (2,4,6), where both ranks are 1. Unequal ranks mean no solution and
            // reach the else branch, as with rows (1,2,3) and (2,4,7), which give ranks 1 and 2.
            if (evaluator.resolve(rankA.less(F.num(2.0))).isTrue()) {
                return new TwoVariableRoot(false, true);
            }
            // Runs under the caller's config, so the exact form follows its number format; for the
            // example rows the result is the list {2,1}.
            final IExpr evaluated = evaluator.evaluate(F.LinearSolve(
                    evaluator.parse(temp.toString()),
                    evaluator.parse(temp3.toString())
            ), config);
            // The cast assumes the evaluated result is an IAST; any other type throws
            // ClassCastException.
            final IAST solution = (IAST) evaluated;
            boolean isSymbol = config.getCalculateType() == NumberFormat.SYMBOLIC;
            // Decimal approximations use a separate config derived with copy(), set to radians and
            // decimal format.
            final EvaluateConfig decimalConfig = config
                    .copy()
                    .setAngleUnit(AngleUnit.RADIAN);
            decimalConfig.setCalculateType(NumberFormat.DECIMAL);
            // Index 0 of an IAST is its head, so indices 1 and 2 hold the first and second
            // unknowns in column order.
            final IExpr rank3 = solution.get(1);
            final IExpr r3Dec = evaluator.evaluate(F.N(rank3), decimalConfig);
            final IExpr rank4 = solution.get(2);
            final IExpr rdec2 = evaluator.evaluate(F.N(rank4), decimalConfig);
            // Each result pairs the exact value with its decimal form and records whether the
            // caller asked for symbolic output.
            PreCalculatedResult r = new PreCalculatedResult(ExpressionFormatter.toCell(rank3), ExpressionFormatter.toCell(r3Dec), isSymbol);
            PreCalculatedResult r2 = new PreCalculatedResult(ExpressionFormatter.toCell(rank4), ExpressionFormatter.toCell(rdec2), isSymbol);
            return new TwoVariableRoot(r, r2);
        } else {
            return new TwoVariableRoot(true, false);
        }
    }

    /**
     * MatrixSolver entry point; passes its arguments unchanged to solve2x2.
     */
    @Override
    public Object solve(final ArrayExpression array,
                        final EvaluateConfig config) {
        return solve2x2(array,config);
    }
}
