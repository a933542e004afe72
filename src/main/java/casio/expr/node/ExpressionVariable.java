/*
 * Named expression variable whose value is kept in the shared MatrixRegistry under its symbol, so
 * all instances with the same symbol read and write one entry.
 */
package casio.expr.node;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.engine.storage.MatrixRegistry;

import java.nio.ByteOrder;

public class ExpressionVariable extends BaseExpression {
    public Process process;
    protected RuntimeException runtimeException;
    protected AbstractMethodError abstractMethodError;
    public ByteOrder byteOrder;

    ExpressionVariable(ValueMap map) {
        super(map);
    }

    ExpressionVariable(String name) {
        super(name, TokenType.EXPR_VARIABLE);
    }

    @Override
    public void setValue(Cell value) {
        MatrixRegistry.put(symbol, new Cell(value));
    }

    @Override
    public Object get() {
        return getExpression();
    }

    @Override
    public Cell getExpression() {
        Cell expr = MatrixRegistry.get(getKey());
        if (expr == null) {
            // The first read of an unset variable registers an empty cell, so later reads return
            // that same stored cell.
            expr = Cell.empty();
            MatrixRegistry.put(symbol, expr);
        }
        return expr;
    }
}
