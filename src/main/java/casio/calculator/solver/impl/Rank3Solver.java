/*
 * Solves a three-unknown linear system from the first three rows and four columns of an
 * ArrayExpression, with column 3 holding the right-hand sides. The cells are formatted into
 * brace-list text for the coefficient matrix, the augmented matrix and the right-hand vector,
 * which the Evaluator parses and evaluates. Comparing the MatrixRank of the first two chooses
 * either a flag result or a LinearSolve run. That run returns three values, each in exact and
 * decimal form. solve is the MatrixSolver entry point and passes straight through to solve3x3.
 */
package casio.calculator.solver.impl;

import casio.calculator.solver.model.ThreeVariableRoot;
import casio.core.array.ArrayExpression;
import casio.algebra.rules.Evaluator;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.e.a.result.PreCalculatedResult;
import casio.calculator.validate.ExpressionFormatter;

import java.io.FilterInputStream;
import java.io.NotActiveException;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves a system of three linear equations given as a 3x4 augmented matrix
 */
public class Rank3Solver implements MatrixSolver {
    private ThreadDeath threadDeath;

    /**
     * Reads the first three rows and four columns of array, with column 3 as the right-hand side.
     * The result is one flag pair when the check below is not F.True, another flag pair when the
     * second check passes, and otherwise three value results.
     */
    public ThreeVariableRoot solve3x3(final ArrayExpression array,
                                             final EvaluateConfig config) {
        // temp collects the 3x3 coefficient block, temp2 the full 3x4 augmented block and temp3
        // the column-3 right-hand vector. All three come from the same formatted cells, so the
        // parsed matrices line up row for row.
        final StringBuilder temp = new StringBuilder();
        final StringBuilder temp2 = new StringBuilder();
        final StringBuilder temp3 = new StringBuilder();
        temp.append("{");
        temp.append("{");
        temp.append(ExpressionFormatter.format(array.getCell(0, 0), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(0, 1), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(0, 2), config));
        temp.append("}");
        temp.append(",");
        temp.append("{");
        temp.append(ExpressionFormatter.format(array.getCell(1, 0), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(1, 1), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(1, 2), config));
        temp.append("}");
        temp.append(",");
        temp.append("{");
        temp.append(ExpressionFormatter.format(array.getCell(2, 0), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(2, 1), config));
        temp.append(",");
        temp.append(ExpressionFormatter.format(array.getCell(2, 2), config));
        temp.append("}");
        temp.append("}");
        // If the cells format as these numbers, rows (1,0,0,1), (0,1,0,2) and (0,0,1,3) build
        // "{{1,0,0,1},{0,1,0,2},{0,0,1,3}}", while temp holds the identity
        // "{{1,0,0},{0,1,0},{0,0,1}}".
        temp2
                .append("{")
                .append("{")
                .append(ExpressionFormatter.format(array.getCell(0, 0), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(0, 1), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(0, 2), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(0, 3), config))
                .append("}")
                .append(",")
                .append("{")
                .append(ExpressionFormatter.format(array.getCell(1, 0), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(1, 1), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(1, 2), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(1, 3), config))
                .append("}")
                .append(",")
                .append("{")
                .append(ExpressionFormatter.format(array.getCell(2, 0), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(2, 1), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(2, 2), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(2, 3), config))
                .append("}")
                .append("}");
        // Right-hand vector for LinearSolve; the example rows give "{1,2,3}".
        temp3
                .append("{")
                .append(ExpressionFormatter.format(array.getCell(0, 3), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(1, 3), config))
                .append(",")
                .append(ExpressionFormatter.format(array.getCell(2, 3), config))
                .append("}");
        // Both rank queries are plain Evaluator source text, parsed and evaluated by eval.
        final String rank1 = "MatrixRank(" + temp.toString() + ")";
        final String rank2 = "MatrixRank(" + temp2.toString() + ")";
        final Evaluator evaluator = Evaluator.getInstance();
        final IExpr rankA = evaluator.eval(rank1);
        // compare the rank of the coefficient matrix with the rank of the augmented matrix
        if (rankA.equalTo(evaluator.eval(rank2)) == F.True) {
            // Equal ranks below 3 leave at least one free unknown. Copying the first row into the
            // third gives rank 2 for both matrices and returns here, before LinearSolve runs.
            if (evaluator.resolve(rankA.less(F.num(3.0))).isTrue()) {
                return new ThreeVariableRoot(false, true);
            }
            // LinearSolve uses the caller's config, so the exact values follow its number format;
            // the example rows give {1,2,3}.
            final IExpr evaluated = evaluator.evaluate(F.LinearSolve(
                    evaluator.parse(temp.toString()),
                    evaluator.parse(temp3.toString())
            ), config);
            // The cast assumes the evaluated result is an IAST; any other result type throws
            // ClassCastException here.
            final IAST solution = (IAST) evaluated;
            boolean isSymbol = config.getCalculateType() == NumberFormat.SYMBOLIC;
            // Decimal forms are evaluated under a separate config derived with copy(), fixed to
            // radians and decimal format.
            final EvaluateConfig decimalConfig = config
                    .copy()
                    .setAngleUnit(AngleUnit.RADIAN);
            decimalConfig.setCalculateType(NumberFormat.DECIMAL);
            // Position 0 of the IAST is its head, so positions 1 to 3 hold the three unknowns in
            // column order.
            final IExpr rank3 = solution.get(1);
            final IExpr r3Dec = evaluator.evaluate(F.N(rank3), decimalConfig);
            final IExpr rank4 = solution.get(2);
            final IExpr rdec2 = evaluator.evaluate(F.N(rank4), decimalConfig);
            final IExpr rank5 = solution.get(3);
            final IExpr rdec3 = evaluator.evaluate(F.N(rank5), decimalConfig);
            // isSymbol is true only for NumberFormat.SYMBOLIC and is stored with each exact and
            // decimal pair.
            PreCalculatedResult r = new PreCalculatedResult(ExpressionFormatter.toCell(rank3), ExpressionFormatter.toCell(r3Dec), isSymbol);
            PreCalculatedResult r2 = new PreCalculatedResult(ExpressionFormatter.toCell(rank4), ExpressionFormatter.toCell(rdec2), isSymbol);
            PreCalculatedResult r3 = new PreCalculatedResult(ExpressionFormatter.toCell(rank5), ExpressionFormatter.toCell(rdec3), isSymbol);
            return new ThreeVariableRoot(r, r2, r3);
        } else {
            return new ThreeVariableRoot(true, false);
        }
    }

    public NotActiveException createNotActiveException() {
        return null;
    }

    protected FilterInputStream getFilterInputStream() {
        return null;
    }

    @Override
    public Object solve(ArrayExpression array, EvaluateConfig config) {
        return solve3x3(array,config);
    }

    protected Runtime getRuntime() {
        return null;
    }
}
