package casio.calculator.matrix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import casio.base.fragment.WrapContentDialog;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

/**
 * This class represents a matrix size picker displayed as a dialog.<br>
 * The user will select the size of a matrix.
 */
public class MatrixSizePicker extends WrapContentDialog implements View.OnClickListener {

    public IllegalThreadStateException helper;
    private final ArrayList<ArrayList<View>> cellRows = new ArrayList<ArrayList<View>>();
    protected Class pickerClass;
    private ProcessBuilder pendingBuilder;
    private TextView sizeLabel;
    private OnSizeSelectedListener listener;

    /**
     * coordinates of the selected cell.
     */
    private Integer[] selectedIndex = null;

    /**
     * an initial matrix size.
     */
    private int[] initialSize = null;

    private static final String ARG_INITIAL_SIZE = "initial_size";

    /**
     * The listener is kept only in a field, so a recreated picker gets it again from the matrix
     * display; the initial size is also kept in the arguments bundle.
     */
    public static MatrixSizePicker newInstance(OnSizeSelectedListener sizePicker, int[] initialMatrixSize) {
        Bundle args = new Bundle();
        args.putIntArray(ARG_INITIAL_SIZE, initialMatrixSize);
        MatrixSizePicker fragment = new MatrixSizePicker();
        fragment.setArguments(args);
        fragment.setListener(sizePicker);
        fragment.setInitialSize(initialMatrixSize);

        return fragment;
    }

    /**
     * Binds the cell views to the click listener.
     */
    private void bindCellClicks() {
        // Needs buildGrid to have run first, because only cells already in cellRows get the
        // listener.
        for (ArrayList<View> cellRow : cellRows) {
            for (View cell : cellRow) {
                cell.setOnClickListener(this);
            }
        }
    }

    /**
     * Confirms the selection and closes the dialog.
     */
    private void confirmSelection() {
        if (listener != null) {
            // selectedIndex is zero-based {row, col}, so 1 is added to report counts. For example,
            // {1, 2} reports 2 rows and 3 columns.
            listener.onSizeSelected(selectedIndex[0] + 1, selectedIndex[1] + 1);
        }
        dismiss();
    }

    /**
     * Sets the size description label showing the selected size.
     */
    private void updateSizeLabel() {
        // For selectedIndex {1, 2} the label reads "2 × 3".
        String label = (selectedIndex[0] + 1) + " \u00d7 " + (selectedIndex[1] + 1);
        sizeLabel.setText(label);
    }

    /**
     * Builds the grid based on the inflated view.
     */
    private void buildGrid(View rootView) {
        // Cleared first so that building the grid again replaces the old cells instead of
        // appending to them.
        cellRows.clear();
        LinearLayout tableLayout = (LinearLayout) rootView.findViewById(R.id.table_layout);

        for (int row = 0; row < tableLayout.getChildCount(); ++row) {
            // Children that are not LinearLayout rows are skipped. The tag then numbers rows by
            // child index, which can differ from the row index in cellRows.
            if (tableLayout.getChildAt(row) instanceof LinearLayout) {
                ArrayList<View> columnCells = new ArrayList<View>();
                LinearLayout cellRow = (LinearLayout) tableLayout.getChildAt(row);

                for (int col = 0; col < cellRow.getChildCount(); ++col) {
                    View cell = cellRow.getChildAt(col);
                    int actualRow = row + 1;
                    int actualColumn = col + 1;
                    // The tag is one-based: the top-left cell gets "1x1".
                    cell.setTag(actualRow + "x" + actualColumn);

                    columnCells.add(cell);
                }

                cellRows.add(columnCells);
            }
        }
    }

    /**
     * Marks a cell as pressed and unmarks any other pressed cell.
     *
     * @param cell the newly pressed cell view.
     */
    private void selectCell(final View cell) {
        // The position is looked up before the pressed state of every cell is cleared.
        Integer[] location = findCellPosition(cell);

        for (ArrayList<View> cellRow : cellRows) {
            for (View currentCell : cellRow) {
                currentCell.setPressed(false);
            }
        }

        if (location != null) {
            // Presses every cell from the top-left to the chosen cell, inclusive. Choosing {1, 2}
            // presses 2 × 3 = 6 cells. Every earlier row must have at least location[1] + 1 cells.
            for (int row = 0; row <= location[0]; ++row) {
                for (int col = 0; col <= location[1]; ++col) {
                    cellRows.get(row).get(col).setPressed(true);
                }
            }
        }

        // Marks the tapped cell as pressed again 50 ms later, so it stays marked even if the touch
        // release clears its pressed state after this click.
        cell.postDelayed(new Runnable() {
            @Override
            public void run() {
                cell.setPressed(true);
            }
        }, 50);

        // The cell must be one of the grid cells. updateSizeLabel reads selectedIndex, which is
        // null for an unknown view.
        selectedIndex = location;
        updateSizeLabel();
    }

    /**
     * Finds the coordinates of a cell view.
     *
     * @param cell the cell view to find.
     * @return the row and column numbers as cell coordinates or null if view
     * was not found.
     */
    private Integer[] findCellPosition(View cell) {
        for (int row = 0; row < cellRows.size(); ++row) {
            for (int col = 0; col < cellRows.get(row).size(); ++col) {
                // Compares by identity, not equals().
                if (cell == cellRows.get(row).get(col)) {
                    return new Integer[]{row, col};
                }
            }
        }

        // no position found!
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.llbbjqttondxgyasglwglxnjjbczu_tljaryxaecjvkzijletfcwj;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialSize == null && getArguments() != null) {
            initialSize = getArguments().getIntArray(ARG_INITIAL_SIZE);
        }
        // Must be set before the initial onClick below, which updates the label.
        sizeLabel = (TextView) view.findViewById(R.id.txt_size);

        buildGrid(view);
        bindCellClicks();
        view.findViewById(R.id.btn_select).setOnClickListener(this); // bind select button

        View initialCell;

        if (initialSize != null && initialSize.length >= 2) {
            // use defined initial size
            int row = initialSize[0] - 1;
            // initialSize is one-based {rows, columns}, so {2, 3} selects cellRows[1][2]. Values
            // outside the grid throw IndexOutOfBoundsException.
            int col = initialSize[1] - 1;
            initialCell = cellRows.get(row).get(col);
        } else {
            // default is 3x3
            initialCell = cellRows.get(2).get(2);
        }
        // Going through onClick gives the initial state the same path as a tap. The default needs
        // at least 3 rows of 3 cells.
        this.onClick(initialCell);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowSize();
    }

    @Override
    public void onClick(View cell) {
        // Any view other than the select button is treated as a grid cell.
        if (cell.getId() != R.id.btn_select) {
            selectCell(cell);
        } else {
            confirmSelection();
        }
    }

    /**
     * Sets the size selection observer.
     *
     * @param listener the selection observer.
     */
    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the initial matrix size.
     *
     * @param initialSize matrix size as {@code {rows, columns}}.
     */
    public void setInitialSize(int[] initialSize) {
        this.initialSize = initialSize;
    }

    public interface OnSizeSelectedListener {
        /**
         * Fired when the matrix size is selected.
         *
         * @param rows    the number of rows.
         * @param columns the number of columns.
         */
        void onSizeSelected(int rows, int columns);
    }
}
