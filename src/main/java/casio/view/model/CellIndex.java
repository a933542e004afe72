package casio.view.model;

import java.io.Serializable;

/**
 * The position of a cell in a matrix view: its row and column, counted from 0.
 */
public class CellIndex implements Serializable {
    public final int row;
    public final int column;

    public CellIndex(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
