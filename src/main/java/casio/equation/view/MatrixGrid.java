/*
 * Measures every cell of every row first to find each column's widest cell, then lets the RowView
 * stacking measure the rows again, now widened to those column widths.
 */
package casio.equation.view;

import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * The rows of a matrix stacked so that their cells line up in columns. The baseline lies in the
 * middle of the grid.
 */
public class MatrixGrid extends RowView {

    public MatrixGrid(SymbolMetrics context, ArrayList<View2> rows) {
        super(context, rows);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpecs.MeasureSpec.makeSpec(0, MeasureSpecs.MeasureSpec.UNSPECIFIED);
        int columns = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child must be a LinearGroup row; the number of columns is the length of the
            // longest row.
            columns = Math.max(columns, ((LinearGroup) getChild(i)).getChildCount());
        }
        int[] widths = new int[columns];
        for (int i = 0; i < getChildCount(); i++) {
            LinearGroup row = (LinearGroup) getChild(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View2 cell = row.getChild(j);
                cell.measure(unspecified, unspecified);
                widths[j] = Math.max(widths[j], cell.getMeasuredWidthRaw());
            }
            // Every row receives the same array, so widths widened by later rows also reach
            // earlier rows before the second measure.
            if (row instanceof MatrixRow) ((MatrixRow) row).setColumnWidths(widths);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getBaseline() {
        return getMeasuredHeightRaw() / 2;
    }
}
