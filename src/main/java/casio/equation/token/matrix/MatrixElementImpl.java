package casio.equation.token.matrix;

import casio.engine.token.function.BitOperator;
import casio.token.TokenType;

/**
 * The head of a matrix (FUN_MATRIX) or vector (FUN_VECTOR) typed in place: its size, with the
 * rows of cells in the bracket group after it.
 */
public class MatrixElementImpl extends BitOperator {
    private final int rows;
    private final int cols;

    public MatrixElementImpl(TokenType type, int rows, int cols) {
        super(type == TokenType.FUN_VECTOR ? "Vector" : "Matrix", type);
        this.rows = rows;
        this.cols = cols;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }
}
