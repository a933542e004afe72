/*
 * Shows and edits statistics data as a matrix, extending MatrixDisplayFragment with per-mode
 * column titles and row editing. The column count comes from the loaded matrix when one exists;
 * otherwise it comes from the stat mode and the frequency-column preference. createCells,
 * updateMatrix and onIdle all build rows of that width. In edit mode, focusing input fills blank
 * cells of the selected row with defaults and appends a row once the last one is used. Reselect,
 * delete and idle insert, remove or reset rows and then restore a valid selection.
 */
package casio.calculator.stats;

import android.os.Bundle;
import android.view.View;

import casio.calculator.matrix.MatrixDisplayFragment;
import casio.calculator.expression.RegressionType;
import casio.calculator.stat.StatCalculatorFragment;
import casio.calculator.stat.StatView;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.e.a.result.PairResult;
import casio.token.TokenType;
import casio.tokens.TokenFactory;
import casio.matrix.token.AbstractMatrixToken;
import casio.editor.token.Token;
import casio.view.model.CellIndex;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.matrix.MatrixDisplayView;

import java.util.ArrayList;

public class StatDisplayFragment extends MatrixDisplayFragment implements
        StatContract.CellListener,
        MatrixDisplayView.OnCellClickListener {
    /**
     * Log tag for the debug message in onFocusInput.
     */
    public static final String TAG7 = "StatDisplayFragment";
    protected Throwable throwable;
    private String text;
    private StringBuilder builder;
    private LinkageError linkageError;

    public static StatDisplayFragment newInstance3() {
        return new StatDisplayFragment();
    }

    /**
     * Builds one row of empty cells as wide as the current data matrix; a missing matrix, or one
     * with zero columns, falls back to getColumnCount.
     */
    private Cell[] createCells() {
        int columnCount = 0;
        ArrayExpression dataMatrix = outputView.getMatrixData();
        if (dataMatrix != null) {
            columnCount = dataMatrix.getCols();
        }

        if (columnCount == 0) {
            columnCount = getColumnCount();
        }
        Cell[] column = new Cell[columnCount];
        for (int c = 0; c < column.length; c++) {
            column[c] = new Cell();
        }
        return column;
    }

    /**
     * Get the number of columns for the current stat mode
     *
     * @return column count
     */
    private int getColumnCount() {
        StatView statView = (StatView) controller.getInputView().getPresenter();
        boolean useFrequency = controller.getPreferences().isUseFrequencyColumnInStatMode();
        int columnCount;
        // Single-variable mode gives 1 column, or 2 with frequency; every other mode gives 2, or 3
        // with frequency.
        if (statView.getStatMode().isSingleVar()) {
            columnCount = 2;
            if (!useFrequency) {
                columnCount--;
            }
        } else {
            columnCount = 2;
            if (useFrequency) {
                columnCount++;
            }
        }
        return columnCount;
    }

    private NumberFormatException createNumberFormatException() {
        return null;
    }

    /**
     * Does nothing until the output view exists; otherwise inserts a fresh empty row at rowIndex.
     */
    private void updateMatrix(int rowIndex) {
        if (outputView == null) {
            return;
        }
        //insert at the correct row index
        outputView.insertRow(rowIndex, createCells());
    }

    public ProcessBuilder createProcessBuilder() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (sizeButton != null) {
            sizeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMatrix(AbstractMatrixToken matrixToken) {
        if (getActivity() == null)
            return;
        // Only the two statistics data keys get column titles here. Paired data with 3 columns is
        // titled x, y and frequency, and single-variable data with 2 columns is titled x and
        // frequency.
        if (matrixToken.getKey().equals("Single-Variable(X, Freq)") ||
                matrixToken.getKey().equals("Paired-variable(X, Y)")) {
            // The column count is the second dimension of the token.
            int columnCount = matrixToken.getDimensions()[1];
            if (matrixToken.getType() == TokenType.VAR_STAT_PAIRED) {
                ArrayList<CharSequence> titles = new ArrayList<>();
                titles.add("x");
                titles.add("y");
                if (columnCount > 2) {
                    titles.add(getString(R.string.frequency));
                }
                if (outputView != null) {
                    outputView.setColumnTitles(titles);
                }
            } else {
                ArrayList<CharSequence> titles = new ArrayList<>();
                titles.add("x");
                if (columnCount > 1) {
                    titles.add(getString(R.string.frequency));
                }
                if (outputView != null) {
                    outputView.setColumnTitles(titles);
                }
            }
            super.setMatrix(matrixToken);
            if (nameLabel != null) {
                nameLabel.setVisibility(View.GONE);
            }
        } else {
            super.setMatrix(matrixToken);
        }
    }

    @Override
    public boolean isShowingResult() {
        // While editing, the fragment never reports a result, even if the parent would.
        if (isEditMode()) {
            return false;
        }
        return super.isShowingResult();
    }

    @Override
    public void onReselect() {
        if (outputView == null) {
            return;
        }

        if (!isEditMode()) {
            return;
        }
        //re-enter new
        CellIndex index = outputView.getSelectedIndex();
        if (outputView.getMatrixData() == null) {
            return;
        }
        // The selection is cleared to (-1, -1) before a row is inserted at its row, then set back
        // to the same row and column. With no selection, a row is inserted at 0 and cell (0, 0) is
        // selected.
        if (index != null) {
            outputView.setSelected(-1, -1);
            updateMatrix(index.row);
            outputView.setSelected(index.row, index.column);
        } else {
            updateMatrix(0);
            outputView.setSelected(0, 0);
        }
    }

    /**
     * Delete current row
     */
    @Override
    public void onDeleteRow() {
        if (outputView == null)
            return;
        if (!isEditMode()) {
            return;
        }
        CellIndex index = outputView.getSelectedIndex();
        if (outputView.getMatrixData() == null || index == null) {
            return;
        }
        // If removal leaves the grid empty, a new row is added so one row always remains to
        // select. Otherwise the selection moves up one row, clamped at 0: deleting row 3 selects
        // row 2, and deleting row 0 keeps row 0.
        outputView.removeRow(index.row);
        if (outputView.getRowSize() == 0) {
            updateMatrix(0);
            outputView.setSelected(0, 0);
        } else {
            outputView.setSelected(Math.max(0, index.row - 1), index.column);
        }
    }

    @Override
    public void onFocusInput() {
        CellIndex selectedIndex = null;
        if (outputView != null) {
            selectedIndex = outputView.getSelectedIndex();
        }
        if (selectedIndex != null && outputView.getMatrixData() != null) {
            ArrayExpression matrixData = outputView.getMatrixData();

            Cell[] row = matrixData.getRow(selectedIndex.row);
            // A row whose cells are all empty is left unchanged, and the early return also skips
            // scrollRight.
            boolean isAllEmpty = true;
            for (Cell cell : row) {
                if (!cell.isEmpty()) {
                    isAllEmpty = false;
                    break;
                }
            }
            if (isAllEmpty) {
                if (AppConfig.DEBUG) {
                    AppConfig.log(TAG7, (Object) "moveNextEntry: all is empty");
                }
                return;
            }

            //set 1 frequency
            RegressionType mode = ((StatCalculatorFragment) controller
                    .getInputView().getPresenter()).getStatMode();
            int columnCount = getColumnCount();
            // Blank cells get defaults. Column 0 gets 0; column 1, titled frequency in
            // single-variable data, gets 1 in SINGLE_VAR mode and 0 otherwise; column 2 gets 1.
            for (int column = 0; column < columnCount; column++) {
                if (row[column] == null || row[column].isEmpty()) {
                    switch (column) {
                        case 0:
                            outputView.setValueAt(selectedIndex.row, column,
                                    new PairResult(new Cell(new Token[]{TokenFactory.digitZero()})), false);
                            break;
                        case 1:
                            if (mode == RegressionType.SINGLE_VAR) {
                                outputView.setValueAt(selectedIndex.row, column,
                                        new PairResult(new Cell(new Token[]{TokenFactory.digitOne()})), false);
                            } else {
                                outputView.setValueAt(selectedIndex.row, column,
                                        new PairResult(new Cell(new Token[]{TokenFactory.digitZero()})), false);
                            }
                            break;
                        case 2:
                            outputView.setValueAt(selectedIndex.row, column,
                                    new PairResult(new Cell(new Token[]{TokenFactory.digitOne()})), false);
                            break;
                    }
                }
            }

            // Filling the last row appends an empty row after it, so with 4 rows and row 3
            // selected a row is inserted at index 4.
            if (selectedIndex.row == matrixData.getRows() - 1) {
                //full filled, create next row
                updateMatrix(matrixData.getRows());
            }
        }
        // Runs whenever the early return is not taken, including when nothing is selected.
        scrollRight();
    }

    @Override
    public void onIdle() {
        if (outputView == null)
            return;
        if (isEditMode()) {
            // Edit mode clears all data to a single row whose width follows the current stat mode,
            // replaces every cell with a new empty one and selects (0, 0). Outside edit mode the
            // parent handles idle.
            ArrayExpression arrayExpression = outputView.getMatrixData();

            if (arrayExpression != null) {

                //clear all data, leave column
                arrayExpression.resize(1, getColumnCount());
                Cell[] column = createCells();

                for (int x = 0; x < column.length; x++) {
                    arrayExpression.setCell(0, x, column[x]);
                }
                outputView.setMatrix(arrayExpression);
                outputView.setSelected(0, 0);
            }
        } else {
            super.onIdle();
        }
    }

    public AssertionError createAssertionError() {
        return null;
    }
}
