/*
 * Measures and places its cells as a BoxView does. Once column widths are set, it widens itself to
 * their sum and moves each cell horizontally to the centre of its column, keeping the vertical
 * position from the BoxView layout.
 */
package casio.equation.view;

import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * One row of a {@link MatrixGrid}: its cells on a common baseline, each centred in the width of
 * its column.
 */
public class MatrixRow extends BoxView {
    private int[] columnWidths;

    public MatrixRow(SymbolMetrics context, ArrayList<View2> cells) {
        super(context, cells);
    }

    void setColumnWidths(int[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (columnWidths == null) return;
        int width = 0;
        for (int w : columnWidths) width += w;
        setRawMeasuredSize(width + paddingLeft + paddingRight, getMeasuredHeightRaw());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (columnWidths == null) return;
        int x = paddingLeft;
        for (int i = 0; i < getChildCount() && i < columnWidths.length; i++) {
            View2 cell = getChild(i);
            int w = cell.getMeasuredWidthRaw();
            // A cell 20 wide in a column 30 wide starts 5 past the column's left edge; cells
            // beyond the widths array stay where BoxView placed them.
            int left = x + (columnWidths[i] - w) / 2;
            layoutChild(cell, left, cell.getTop(), w, cell.getMeasuredHeightRaw());
            x += columnWidths[i];
        }
    }
}
