package casio.e.a.result;

import java.io.FileInputStream;
import java.io.FilterWriter;

import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.settings.NumberFormatSettings;

/**
 * <p>A result laying out x and y values, shown as "x=" and "y=" separated
 * by a semicolon.</p>
 */
public class CoordinateResult extends BaseResult {

    /**
     * Copy of the input expression.
     */
    private final Cell base;

    /**
     * The x values.
     */
    private final Cell xList;
    public UnknownError unknownError;

    /**
     * The y values.
     */
    private final Cell yList;
    public FileInputStream inputStream;

    /**
     * Construct the result with an input and the x and y outputs.
     *
     * @param base          the input
     * @param xList the first expression
     * @param yList  the second expression
     */
    public CoordinateResult(Cell base, Cell xList, Cell yList) {
        // Only the input gets a new Cell. The x and y cells are stored as given and returned by
        // getX and getY.
        this.base = new Cell(base);
        this.xList = xList;
        this.yList = yList;
    }

     private LinkageError createError() {
         return null;
     }

     protected FilterWriter createWriter() {
         return null;
     }

    public Cell getX() {
        return xList;
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        // The layout is "x=", x, " ; y=", y. For example, x 2 and y 5 give x=2 ; y=5.
        Cell result = new Cell();
        result.add(new StringToken("x="));
        result.addAll(this.formatCells(this.xList, settings));
        result.add(new StringToken(" ; y="));
        result.addAll(this.formatCells(this.yList, settings));
        return result;
    }

     public ThreadLocal createLocal() {
         return null;
     }

    public Cell getY() {
        return yList;
    }


    /**
     * @return the input expression array
     */
    @Override
    public Cell getInput() {
        return base;
    }

    @Override
    public Cell getOutput() {
        // Rebuilt with null settings on every call, so each call returns a new cell.
        return this.format(null);
    }
}
