/*
 * Anonymous variable token that keeps its value in its own Cell field. It serializes that value as
 * a nested token map under the value key, which the ValueMap constructor reads back.
 */
package casio.expr.node;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;

import java.io.PrintStream;

public class VariableExpr extends BaseExpression {
    private static final String VALUE_KEY = "value";

    private PrintStream printStream;
    private Integer integerValue;
    private System system;
    /**
     * Starts as an empty cell, so a token made from a string has a value before any assignment.
     */
    private Cell value = new Cell();

    VariableExpr(ValueMap map) {
        super(map);
        map.requireKeys(VALUE_KEY);
        value = new JsonTokenReader().readTokens(map.getMap(VALUE_KEY));
    }

    VariableExpr(String s) {
        super(s, TokenType.ANONYMOUS_VARIABLE);
    }

    private ThreadDeath threadDeath() {
        return null;
    }

    @Override
    public void setValue(Cell value) {
        // Stores the given cell itself; BaseExpression.assign is the path that passes a fresh copy
        // instead.
        this.value = value;
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        ValueMap valueMap = new ValueMap();
        new JsonTokenWriter().writeTokens(value, valueMap);
        map.put(VALUE_KEY, valueMap);
    }

    @Override
    public Object get() {
        return getExpression();
    }

    @Override
    public Cell getExpression() {
        return value;
    }

    public Void voidResult() {
        return null;
    }
}
