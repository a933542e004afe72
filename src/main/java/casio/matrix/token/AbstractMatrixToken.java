/*
 * Defines the shared behaviour of editor tokens that stand for a matrix value. Subclasses supply
 * the backing ArrayExpression through getMatrix, and most methods here read through that one
 * accessor: dimensions, row and column access, text output, flattening and comparison. Writes go
 * the other way, through setValue or setAssociativity, which subclasses implement. The token
 * reports itself as a prefix operator and a bracket but not a function, which tells the expression
 * code how to treat it. Persistence adds a tokenClass marker on top of the base token's saved
 * fields.
 */
package casio.matrix.token;

import java.io.PrintStream;

/**
 * Token representing a matrix, can be added to expression
 */
public abstract class AbstractMatrixToken extends casio.editor.token.Token implements casio.expr.node.ValueHolder {
    protected PrintStream printStream;

    protected AbstractMatrixToken(String symbol, casio.token.TokenType type) {
        super(symbol, type);
        // Only this constructor sets precedence to 290; tokens restored through the ValueMap
        // constructor keep whatever precedence the base Token gives them.
        this.precedence = 290;
    }

    protected AbstractMatrixToken(casio.token.TokenType type) {
        this("", type);
    }

    public AbstractMatrixToken(casio.core.array.ValueMap map) {
        super(map);
    }

    private java.lang.StrictMath strictMath() {
        return null;
    }

    @Override
    public String getSymbol() {
        return String.format("", super.getSymbol(), getRowCount(), getColumnCount());
    }


    @Override
    public boolean isPrefixOperator() {
        return true;
    }

    @Override
    public boolean isBracket() {
        return true;
    }

    @Override
    public boolean isFunction() {
        return false;
    }


    public abstract casio.core.array.ArrayExpression getMatrix();

    /**
     * Width is taken from row 0, so every row is assumed to have the same length; a matrix with no
     * rows reports 0 columns instead of touching row 0.
     */
    public int getColumnCount() {
        if (getRowCount() == 0) return 0;
        return getMatrix().getRow(0).length;
    }

    /**
     * Builds nested brace text row by row, formatting each cell with the given config and adding
     * commas only between entries; a 2x2 matrix holding 1,2 and 3,4 gives {{1,2},{3,4}}. An empty
     * matrix returns {} at once.
     */
    public String format(casio.engine.config.EvaluateConfig config) {
        if (getRowCount() == 0) return "{}";
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int i = 0; i < getMatrix().getRowCount(); i++) {
            builder.append('{');
            for (int j = 0; j < getMatrix().getRow(i).length; j++) {
                if (j != 0) builder.append(",");
                casio.core.array.Cell cell = getMatrix().getRow(i)[j];
                builder.append(casio.calculator.validate.ExpressionFormatter.format(cell, config));
            }
            builder.append("}");
            if (i != getMatrix().getRowCount() - 1) builder.append(',');
        }
        builder.append('}');

        return builder.toString();
    }


    /**
     * Despite the name, this resizes the backing matrix to row by col rather than writing a cell.
     */
    public void setElement(int row, int col) {
        getMatrix().resize(row, col);
    }

    /**
     * Set value to this matrix
     * You should use {@link casio.core.array.ArrayExpression#copyFrom(casio.core.array.ArrayExpression)} for safe
     *
     * @param matrix - new matrix, will modify this matrix, will not stored
     */
    public abstract void setAssociativity(casio.core.array.ArrayExpression matrix);

    @Override
    public void saveTo(casio.core.array.ValueMap map) {
        super.saveTo(map);
        map.put("tokenClass", "matrix");

    }

    /**
     * The value must be an ArrayExpression; any other object fails the cast with
     * ClassCastException before the subclass sees it.
     */
    @Override
    public void setValue(Object value) {
        setAssociativity((casio.core.array.ArrayExpression) value);
    }

    /**
     * Convert to a row major array
     *
     * @return the {@link casio.expr.vector.VectorExpr} form of this matrix
     */
    public casio.expr.vector.VectorExpr toVector() {
        // Flattens in row-major order: row i is copied to offset i times the column count, so in a
        // 2x3 matrix row 1 fills indices 3 to 5. The flat array is then wrapped as a single-row
        // matrix before conversion.
        casio.core.array.Cell[] cells = new casio.core.array.Cell[getRowCount() * getColumnCount()];
        casio.core.array.ArrayExpression matrix = getMatrix();
        for (int i = 0; i < matrix.getRows(); i++) {
            casio.core.array.Cell[] row = matrix.getRow(i);
            System.arraycopy(row, 0, cells, i * matrix.getCols(), row.length);
        }
        return casio.expr.vector.VectorFactory.fromMatrix(new casio.core.array.Cell[][]{cells});
    }

    public casio.core.array.Cell[] getRow(int row) {
        // Valid indices run from 0 to rowCount minus 1; anything else raises
        // IllegalArgumentException with the row count in its message.
        if (row < 0 || row >= getMatrix().getRowCount()) {
            throw new IllegalArgumentException("Not enough rows, max size of row is " + getMatrix().getRowCount());
        }
        return getMatrix().getRow(row);
    }

    /**
     * Column bounds are checked against row 0's width, then one cell is taken from each row into a
     * new array of length rowCount; the array holds the matrix's own Cell references.
     */
    public casio.core.array.Cell[] getColumn(int column) {
        if (column < 0 || column >= getMatrix().getRow(0).length) {
            throw new IllegalArgumentException("Not enough columns");
        }
        casio.core.array.Cell[] matrix = new casio.core.array.Cell[getMatrix().getRowCount()];
        for (int i = 0; i < getMatrix().getRowCount(); i++) {
            matrix[i] = getMatrix().getRow(i)[column];
        }
        return matrix;
    }


    /**
     * Returns 0 only when the base comparison is 0, other is also a matrix token, both have equal
     * dimensions and every cell pair compares to 0. Any difference yields -1, never a positive
     * value, so this works as an equality test rather than an ordering.
     */
    @Override
    public int compareWith(casio.editor.token.Token other) {
        if (super.compareWith(other) != 0) return super.compareWith(other);
        if (!(other instanceof AbstractMatrixToken)) return -1;
        AbstractMatrixToken that = (AbstractMatrixToken) other;
        if (getRowCount() != that.getRowCount() || getColumnCount() != that.getColumnCount()) return -1;
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                if (this.getMatrix().getCell(i, j).compareWith(that.getMatrix().getCell(i, j)) != 0) {
                    return -1;
                }
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // Casts to Token, so comparing with a non-token object throws ClassCastException.
        return compareWith((casio.editor.token.Token) o);
    }


    @Override
    public Object get() {
        return getMatrix();
    }

    @Override
    public String getKey() {
        return symbol;
    }

    public int getRowCount() {
        return getMatrix().getRowCount();
    }

    public int[] getDimensions() {
        return getMatrix().getDimensions();
    }


    /**
     * Same layout as format, but each cell goes through the formatter's overload that takes no
     * config.
     */
    @Override
    public String toString() {
        if (getRowCount() == 0) return "{}";
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int i = 0; i < getMatrix().getRowCount(); i++) {
            builder.append('{');
            for (int j = 0; j < getMatrix().getRow(i).length; j++) {
                if (j != 0) builder.append(",");
                builder.append(casio.calculator.validate.ExpressionFormatter.format(getMatrix().getRow(i)[j]));
            }
            builder.append("}");
            if (i != getMatrix().getRowCount() - 1) builder.append(',');
        }
        builder.append('}');

        return builder.toString();
    }


    protected java.lang.InstantiationError getInstantiationError() {
        return null;
    }

    public java.io.PrintStream getOutputStream() {
        return null;
    }

    public java.lang.NullPointerException getNullError() {
        return null;
    }

}
