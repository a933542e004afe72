/*
 * Builds matrix tokens and zero-filled matrices, and restores tokens from saved maps by
 * dispatching on token type. The named tokens A through D and the answer token do not own their
 * data: each nested class binds to a static matrix in MatrixRegistry, so every instance of the
 * same class reads and writes one shared matrix. That is why a throwaway token is enough in
 * updateValue, since writing into a new AnsToken updates the registry matrix that later AnsToken
 * instances read.
 */
package casio.matrix.token;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Factory class for matrix tokens
 */

public class MatrixTokenFactory {

    protected java.lang.VirtualMachineError virtualMachineError;

    private MatrixTokenFactory() {
    }

    /**
     * Create a row major default matrix with default size (3x3)
     * The value is {@code 0}
     */
    public static casio.core.array.ArrayExpression createDefaultMatrix() {
        // Gives the same result as createMatrix(3, 3).
        casio.core.array.ArrayExpression matrix = new casio.core.array.ArrayExpression(3, 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                matrix.setCell(i, j, new casio.core.array.Cell(new casio.editor.token.Token[]{casio.tokens.TokenFactory.digitZero()}));
            }
        }

        return matrix;
    }

    /**
     * Create a row major default matrix ({@code 0})
     *
     * @param rows - number of rows
     * @param cols - number of cols
     */
    public static casio.core.array.ArrayExpression createMatrix(int rows, int cols) {
        // Each position gets its own new Cell holding a single zero digit token; rows or cols of 0
        // leave the loops empty.
        casio.core.array.ArrayExpression matrix = new casio.core.array.ArrayExpression(rows, cols);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix.setCell(i, j, new casio.core.array.Cell(new casio.editor.token.Token[]{casio.tokens.TokenFactory.digitZero()}));
            }
        }
        return matrix;
    }

    /**
     * Create a token that contain a row major data
     *
     * @param matrix - matrix to wrap
     */
    public static AbstractMatrixToken wrap(casio.core.array.ArrayExpression matrix) {
        // No copy is made: the token holds the given expression itself.
        return new MatrixToken(matrix);
    }

    /**
     * Create a token from cells
     *
     * @param cells - matrix will contain
     */
    public static AbstractMatrixToken fromCells(casio.core.array.Cell[][] cells) {
        // Defaults copy to true.
        return fromCells(cells, true);
    }

    /**
     * Create a token from cells
     *
     * @param cells - matrix will contain
     * @param copy  - if true, the cells will be copied
     */
    public static AbstractMatrixToken fromCells(casio.core.array.Cell[][] cells, boolean copy) {
        return new MatrixToken(cells, copy);
    }

    /**
     * Create a token from stored data
     *
     * @param type - token type
     * @param map  - stored data
     */
    public static casio.editor.token.Token create(casio.token.TokenType type, casio.core.array.ValueMap map) {
        // Restores a token by its type; a type not listed falls through the switch and yields
        // null, so callers must handle that.
        switch (type) {
            case VAR_MAT_A:
                return new MatrixAToken(map);
            case VAR_MAT_B:
                return new MatrixBToken(map);
            case VAR_MAT_C:
                return new MatrixCToken(map);
            case VAR_MAT_D:
                return new MatrixDToken(map);
            case VAR_MAT_ANS:
                return new AnsToken(map);
            case VAR_MATRIX:
                if (map.hasKey("")) {
                    return new FixedSizeMatrixToken(map);
                }
                return new MatrixToken(map);
        }
        return null;
    }

    /**
     * Store the matrix of this token as the answer matrix
     *
     * @param token - the source token, contain updated data
     */
    public static void updateValue(AbstractMatrixToken token) {
        // The new AnsToken is backed by the registry answer matrix, so setAssociativity on it
        // writes into storage that every AnsToken instance reads, and the result outlives this
        // temporary token.
        newAns().setAssociativity(token.getMatrix());
    }

    /**
     * Create a default matrix A,B,C,D,E
     */
    public static AbstractMatrixToken newMatrixA() {
        return new MatrixAToken();
    }

    /**
     * Create a default matrix A,B,C,D,E
     */
    public static AbstractMatrixToken newMatrixB() {
        return new MatrixBToken();
    }

    /**
     * Create a default matrix A,B,C,D,E
     */
    public static AbstractMatrixToken newMatrixC() {
        return new MatrixCToken();
    }

    /**
     * Create a default matrix A,B,C,D,E
     */
    public static AbstractMatrixToken newMatrixD() {
        return new MatrixDToken();
    }

    /**
     * Create a default matrix A,B,C,D,E
     */
    public static AbstractMatrixToken newAns() {
        return new AnsToken();
    }

    private java.lang.AssertionError assertionError() {
        return null;
    }

    protected java.lang.Void emptyResult() {
        return null;
    }


    static class MatrixAToken extends AbstractMatrixToken {
        /**
         * Bound at construction to the shared registry matrix, so all MatrixAToken instances see
         * the same contents.
         */
        private final casio.core.array.ArrayExpression matrix = casio.engine.storage.MatrixRegistry.MATRIX_A;
        private FilterInputStream filterInput;
        private String label;

        MatrixAToken() {
            super("", casio.token.TokenType.VAR_MAT_A);
        }

        MatrixAToken(casio.core.array.ValueMap map) {
            // Only the base token fields come from the map here; the matrix still comes from the
            // registry field above.
            super(map);
        }

        private java.lang.Number strictMath() {
            return null;
        }

        @Override
        public void setAssociativity(casio.core.array.ArrayExpression matrix) {
            // Writes into the shared registry matrix instead of replacing the reference, which
            // keeps every instance in step.
            this.matrix.copyFrom(matrix);
        }

        @Override
        public casio.core.array.ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }

    static class MatrixBToken extends AbstractMatrixToken {
        protected java.lang.IndexOutOfBoundsException indexError;
        public java.lang.CloneNotSupportedException cloneError;
        public java.lang.NoSuchFieldError fieldError;
        /**
         * Shared the same way as in MatrixAToken, using the B registry matrix.
         */
        private final casio.core.array.ArrayExpression matrix = casio.engine.storage.MatrixRegistry.MATRIX_B;

        MatrixBToken() {
            super("", casio.token.TokenType.VAR_MAT_B);
        }

        MatrixBToken(casio.core.array.ValueMap map) {
            super(map);
        }

        @Override
        public void setAssociativity(casio.core.array.ArrayExpression matrix) {
            this.matrix.copyFrom(matrix);
        }

        @Override
        public casio.core.array.ArrayExpression getMatrix() {
            return matrix;
        }

        public java.io.InputStream getInputStream() {
            return null;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }

    static class MatrixCToken extends AbstractMatrixToken {
        /**
         * Shared the same way as in MatrixAToken, using the C registry matrix.
         */
        private final casio.core.array.ArrayExpression matrix = casio.engine.storage.MatrixRegistry.MATRIX_C;
        private java.lang.ThreadDeath deathError;
        private java.io.ByteArrayOutputStream byteBuffer;
        private java.nio.IntBuffer intBuffer;

        MatrixCToken() {
            super("", casio.token.TokenType.VAR_MAT_C);
        }

        MatrixCToken(casio.core.array.ValueMap map) {
            super(map);
        }

        private java.io.BufferedOutputStream strictMath() {
            return null;
        }

        @Override
        public void setAssociativity(casio.core.array.ArrayExpression matrix) {
            this.matrix.copyFrom(matrix);
        }

        @Override
        public casio.core.array.ArrayExpression getMatrix() {
            return matrix;
        }

        protected java.io.FilterReader filterReader() {
            return null;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }

    static class MatrixDToken extends AbstractMatrixToken {
        /**
         * Shared the same way as in MatrixAToken, using the D registry matrix.
         */
        private final casio.core.array.ArrayExpression matrix = casio.engine.storage.MatrixRegistry.MATRIX_D;

        MatrixDToken() {
            super("", casio.token.TokenType.VAR_MAT_D);
        }

        MatrixDToken(casio.core.array.ValueMap map) {
            super(map);
        }

        @Override
        public void setAssociativity(casio.core.array.ArrayExpression matrix) {
            this.matrix.copyFrom(matrix);
        }

        @Override
        public casio.core.array.ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }

    static class AnsToken extends AbstractMatrixToken {
        /**
         * The answer token is backed by the registry's E matrix, which updateValue writes into.
         */
        private final casio.core.array.ArrayExpression matrix = casio.engine.storage.MatrixRegistry.MATRIX_E;
        private IOException ioError;
        private Integer numberValue;

        AnsToken() {
            super("", casio.token.TokenType.VAR_MAT_ANS);
        }

        AnsToken(casio.core.array.ValueMap map) {
            super(map);
        }

        private ObjectInputStream strictMath() {
            return null;
        }

        @Override
        public void setAssociativity(casio.core.array.ArrayExpression matrix) {
            this.matrix.copyFrom(matrix);
        }


        @Override
        public casio.core.array.ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }

}
