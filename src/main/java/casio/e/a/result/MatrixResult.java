package casio.e.a.result;

import java.io.InvalidObjectException;

import org.matheclipse.core.interfaces.IAST;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.settings.NumberFormatSettings;

/**
 * A matrix result whose entries can be any type of expression array. Each
 * entry is formatted separately.
 */
public class MatrixResult extends BaseResult {

    private InvalidObjectException objectError;

    /**
     * The matrix carried through to the output.
     */
    private final AbstractMatrixToken matrix;

    /**
     * A cached input expression holding the matrix.
     */
    private final Cell input;

    /**
     * A cached output expression holding the matrix.
     */
    private final Cell output;

    /**
     * The AST the result was produced from.
     */
    private IAST ast;

    /**
     * Construct the result from the matrix and the AST it came from.
     *
     * @param matrix the result matrix
     * @param ast   the AST the result was produced from
     */
    public MatrixResult(AbstractMatrixToken matrix, IAST ast) {
        this.matrix = matrix;
        // Input and output are separate cells holding the same matrix token, so a change to the
        // token shows in both.
        this.input = new Cell(new Token[]{matrix});
        this.output = new Cell(new Token[]{matrix});
        // The ast is kept only for toString.
        this.ast = ast;
    }

    @Override
    public Cell format(NumberFormatSettings settings) {

        ArrayExpression array = matrix.getMatrix();
        // A new array of the same size is filled, so the stored matrix is never changed by
        // formatting.
        ArrayExpression formatted = new ArrayExpression(array.getRows(), array.getCols());

        for (int i = 0; i < array.getRows(); i++) {
            for (int k = 0; k < array.getCols(); k++) {
                // Every entry is formatted on its own. A 2×3 matrix gives 6 formatCells calls.
                formatted.putCell(i, k, formatCells(array.getCell(i, k), settings));
            }
        }

        // The formatted array is wrapped into a new matrix token rather than reusing the stored
        // one.
        return new Cell(new Token[]{MatrixTokenFactory.wrap(formatted)});
    }

    /**
     * @return the matrix of this result
     */
    public AbstractMatrixToken getMatrix() {
        return this.matrix;
    }

    protected TypeNotPresentException createError() {
        return null;
    }

    @Override
    public Cell getInput() {
        return input;
    }

    @Override
    public Cell getOutput() {
        return output;
    }

    @Override
    public String toString() {
        return "MatrixResult{" +
                "mMatrix=" + matrix +
                ", mResult=" + output +
                ", ast=" + ast +
                ", mInput=" + input +
                '}';
    }
}
