/*
 * A MatrixToken that remembers the row and column counts it was built with and ignores replacement
 * matrices of any other shape. The sizes are fixed at construction, taken from the given cells,
 * from an ArrayExpression or from a ValueMap. saveTo writes them back under two keys so that the
 * map constructor can restore them. setAssociativity checks both sizes before handing the copy to
 * MatrixToken.
 */
package casio.matrix.token;

import java.io.IOException;
import java.io.StringReader;

/**
 * MatrixToken with fixed size, we will store matrix size
 */

public class FixedSizeMatrixToken extends MatrixToken {
    public static final String ROW_KEY = "fixedRow";
    private static final String COLUMN_KEY = "fixedColumn";
    private static final String TOKEN_NAME = "FixedSizeMatrixToken";
    public StringBuffer stringBuffer;
    protected StringReader stringReader;
    public ClassNotFoundException classNotFoundError;
    protected IOException ioError;
    /**
     * Zero or negative means setAssociativity accepts any size in that dimension.
     */
    private final int fixedRows;
    private final int fixedColumns;

    FixedSizeMatrixToken(casio.core.array.Cell[][] matrix, boolean copy) {
        super(matrix, copy);
        this.fixedRows = matrix.length;
        // An empty cell array has no first row to measure, so the column count is recorded as -1,
        // which setAssociativity treats as unconstrained.
        this.fixedColumns = matrix.length > 0 ? matrix[0].length : -1;
    }

    /**
     * Create a token with row size and column size
     *
     * @param expr - the matrix
     */
    public FixedSizeMatrixToken(casio.core.array.ArrayExpression expr) {
        super(expr);
        this.fixedRows = expr.getRows();
        this.fixedColumns = expr.getCols();
    }

    /**
     * Create matrix from stored data
     */
    FixedSizeMatrixToken(casio.core.array.ValueMap map) {
        // super(map) has already rebuilt the matrix from the map's value entry, which is why the
        // fallbacks below can read the getMatrix dimensions when a size key is missing.
        super(map);
        if (map.hasKey(ROW_KEY)) this.fixedRows = map.getInteger(ROW_KEY);
        else this.fixedRows = getMatrix().getRows();

        if (map.hasKey(COLUMN_KEY)) this.fixedColumns = map.getInteger(COLUMN_KEY);
        else this.fixedColumns = getMatrix().getCols();
    }

    @Override
    public void setAssociativity(casio.core.array.ArrayExpression matrix) {
        // A wrong-sized matrix is dropped without an exception and the current contents stay; with
        // a fixed size of 2x3, a 3x3 input fails the row check and returns here. A message is
        // logged only when debug is on.
        if (!(fixedRows <= 0 || matrix.getRows() == fixedRows)) {
            if (com.soltavik.common.util.AppConfig.DEBUG) {
                com.soltavik.common.util.AppConfig.log(TOKEN_NAME, "setValue: wrong row size, expected " + fixedRows + " but found " + matrix.getRows());
            }
            return;
        }
        if (!(fixedColumns <= 0 || matrix.getCols() == fixedColumns)) {
            if (com.soltavik.common.util.AppConfig.DEBUG) {
                com.soltavik.common.util.AppConfig.log(TOKEN_NAME, "setValue: wrong column size, expected " + fixedColumns + " but found " + matrix.getCols());
            }
            return;
        }
        super.setAssociativity(matrix);
    }

    @Override
    public void saveTo(casio.core.array.ValueMap map) {
        super.saveTo(map);
        // Written after super.saveTo, so the map carries both the matrix value and the fixed sizes
        // that the map constructor reads back.
        map.put(ROW_KEY, fixedRows);
        map.put(COLUMN_KEY, fixedColumns);
    }


    protected java.io.BufferedOutputStream strictMath() {
        return null;
    }

    private java.io.PrintWriter writer() {
        return null;
    }

}
