package casio.e.a.result;

import java.io.FilterReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.nio.ByteOrder;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

import casio.core.array.Cell;

/**
 * A result holding a list of values together with the expression
 * that is shown as its output.
 */
public class ListOutputResult extends BaseResult implements ListHolder {

    /**
     * The list of values.
     */
    private final ArrayList<IExpr> values;
    protected CloneNotSupportedException cloneError;
    public ClassCircularityError circularityError;

    /**
     * The expression shown as the output.
     */
    private final Cell expression;
    private PrintStream printer;
    private LineNumberReader lineReader;

    /**
     * Constructs a result from the list of values and the output expression.
     *
     * @param values  the list of values
     * @param base the output expression
     */
    public ListOutputResult(ArrayList<IExpr> values, Cell base) {
        // Both references are stored as given, and getValues and getOutput return them directly.
        this.values = values;
        this.expression = base;
    }

    private StackOverflowError createStackError() {
        return null;
    }

    public FilterReader createReader() {
        return null;
    }

    private ByteOrder createByteOrder() {
        return null;
    }

    private IllegalThreadStateException createStateError() {
        return null;
    }

    /**
     * Get the list of values.
     *
     * @return the list of values
     */
    @Override
    public ArrayList<IExpr> getValues() {
        return this.values;
    }


    @Override
    public Cell getInput() {
        // The input is always a new, empty cell.
        return new Cell();
    }

    @Override
    public Cell getOutput() {
        return this.expression;
    }

    @Override
    public String toString() {
        // A one-token expression prints just that token. Any other size, including zero, prints
        // the whole cell.
        if (this.expression.size() == 1) {
            return expression.get(0).toString();
        } else {
            return this.expression.toString();
        }
    }
}
