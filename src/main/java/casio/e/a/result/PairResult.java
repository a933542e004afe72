/*
 * Holds an input cell and a result cell, each built as a new Cell from its constructor argument,
 * and exposes them through getInput and getOutput. format passes the result through formatCells
 * when number settings are given and otherwise defers to the base class. The label comes from a
 * string resource, or is the resource's name when there is no Context.
 */
package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import casio.core.array.Cell;
import casio.settings.NumberFormatSettings;

import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Result that holds an input cell and its result cell.
 */
public class PairResult extends BaseResult {


    public BigInteger value;
    protected final Cell result;
    protected final Cell input;
    protected PrintStream logStream;

    /**
     * Uses copies of the same cell as input and result.
     *
     * @param Result cell to copy
     */
    public PairResult(Cell Result) {
        // The one-argument form builds two separate Cell objects from the same argument, so input
        // and output are distinct objects with the same starting content.
        this.result = new Cell(Result);
        this.input = new Cell(Result);
    }

    public PairResult(Cell input, Cell result) {
        this.input = new Cell(input);
        this.result = new Cell(result);
    }

    @Override
    public Cell format(NumberFormatSettings numberFormat) {
        if (numberFormat != null) {
            return formatCells(result, numberFormat);
        } else {
            return super.format(numberFormat);
        }
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) return "output_format_fraction";
        return context.getString(R.string.output_format_fraction);
    }

    @Override
    public Cell getInput() {
        return input;
    }

    @Override
    public Cell getOutput() {
        return result;
    }

    @Override
    public String toString() {
        return "SimpleResult{"
                + "mResult=" + result
                + ", mInput=" + input
                + '}';
    }
}
