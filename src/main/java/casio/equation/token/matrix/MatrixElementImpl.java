package casio.equation.token.matrix;

import casio.engine.token.function.BitOperator;
import casio.token.TokenType;

/**
 * A matrix (FUN_MATRIX) or vector (FUN_VECTOR) written in the input: its bracket group holds
 * one term group per row, each holding one term group per column.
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
