/*
 * Keeps a selected CellIndex, checked against the matrix by contains, and rebuilds every child
 * view after any change: a new matrix, new titles, a new text size, row edits or a new selection.
 * rebuild makes the title row and one horizontal LinearLayout per matrix row, with a
 * DecimalDisplayView for each cell, and it colours the selected cell as it builds. notifyCell
 * finds the selected cell's view by position in that rebuilt layout and passes it to the listener.
 * Arrow moves clamp to the grid's edges, and the scroll methods move an outside Scrollable by
 * three text sizes.
 */
package com.solriria.calc.casio.business.view.matrix;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.matrix.token.AbstractMatrixToken;
import casio.view.Scrollable;
import casio.view.editor.CellView;
import casio.view.model.CellIndex;

import com.solriria.calc.casio.business.view.display.DecimalDisplayView;

import java.util.ArrayList;

/**
 * A grid that shows a matrix (or a table of values) cell by cell, under an optional row of column
 * titles. One cell at a time is selected; taps and the arrow moves are reported to the listener.
 * The grid shows the matrix it is given, not a copy, so a value set in a cell changes that matrix.
 */
public class MatrixDisplayView extends LinearLayout {
    /**
     * The selection fill is semi-transparent, so the cell's content stays readable beneath it.
     */
    private static final int SELECTED_COLOR = 0x6633b5e5;
    private static final int BORDER_COLOR = 0xff9e9e9e;

    /**
     * These are the only two direct children, added in the constructor; rebuild only empties and
     * refills them.
     */
    private final LinearLayout titleRow;
    private final LinearLayout rows;
    private ArrayExpression matrix;
    private ArrayList<CharSequence> titles;
    /**
     * Null means no cell is selected; setMatrix, removeRow and setSelected keep this inside the
     * grid.
     */
    private CellIndex selected;
    private OnCellClickListener listener;
    private Scrollable scrollView;
    /**
     * In sp; it sets the cell text, the title text (0.75 of it), the minimum cell width (3 times
     * it) and the scroll step.
     */
    private float textSize = 20;

    public MatrixDisplayView(Context context) {
        this(context, null);
    }

    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleRow = new LinearLayout(context);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(titleRow);
        addView(rows);
    }

    public void setScrollView(Scrollable scrollView) {
        this.scrollView = scrollView;
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    public void setMatrix(AbstractMatrixToken token) {
        setMatrix(token.getMatrix());
    }

    public void setMatrix(ArrayExpression matrix) {
        this.matrix = matrix;
        // A selection outside the new matrix is dropped, since notifyCell would otherwise look up
        // a row or cell view that no longer exists.
        if (selected != null && !contains(selected.row, selected.column)) {
            selected = null;
        }
        rebuild();
    }

    public ArrayExpression getMatrixData() {
        return matrix;
    }

    public void setColumnTitles(ArrayList<CharSequence> titles) {
        this.titles = titles;
        rebuild();
    }

    public void setCellTextSize(float size) {
        this.textSize = size;
        rebuild();
    }

    public int getRowSize() {
        return matrix == null ? 0 : matrix.getRows();
    }

    /**
     * The selection keeps its row and column numbers, so after an insert above it, it marks the
     * cell that moved into that place.
     */
    public void insertRow(int index, Cell[] row) {
        matrix.insertRow(index, row);
        rebuild();
    }

    public void removeRow(int index) {
        matrix.removeRow(index);
        // The selection stays at the same index while it is still in range; removing the last row
        // while it is selected clears the selection.
        if (selected != null && !contains(selected.row, selected.column)) {
            selected = null;
        }
        rebuild();
    }

    /**
     * Writes a result into a cell; with select set, the cell also becomes the selected one.
     */
    public void setValueAt(int row, int column, OutputResult result, boolean select) {
        // The cell gets the result's output; with select false, the selection is left unchanged.
        matrix.setCell(row, column, result.getOutput());
        if (select) {
            selected = new CellIndex(row, column);
        }
        rebuild();
    }

    public CellIndex getSelectedIndex() {
        return selected;
    }

    /**
     * Selects the cell; (-1, -1) or any place outside the grid clears the selection.
     */
    public void setSelected(int row, int column) {
        // contains checks each row's own length, so ragged rows work: in a 2x3 grid, (1, 3) clears
        // the selection.
        selected = contains(row, column) ? new CellIndex(row, column) : null;
        rebuild();
    }

    /**
     * true selects the first cell unless a cell is selected already; false clears the selection.
     */
    @Override
    public void setSelected(boolean select) {
        // With a cell already selected, true changes nothing and does not rebuild.
        if (!select) {
            setSelected(-1, -1);
        } else if (selected == null) {
            setSelected(0, 0);
        }
    }

    public void moveUp() {
        move(-1, 0);
    }

    public void moveDown() {
        move(1, 0);
    }

    public void moveLeft() {
        move(0, -1);
    }

    public void moveRight() {
        move(0, 1);
    }

    /**
     * Reports the selected cell to the listener for editing.
     */
    public void onEnter() {
        notifyCell(true);
    }

    /**
     * Empties the selected cell and reports it for editing.
     */
    public void deleteValue() {
        // Without a selection this does nothing; the rebuild runs before notifyCell, so the
        // listener gets the new view of the emptied cell.
        if (selected == null) return;
        matrix.setCell(selected.row, selected.column, new Cell());
        rebuild();
        notifyCell(true);
    }

    public void zoomIn() {
        // The zoom is multiplicative, so zoomIn and then zoomOut return to about the same size: 20
        // becomes 22, then 20.
        setCellTextSize(textSize * 1.1f);
    }

    public void zoomOut() {
        setCellTextSize(textSize / 1.1f);
    }

    public void scrollLeft() {
        scrollGrid(-step(), 0);
    }

    public void scrollRight() {
        scrollGrid(step(), 0);
    }

    public void scrollUp() {
        scrollGrid(0, -step());
    }

    public void scrollDown() {
        scrollGrid(0, step());
    }

    /**
     * Only the lower bound is clamped here, at 0 for left and top.
     */
    private void scrollGrid(int dx, int dy) {
        if (scrollView == null) return;
        scrollView.smoothScrollTo(Math.max(0, scrollView.getScrollX() + dx),
                Math.max(0, scrollView.getScrollY() + dy));
    }

    private int step() {
        // textSize * 3 in sp turned into pixels: 20 sp at a scaled density of 2 gives 120 px, the
        // same as the minimum cell width.
        return (int) (textSize * 3 * getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean contains(int row, int column) {
        return matrix != null && row >= 0 && column >= 0 && row < matrix.getRows()
                && column < matrix.getRow(row).length;
    }

    private void move(int dRow, int dColumn) {
        // A null or empty matrix makes no move and reports nothing.
        if (matrix == null || matrix.getRows() == 0) return;
        if (selected == null) {
            setSelected(0, 0);
        } else {
            // The row is clamped first, and then the column against that row's length: moving down
            // from (0, 2) into a row of length 2 lands on (1, 1). Without a selection, any move
            // selects (0, 0). Each move reports, even when the position does not change.
            int row = Math.max(0, Math.min(matrix.getRows() - 1, selected.row + dRow));
            int column = Math.max(0, Math.min(matrix.getRow(row).length - 1, selected.column + dColumn));
            setSelected(row, column);
        }
        notifyCell(false);
    }

    private void notifyCell(boolean editing) {
        if (listener == null || selected == null) return;
        // This relies on rows holding one child per matrix row, in order, as rebuild leaves it;
        // callers therefore rebuild before notifying.
        View row = rows.getChildAt(selected.row);
        CellView cellView = (CellView) ((LinearLayout) row).getChildAt(selected.column);
        listener.onCellClick(cellView, matrix.getCell(selected.row, selected.column),
                selected.row, selected.column, editing);
    }

    private void rebuild() {
        Context context = getContext();
        // Cells and titles share this width so the columns line up: 20 sp at density 2 gives 120
        // px, and the cell padding is 120 / 8 = 15 px.
        int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize * 3,
                getResources().getDisplayMetrics());
        titleRow.removeAllViews();
        if (titles != null) {
            for (CharSequence title : titles) {
                TextView view = new TextView(context);
                view.setText(title);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setGravity(Gravity.CENTER);
                view.setMinWidth(minWidth);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 0.75f);
                titleRow.addView(view);
            }
        }
        rows.removeAllViews();
        // With no matrix, the titles still show above an empty grid.
        if (matrix == null) return;
        for (int i = 0; i < matrix.getRows(); i++) {
            LinearLayout row = new LinearLayout(context);
            Cell[] cells = matrix.getRow(i);
            for (int j = 0; j < cells.length; j++) {
                row.addView(createCell(context, cells[j], i, j, minWidth));
            }
            rows.addView(row);
        }
    }

    private View createCell(Context context, Cell cell, final int row, final int column, int minWidth) {
        DecimalDisplayView view = new DecimalDisplayView(context);
        view.setCursorEnable(false);
        view.setTextSize((int) textSize);
        view.setExpression(cell);
        view.setMinimumWidth(minWidth);
        int padding = minWidth / 8;
        view.setPadding(padding, padding, padding, padding);
        // The selection colour is fixed when the cell is built, which is why every change of
        // selection rebuilds.
        boolean isSelected = selected != null && selected.row == row && selected.column == column;
        // Each cell gets its own drawable, so the fill colours are not shared between cells.
        GradientDrawable background = new GradientDrawable();
        background.setColor(isSelected ? SELECTED_COLOR : 0);
        background.setStroke(1, BORDER_COLOR);
        view.setBackground(background);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before setSelected rebuilds the grid: a tap on the cell that was already
                // selected asks for editing, and a first tap only selects.
                boolean wasSelected = selected != null && selected.row == row && selected.column == column;
                setSelected(row, column);
                notifyCell(wasSelected);
            }
        });
        return view;
    }

    public interface OnCellClickListener {
        /**
         * A cell was tapped or reached by an arrow move; editing is true when the cell is to be
         * edited (a tap on the cell that was already selected, or enter).
         */
        void onCellClick(CellView view, Cell cell, int row, int column, boolean editing);
    }
}
