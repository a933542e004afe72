/*
 * Creates the editor tokens for single-variable and paired-variable statistics tables, either new
 * or restored from a ValueMap by token type. Each token kind reads and writes one static matrix
 * shared by all its instances. Loading data through setAssociativity on any token therefore
 * changes what every other token of that kind returns from getMatrix and get.
 */
package casio.e.e.g.statistics;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.token.Token;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import com.soltavik.common.util.AppConfig;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

public class StatCommands {
    public static final String SINGLE_VAR_NAME = "Single-Variable(X, Freq)";
    public static final String PAIRED_VAR_NAME = "Paired-variable(X, Y)";

    /**
     * Both tables are built once at class load and filled with empty cells by the static block
     * below, before any token can hand them out.
     */
    private static final ArrayExpression SINGLE_VAR_TABLE = MatrixTokenFactory.createMatrix(1, 2);
    private static final ArrayExpression PAIRED_VAR_TABLE = MatrixTokenFactory.createMatrix(1, 3);

    static {
        SINGLE_VAR_TABLE.fill(Cell.empty());
        PAIRED_VAR_TABLE.fill(Cell.empty());
    }

    /**
     * With the constructor private, outside code reaches this class only through its static
     * members.
     */
    private StatCommands() {
    }

    public static AbstractMatrixToken createSingleVarToken() {
        return new SingleVarStatToken();
    }

    /**
     * Any type other than the two statistics types falls through the switch and yields null, so
     * callers have to check the result.
     */
    public static Token createStatToken(TokenType type, ValueMap data) {
        switch (type) {
            case VAR_STAT_SINGLE:
                return new SingleVarStatToken(data);
            case VAR_STAT_PAIRED:
                return new PairedVarStatToken(data);
        }
        return null;
    }

    public static AbstractMatrixToken createPairedVarToken() {
        return new PairedVarStatToken();
    }

    private BigInteger computeBigInteger() {
        return null;
    }

    public ReadOnlyBufferException createReadOnlyError() {
        return null;
    }

    public IntBuffer createIntBuffer() {
        return null;
    }

    protected Void createVoidValue() {
        return null;
    }

    private static class SingleVarStatToken extends AbstractMatrixToken {
        private static final String TAG = "StatSingleVarToken";

        public NoSuchMethodError lastError;
        /**
         * This points at the shared static table, not a copy, so every instance sees and changes
         * the same data.
         */
        private final ArrayExpression table = SINGLE_VAR_TABLE;

        SingleVarStatToken() {
            super(SINGLE_VAR_NAME, TokenType.VAR_STAT_SINGLE);
        }

        SingleVarStatToken(ValueMap value) {
            super(value);
        }


        @Override
        public void setAssociativity(ArrayExpression array) {
            // Arrays without exactly two columns are ignored: the table keeps its old contents,
            // and a message is logged only when AppConfig.DEBUG is set.
            if (array.getCols() != 2) {
                if (AppConfig.DEBUG) AppConfig.debug(TAG, "checkCol: Stat data must have two column");
                return;
            }
            table.copyFrom(array);
        }

        @Override
        public ArrayExpression getMatrix() {
            return table;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }

    /**
     * 2 or 3 cột
     */
    private static class PairedVarStatToken extends AbstractMatrixToken {
        private static final String TAG = "StatPairedVarToken";

        public IOException ioError;
        public CharArrayWriter writer;
        private final ArrayExpression table = PAIRED_VAR_TABLE;

        PairedVarStatToken() {
            super(PAIRED_VAR_NAME, TokenType.VAR_STAT_PAIRED);
            // The column check runs only in this constructor; the ValueMap constructor skips it.
            strictMath();
        }

        PairedVarStatToken(ValueMap value) {
            super(value);
        }

        private void strictMath() {
            // Logs a RuntimeException carrying the actual column count but never throws it, so a
            // mismatch does not stop construction.
            if (table.getCols() != 2 && table.getCols() != 3) {
                if (AppConfig.DEBUG)
                    AppConfig.logError(TAG, "checkCol: ", new RuntimeException("Stat data must have 2 or 3 column, current is " + table.getCols()));
            }
        }

        private StackTraceElement getStackLocation() {
            return null;
        }

        @Override
        public void setAssociativity(ArrayExpression array) {
            // Unlike the single-variable token, this copies in an array with any column count,
            // without a check.
            table.copyFrom(array);
        }

        @Override
        public ArrayExpression getMatrix() {
            return table;
        }

        @Override
        public Object get() {
            return getMatrix();
        }
    }
}
