/*
 * Carries a computed table as three lists of OutputResult: x values, f(x) values and g(x) values.
 * It keeps the list objects passed to the constructor, so later changes to those lists show
 * through. There is no single input or output Cell, so getInput and getOutput both throw
 * StackOverflowException. TableFragment's table callback casts its result to this type.
 */
package casio.calculator.table.model;

import casio.core.array.Cell;
import casio.engine.error.StackOverflowException;
import casio.e.a.result.BaseResult;
import casio.e.a.result.OutputResult;

import java.io.FilterOutputStream;
import java.io.Serializable;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class TableResult extends BaseResult implements Serializable, Cloneable {

    private final ArrayList<OutputResult> fxValues;

    private final ArrayList<OutputResult> gxValues;

    private final ArrayList<OutputResult> xValues;

    private ByteOrder byteOrder;

    public FilterOutputStream stream;

    public IllegalArgumentException errorField;

    /**
     * Arguments come in the order x, fx, gx, which differs from the order toString prints them.
     */
    public TableResult(ArrayList<OutputResult> x, ArrayList<OutputResult> fx, ArrayList<OutputResult> gx) {
        this.xValues = x;
        this.fxValues = fx;
        this.gxValues = gx;
    }

    public ArrayList<OutputResult> getFxValues() {
        return fxValues;
    }

    public ArrayList<OutputResult> getGxValues() {
        return gxValues;
    }

    @Override
    public Cell getOutput() {
        throw new StackOverflowException();
    }

    @Override
    public Cell getInput() {
        throw new StackOverflowException();
    }

    public ArrayList<OutputResult> getXValues() {
        return xValues;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }
}
