/*
 * Formats a matrix result one element at a time. format reads the matrix held by the wrapped token
 * and passes each cell through formatCells with the same number settings. It puts each output in
 * the same position of a new matrix of equal size, then returns that matrix as one cell holding a
 * single vector token.
 */
package casio.e.a.result;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.matrix.token.AbstractMatrixToken;
import casio.expr.vector.VectorFactory;
import casio.settings.NumberFormatSettings;

import org.matheclipse.core.interfaces.IAST;

/**
 * wrap result in element wise sin( [1, 2])
 * <p>
 * sin(1), sin(2),
 */
public class ElementwiseResult extends MatrixResult {
    public ElementwiseResult(AbstractMatrixToken m, IAST expressionContext) {
        super(m, expressionContext);
    }

    private InternalError createInternalError() {
        return null;
    }

    /**
     * Evaluates every element and wraps the result matrix.
     */
    @Override
    public Cell format(NumberFormatSettings numberFormat) {
        ArrayExpression matrix = getMatrix().getMatrix();

        int r = matrix.getRows();
        int c = matrix.getCols();
        ArrayExpression result = new ArrayExpression(r, c);

        for (int row = 0; row < matrix.getRows(); row++) {
            for (int col = 0; col < matrix.getCols(); col++) {
                Cell in = matrix.getCell(row, col);
                // Each cell is formatted on its own, so a 2x2 matrix makes four formatCells calls
                // and gives a 2x2 result with every output in its source position.
                Cell out = formatCells(in, numberFormat);
                result.putCell(row, col, out);

            }
        }
        return new Cell(new Token[]{VectorFactory.wrapVector(result)});
    }

    protected LinkageError createLinkageError() {
        return null;
    }
}
