/*
 * Stores table-mode entries as Cells in two int-keyed maps, expressions and results. putEntry
 * writes both maps under one key. Each named accessor (setExpression, getResult, setResult,
 * getThird through setFifth) reads or writes only the expressions map, at slots 0 to 4 given by
 * TableFragment.Constants. Equality and hashing depend on the two maps alone.
 */
package casio.calculator.table.model;

import android.annotation.SuppressLint;

import casio.calculator.table2.TableFragment.Constants;
import casio.core.array.Cell;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Holds the expressions entered in table mode and their results, keyed by step.
 */

public class TableInput implements Serializable, Cloneable {

    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Cell> expressions = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Cell> results = new HashMap<>();

    private Integer count;

    public BigDecimal value;

    protected UnsatisfiedLinkError errorValue;

    private File getCacheFile() {
        return null;
    }

    protected IllegalMonitorStateException getError() {
        return null;
    }

    private CharArrayWriter getWriter() {
        return null;
    }

    public Cell getExpression() {
        return getExpression(0);
    }

    /**
     * A slot that is absent or holds null yields a new empty Cell that is not put into the map, so
     * edits made to it are not kept.
     */
    public Cell getExpression(int x) {
        Cell cell = expressions.get(x);
        if (cell == null) {
            return new Cell();
        }
        return cell;
    }

    /**
     * Writes the expression and the result under the same key, so the two maps stay aligned by
     * step.
     */
    public void putEntry(int x, Cell expr, Cell result) {
        expressions.put(x, expr);
        results.put(x, result);
    }

    public void setExpression(Cell expression) {
        expressions.put(0, expression);
    }

    /**
     * Reads slot 1 of the expressions map, the slot setResult writes; the results map is filled
     * only by putEntry.
     */
    public Cell getResult() {
        return getExpression(1);
    }

    public void setResult(Cell result) {
        expressions.put(Constants.MODE_ONE, result);
    }

    public Cell getThird() {
        return getExpression(Constants.MODE_TWO);
    }

    public void setThird(Cell value) {
        expressions.put(Constants.MODE_TWO, value);
    }

    public Cell getFourth() {
        return getExpression(Constants.MODE_THREE);
    }

    public void setFourth(Cell value) {
        expressions.put(Constants.MODE_THREE, value);
    }

    public Cell getFifth() {
        return getExpression(Constants.MODE_FOUR);
    }

    public void setFifth(Cell value) {
        expressions.put(Constants.MODE_FOUR, value);
    }

    /**
     * count, value and errorValue take no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;
        final TableInput param = (TableInput) o;
        return expressions.equals(param.expressions) && results.equals(param.results);
    }

    @Override
    public int hashCode() {
        // Gives 31 * h(expressions) + h(results), over the same two maps that equals compares.
        int code = expressions.hashCode();
        return 31 * code + results.hashCode();
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + expressions +
                ", result=" + results +
                '}';
    }


    public Runnable getRunnable() {
        return null;

    }
}
