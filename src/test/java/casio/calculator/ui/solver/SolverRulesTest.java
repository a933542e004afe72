/*
 * Calls the solver classes directly, without the UI. row() parses text coefficients into cells,
 * exact() asks for symbolic results, and text() joins the display text of the output tokens so
 * outcomes compare as strings. The tests cover the range text of inequalities, rank cases of
 * systems, complex roots, a maximum and the a = 0 case of the quadratic solver.
 */
package casio.calculator.ui.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import casio.calculator.mode.InequalityMode;
import casio.calculator.solver.model.FourVariableRoot;
import casio.calculator.solver.model.QuadraticResult;
import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.eval.error.MathException;

import org.junit.Test;

/**
 * The rules the equation modes rest on: the ranges an inequality gives, the rank tests of a
 * system, complex and missing roots.
 */
public class SolverRulesTest {
    private static EvaluateConfig exact() {
        return EvaluateConfig.newDefault().setCalculateType(NumberFormat.SYMBOLIC);
    }

    private static Cell[] row(String... values) {
        Cell[] row = new Cell[values.length];
        for (int i = 0; i < values.length; i++) row[i] = ExpressionFormatter.parse(values[i]);
        return row;
    }

    private static String text(OutputResult result) {
        StringBuilder text = new StringBuilder();
        // Concatenates the display text of the tokens in order, so "x<2, 3<x" is the text the user
        // would see.
        for (Token token : result.getOutput()) text.append(token.getDisplayText());
        return text.toString();
    }

    private static String inequality(String operator, String... coefficients) {
        // The mode's degree is the coefficient count minus one, so three coefficients make a
        // quadratic and four a cubic.
        return text(InequalitySolver.solve(row(coefficients), new InequalityMode(coefficients.length - 1, operator), exact()));
    }

    @Test
    public void inequalityRanges() {
        // x² − 5x + 6 is positive outside its roots 2 and 3. The cubic (x−1)(x−2)(x−3) is ≥ 0 on
        // [1,2] and from 3 up.
        assertEquals("x<2, 3<x", inequality(">", "1", "-5", "6"));
        assertEquals("x\u22642, 3\u2264x", inequality(">=", "1", "-5", "6"));
        assertEquals("1\u2264x\u22642, 3\u2264x", inequality(">=", "1", "-6", "11", "-6"));
        // a double root: only the root itself for <=, everything but it for >
        assertEquals("x=1", inequality("<=", "1", "-2", "1"));
        assertEquals("x<1, 1<x", inequality(">", "1", "-2", "1"));
        // no real root
        assertEquals("All real numbers", inequality(">", "1", "0", "1"));
        assertEquals("No Solution", inequality("<", "1", "0", "1"));
    }

    @Test
    public void systemRanks() {
        // The second row is twice the first, so the rank is one and there are infinitely many
        // solutions.
        ArrayExpression dependent = new ArrayExpression(new int[][]{{1, 1, 3}, {2, 2, 6}});
        assertTrue(SystemSolver.solveTwoVariables(dependent, exact()).isInfiniteSolution());
        // The first three rows fix x, y, z = 1, 2, 3; the last gives 1+2+3+t = 10, so t = 4.
        ArrayExpression four = new ArrayExpression(new int[][]{
                {1, 0, 0, 0, 1}, {0, 1, 0, 0, 2}, {0, 0, 1, 0, 3}, {1, 1, 1, 1, 10}});
        FourVariableRoot roots = SystemSolver.solveFourVariables(four, exact());
        assertEquals("1,2,3,4", text(roots.getRootX()) + "," + text(roots.getRootY()) + ","
                + text(roots.getRootZ()) + "," + text(roots.getRootT()));
        // Rows 3 and 4 demand z = 3 and z = 4 at once.
        ArrayExpression inconsistent = new ArrayExpression(new int[][]{
                {1, 0, 0, 0, 1}, {0, 1, 0, 0, 2}, {0, 0, 1, 0, 3}, {0, 0, 1, 0, 4}});
        assertTrue(SystemSolver.solveFourVariables(inconsistent, exact()).isNoSolution());
    }

    @Test
    public void complexAndMissingRoots() {
        // x² + 1 has the roots ±I; the pattern accepts the second as either "-I" or "-1I".
        QuadraticResult result = new PolynomialSolver().findRoots(row("1", "0", "1"), exact());
        assertEquals("I", text(result.getRoot1()));
        assertTrue(text(result.getRoot2()).matches("-1?I"));
        // a maximum when the leading coefficient is negative
        assertTrue(new PolynomialSolver().findRoots(row("-1", "0", "1"), exact()).isLessThanZero());
        try {
            // A leading coefficient of 0 must make findRoots throw MathException.
            new PolynomialSolver().findRoots(row("0", "1", "1"), exact());
            fail("a = 0 is no quadratic");
        } catch (MathException expected) {
        }
    }
}
