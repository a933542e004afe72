/*
 * A general matrix token that owns its own ArrayExpression, built from raw cells, from an existing
 * expression or from a ValueMap. The field is final, so replacing the value copies into the same
 * object instead of swapping it. saveTo and the map constructor agree on storing the matrix under
 * the value key.
 */
package casio.matrix.token;

import java.io.CharConversionException;
import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Token representing a matrix, can be added to expression
 */
public class MatrixToken extends AbstractMatrixToken {
    protected CharConversionException charConversionError;
    protected ClassLoader classLoader;
    private DoubleBuffer doubleBuffer;
    private ReadOnlyBufferException readOnlyError;
    private final casio.core.array.ArrayExpression matrix;

    MatrixToken(casio.core.array.Cell[][] matrix, boolean copy) {
        super(casio.token.TokenType.VAR_MATRIX);
        this.matrix = new casio.core.array.ArrayExpression(matrix, copy);
    }

    MatrixToken(casio.core.array.ArrayExpression matrix) {
        super(casio.token.TokenType.VAR_MATRIX);
        // The given expression is kept by reference, so changes made through this token are seen
        // by anyone else holding it, and the reverse.
        this.matrix = matrix;
    }

    MatrixToken(casio.core.array.ValueMap map) {
        super(map);
        // requireKeys stops here when the value entry is absent, before the nested map is read.
        map.requireKeys(new String[]{"value"});
        this.matrix = new casio.core.array.ArrayExpression(map.getMap("value"));
    }


    private java.lang.ArrayStoreException strictMath() {
        return null;
    }

    @Override
    public void setAssociativity(casio.core.array.ArrayExpression matrix) {
        // Copies into the existing instance so the final field stays the same object; anything
        // already holding the result of getMatrix sees the new contents.
        this.matrix.copyFrom(matrix);
    }

    @Override
    public void saveTo(casio.core.array.ValueMap map) {
        super.saveTo(map);
        casio.core.array.ValueMap matrixMap = new casio.core.array.ValueMap();
        matrix.writeTo(matrixMap);
        map.put("value", matrixMap);
    }

    public java.io.DataInputStream getInputStream() {
        return null;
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
