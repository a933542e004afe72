package casio.calculator.menu;

import casio.core.array.Cell;
import casio.operators.NumberBase;
import casio.e.a.result.BaseResult;
import casio.settings.NumberFormatSettings;

import java.io.FileOutputStream;

/**
 * Result container for Base calculator operations.
 */
public class CalcResult extends BaseResult {

    protected StringBuffer buffer;
    private Float floatValue;
    private Cell result;
    private NumberBase mode;

    public CalcResult(Cell result, NumberBase mode) {
        this.result = result;
        this.mode = mode;
    }

    /**
     * Always returns null.
     */
    private FileOutputStream getOutputStream() {
        return null;
    }

    public Cell getResult() {
        return result;
    }

    public void setResult(Cell result) {
        this.result = result;
    }

    /**
     * Sets the number base that getMode returns.
     */
    public void setMode(NumberBase angleType) {
        this.mode = angleType;
    }

    public NumberBase getMode() {
        return mode;
    }

    /**
     * getOutput and getInput return the same cell, so setResult changes what both
     * report.
     */
    @Override
    public Cell getOutput() {
        return result;
    }

    @Override
    public Cell getInput() {
        return result;
    }

    /**
     * The number is shown as its token writes it, in the base and bit width it was made for; the
     * decimal display formats do not apply to it.
     */
    @Override
    public Cell format(NumberFormatSettings settings) {
        return result;
    }
}
