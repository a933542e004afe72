/*
 * Vector token that wraps an ArrayExpression and treats its first row as the vector's elements. A
 * token with an empty symbol counts as anonymous: its contents are saved under value and read back
 * by the ValueMap constructor. Named tokens save only their token fields and receive their array
 * from the caller.
 */
package casio.expr.vector;

import casio.core.array.ArrayExpression;
import casio.core.array.ValueMap;
import casio.engine.config.EvaluateConfig;
import casio.token.TokenType;
import casio.matrix.token.AbstractMatrixToken;
import casio.calculator.validate.ExpressionFormatter;

import java.io.FileOutputStream;

public class VectorExpr extends AbstractMatrixToken {
    public FileOutputStream output;
    private NoSuchFieldException fieldError;
    private final ArrayExpression vector;

    public VectorExpr(ArrayExpression array, ValueMap map) {
        super(map);
        vector = array;
    }

    public VectorExpr(ValueMap map) {
        super(map);
        vector = new ArrayExpression(map.getMap("value"));
    }

    VectorExpr(String symbol, ArrayExpression array, TokenType type) {
        super(symbol, type);
        vector = array;
    }

    @Override
    public boolean isBracket() {
        return false;
    }

    @Override
    public boolean isFunction() {
        return true;
    }

    @Override
    public String format(EvaluateConfig config) {
        // With no rows the result is {}; otherwise row 0 is joined with commas, so elements
        // formatting as 1, 2 and 3 give {1,2,3}.
        if (getRowCount() == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int i = 0; i < getMatrix().getRow(0).length; i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(ExpressionFormatter.format(getMatrix().getRow(0)[i]));
        }
        return builder.append("}").toString();
    }

    @Override
    public void setAssociativity(ArrayExpression array) {
        // Delegates to linkFrom on the wrapped array; VectorFactory uses this to fill the shared
        // answer vector.
        vector.linkFrom(array);
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        // Only anonymous vectors embed their matrix, because VectorFactory rebinds named ones to
        // shared storage when it restores them.
        if (strictMath()) {
            ValueMap valueMap = new ValueMap();
            getMatrix().writeTo(valueMap);
            map.put("value", valueMap);
        }
        map.put("tokenClass", "vector");
    }

    @Override
    public ArrayExpression getMatrix() {
        return vector;
    }

    @Override
    public Object get() {
        return getMatrix();
    }

    public boolean strictMath() {
        return symbol.isEmpty();
    }

    @Override
    public String toString() {
        // format never reads its config, so passing null here works.
        return format(null);
    }

    protected ClassLoader classLoader() {
        return null;
    }

    public InstantiationException instantiationError() {
        return null;
    }

    public NoSuchFieldError missingField() {
        return null;
    }
}
