/*
 * Supplies the list of tasks run on a matrix input: the plain result, a total of all entries, and
 * one task per matrix operation, each built from a string resource title and a function token.
 * Operations that need a square matrix are wrapped in SquareMatrixFunction, which evaluates a
 * SquareMatrixQ check before handing over to the SingleResultTask logic. TotalFunction is public
 * so VectorFunctions adds the same task, and it builds its own Total(Flatten(...)) input from a
 * copy of the cell. getTasks builds a new list on every call, so callers never share one.
 */
package casio.m.c.linear;

import android.content.Context;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.editor.token.Token;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.expr.node.BuiltinFunctions;
import casio.engine.token.bracket.FunctionFactory;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.solriria.calc.casio.business.R;

import java.io.FilterInputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import org.h.b.f.ae;
import org.h.b.l.y;

public class MatrixFunctions implements TaskSource {

    private ArrayStoreException arrayStoreException() {
        return null;
    }

    @Override
    public List<Task> getTasks() {
        List<Task> matrixOperationTasks = new ArrayList<>();

        matrixOperationTasks.add(new CalculationTasks.CalculateResultTask());
        matrixOperationTasks.add(new MatrixFunctions.TotalFunction());
        // Dimensions, trace, rank, nullity, row reduce, pseudoinverse, transpose, conjugate
        // transpose, QR and singular value decomposition are added as plain SingleResultTask with
        // no shape check. Determinant, inverse, characteristic polynomial, eigenvalues,
        // eigenvectors, diagonalization and LU go through SquareMatrixFunction.
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_dimension_row_col,
                BracketTokens.create(ae.Dimensions.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_trace,
                BracketTokens.create(ae.Tr.ah())
        ));
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.matrix_determinant,
                BracketTokens.create(ae.Det.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_rank,
                BracketTokens.create(ae.MatrixRank.ah())
        ));
        // Nullity is named by a plain string rather than by an ae constant, and Diagonalization
        // below is named the same way.
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_nullity,
                BracketTokens.create("Nullity")
        ));
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.matrix_inverse,
                BracketTokens.create(ae.Inverse.ah())
        ));
        // The third argument is a parameter token from BuiltinFunctions.createVariable(), passed
        // to the superclass along with the function token; this is the only matrix task given one.
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.characteristic_polynomial,
                BracketTokens.create(ae.CharacteristicPolynomial.ah()),
                new Token[]{ BuiltinFunctions.createVariable() }
        ));
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.matrix_eigenvalues,
                BracketTokens.create(ae.Eigenvalues.ah())
        ));
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.matrix_eigenvectors,
                BracketTokens.create(ae.Eigenvectors.ah())
        ));
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.matrix_diagonalization,
                BracketTokens.create("Diagonalization")
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_row_reduce,
                BracketTokens.create(ae.RowReduce.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_pseudoinverse,
                BracketTokens.create(ae.PseudoInverse.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_transpose,
                BracketTokens.create(ae.Transpose.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_conjugate_transpose,
                BracketTokens.create(ae.ConjugateTranspose.ah())
        ));
        matrixOperationTasks.add(new MatrixFunctions.SquareMatrixFunction(
                R.string.matrix_l_u_decomposition,
                BracketTokens.create(ae.LUDecomposition.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_q_r_decomposition,
                BracketTokens.create(ae.QRDecomposition.ah())
        ));
        matrixOperationTasks.add(new CalculationTasks.SingleResultTask(
                R.string.matrix_singular_value_decomposition,
                BracketTokens.create(ae.SingularValueDecomposition.ah())
        ));

        return matrixOperationTasks;
    }

    /**
     * Evaluates SquareMatrixQ applied to a one-element array holding matrix and returns bT_() of
     * the evaluated result. Nothing here catches exceptions, so any evaluator failure reaches the
     * caller, which in SquareMatrixFunction is inside a try block.
     */
    private static boolean isSquare(y matrix) {
        return Evaluator.getInstance()
                .eval(ae.SquareMatrixQ.a(new y[]{ matrix }))
                .bT_();
    }

    /**
     * A SingleResultTask that runs only when the input passes isSquare. Both constructors pass
     * their arguments straight to the superclass, the second one adding parameter tokens.
     */
    private static class SquareMatrixFunction
            extends CalculationTasks.SingleResultTask {

        public Boolean flag;
        protected SecurityException securityException;
        private ShortBuffer shortBuffer;

        SquareMatrixFunction(int title, BitOperator functionTokens) {
            super(title, functionTokens);
        }

        SquareMatrixFunction(int title, BitOperator functionTokens,
                             Token[] parameterTokens) {
            super(title, functionTokens, parameterTokens);
        }

        private Double doubleValue() {
            return null;
        }

        protected UnsupportedOperationException unsupportedOperation() {
            return null;
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config, y node,
                        ResultSink sink, Context context) {
            try {
                // A non-square input adds nothing to the sink and reports no error.
                if (!isSquare(node)) {
                    return;
                }

                super.run(cell, parsingErrorMessage, config, node, sink, context);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected BigDecimal decimalValue() {
            return null;
        }

    }

    /**
     * Evaluates Total(Flatten(input)) on a rebuilt copy of the cell, after first checking a guard
     * expression built from the node.
     */
    public static class TotalFunction implements Task {

        public Buffer buffer;
        private UnsupportedClassVersionError versionError;
        private ClassNotFoundException classNotFound;

        private ClassCircularityError circularityError() {
            return null;
        }

        protected UnsupportedEncodingException encodingException() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.total);
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config, y node,
                        ResultSink sink, Context context) {
            // A guard expression is built from node with the ae helpers and evaluated, and the
            // task continues only when bT_() on the result is true. Otherwise it returns with no
            // result. Unlike SquareMatrixFunction, this run catches nothing, so any failure
            // reaches the caller.
            y totalNode = ae.bG(ae.cF(ae.aA(node)));
            boolean canCalculate = Evaluator.getInstance().eval(totalNode).bT_();

            if (!canCalculate) {
                return;
            }

            // The four inserts and two appends go into the result of cell.copy() rather than into
            // the cell passed in.
            Cell totalCell = cell.copy();

            // Each insert uses the next index, so after four inserts the front reads Total (
            // Flatten ( followed by the original tokens. For an input of [1,2,3] the finished cell
            // is Total(Flatten([1,2,3])). The two appended closing brackets balance the two opened
            // ones, and dropping either one leaves the expression unbalanced.
            totalCell.add(0, BracketTokens.create(ae.Total.ah()));
            totalCell.add(1, FunctionFactory.openBracket());
            totalCell.add(2, BracketTokens.create(ae.Flatten.ah()));
            totalCell.add(3, FunctionFactory.openBracket());
            totalCell.add(FunctionFactory.closeBracket());
            totalCell.add(FunctionFactory.closeBracket());

            // The rebuilt cell is evaluated with the caller's config, and the result is added
            // under the localized total title.
            OutputResult outputResult = Evaluator.evaluateToOutput(totalCell, config);
            sink.addResult(getTitle(context), outputResult);
        }

        public ObjectInputStream objectInput() {
            return null;
        }

        public FilterInputStream filterInput() {
            return null;
        }
    }

}
