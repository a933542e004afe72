/*
 * Shows a matrix on two pages of a flipper: page 0 is the inherited compute display, and page 1 is
 * the matrix editor, with a name label, a cell grid and an input line for the selected cell.
 * isEditMode reads the page, and most display calls check it to act on the editor's views or fall
 * back to the inherited code. Clicking a grid cell loads it into the input line and the keyboard
 * presenter, and a result computed in the editor is written back into the selected cell. A size
 * picker resizes the matrix, and editor state is saved to and restored from the instance bundle.
 */
package casio.calculator.matrix;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import casio.calculator.display.DisplayMode;
import casio.calculator.keypad.fragment.ComputeDisplayFragment;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.serialize.BundleSerializer;
import casio.e.a.result.OutputResult;
import casio.matrix.token.AbstractMatrixToken;
import casio.view.Scrollable;
import casio.view.model.CellIndex;
import casio.view.editor.CellView;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;
import com.solriria.calc.casio.business.view.matrix.MatrixDisplayView;

public class MatrixDisplayFragment extends ComputeDisplayFragment
        implements MatrixDisplayView.OnCellClickListener, MatrixBase.MatrixView {
    public static final String TAG6 = "MatrixDisplayFragment";
    protected ViewFlipper flipper;
    protected MatrixDisplayView outputView;
    protected AbstractMatrixToken matrix;
    protected TextView nameLabel;
    protected ExpressionDisplay inputView;

    protected TextView sizeButton;

    /**
     * Sets an empty arguments bundle, so getArguments returns a bundle rather than null.
     */
    public static MatrixDisplayFragment newInstance() {

        Bundle b = new Bundle();
        MatrixDisplayFragment fragment = new MatrixDisplayFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pxnmlfxybftkdbwzafbjatqngpmcgkrarnzvf_zrlooiyrkxwcvgw, container, false);
    }

    @Override
    public void onIdle() {
        // While the editor shows, the inherited idle handling is skipped altogether.
        if (isEditMode()) {
            return;
        }
        super.onIdle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flipper = view.findViewById(R.id.view_flipper);

        // The label, the input line and the grid are looked up inside the flipper, and the input
        // line and the grid each get their own scroll container.
        nameLabel = flipper.findViewById(R.id.txt_matrix_name);
        inputView = flipper.findViewById(R.id.matrix_display_input);
        inputView.setScrollView((Scrollable) flipper.findViewById(R.id.matrix_display_input_scroll_view));

        outputView = flipper.findViewById(R.id.matrix_display_view);
        outputView.setScrollView((Scrollable) flipper.findViewById(R.id.matrix_display_output_scroll_view));

        // A size picker left open when the screen was rebuilt gets the new screen's listener.
        Object picker = getActivity().getSupportFragmentManager().findFragmentByTag(MatrixSizePicker.class.getName());
        if (picker instanceof MatrixSizePicker) ((MatrixSizePicker) picker).setListener(sizeListener);
        sizeButton = view.findViewById(R.id.btn_change_size);
        sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSizeDialog();
            }
        });

        // Restore reads back the keys written in onSaveInstanceState. An exception at any step is
        // printed, the steps after it are skipped, and refreshDisplay still runs.
        if (savedInstanceState != null) {
            try {
                setEditMode(savedInstanceState.getBoolean(MatrixStateKeys.KEY_IN_EDITOR));

                BundleSerializer serializer = new BundleSerializer(getContext());
                ArrayExpression matrixData = serializer.readBundle(savedInstanceState, MatrixStateKeys.KEY_DATA, ArrayExpression.class, true);
                // Matrix data and selection are optional, and a null read leaves the grid as it
                // is.
                if (matrixData != null) {
                    outputView.setMatrix(matrixData);
                }
                CellIndex selectedIndex = serializer.readBundle(savedInstanceState, MatrixStateKeys.KEY_SELECTED_INDEX, CellIndex.class, true);
                if (selectedIndex != null)
                    outputView.setSelected(selectedIndex.row, selectedIndex.column);

                // The cell click listener is attached in both branches, so grid clicks reach
                // onCellClick after a restore as well as on a fresh start.
                outputView.setOnCellClickListener(this);
                nameLabel.setText(savedInstanceState.getString(MatrixStateKeys.KEY_NAME));

                inputView.setExpression(serializer.readBundle(savedInstanceState, MatrixStateKeys.KEY_INPUT_DATA, Cell.class, true));
                inputView.setCursorIndex(savedInstanceState.getInt(MatrixStateKeys.KEY_CURSOR_POSITION));
                inputView.setCursorEnable(savedInstanceState.getBoolean(MatrixStateKeys.KEY_CURSOR_ENABLE));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            outputView.setOnCellClickListener(this);
        }

        refreshDisplay();
    }

    @Override
    public void setExpression(Cell input) {
        // Like the cursor methods below, this goes to the editor's input line while page 1 shows
        // and to the inherited display otherwise; the null check guards the lookup done in
        // onViewCreated.
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.setExpression(input);
        } else {
            super.setExpression(input);
        }
    }

    @Override
    public void setMatrix(AbstractMatrixToken matrix) {
        // The matrix is stored even before the views exist, so getMatrix and showSizeDialog can
        // use it, but the label and the grid are filled only after onViewCreated has run.
        this.matrix = matrix;
        if (nameLabel != null) {
            nameLabel.setVisibility(View.VISIBLE);
            nameLabel.setText(matrix.getKey());
        }
        if (outputView != null) {
            outputView.setMatrix(matrix);
            outputView.setOnCellClickListener(this);
            // Selecting right after setting the matrix gives a following result a cell to land in.
            outputView.setSelected(true);
        }
    }

    @Override
    public void onCellClick(CellView cellView, Cell cell, int row, int col, boolean isOK) {
        inputView.setExpression(cell);
        // The cursor goes after the cell's last token, so a cell of 3 tokens gets cursor index 3.
        inputView.setCursorIndex(cell.size());

        controller.getInputView().getPresenter().setInputCell(cell);

        // The flag decides whether the cell is opened for editing or only shown as a result, and
        // the presenter's display mode follows the same choice.
        if (isOK) {
            inputView.setCursorEnable(true);
            controller.getInputView().getPresenter().setDisplayMode(DisplayMode.NORMAL);
        } else {
            inputView.setCursorEnable(false);
            controller.getInputView().getPresenter().setDisplayMode(DisplayMode.EVAL_RESULT);
        }
    }

    @Override
    public void setCursorEnable2(boolean enable) {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.setCursorEnable(enable);
        } else {
            super.setCursorEnable2(enable);
        }
    }

    /**
     * Made in a field initializer, so the listener exists before onViewCreated hands it to a
     * restored picker. A size choice made while no matrix is set is ignored; otherwise the matrix
     * is resized and set again, which refreshes the label and grid and selects a cell.
     */
    private final MatrixSizePicker.OnSizeSelectedListener sizeListener = new MatrixSizePicker.OnSizeSelectedListener() {
        @Override
        public void onSizeSelected(int rowCount, int colCount) {
            if (matrix != null) {
                matrix.getMatrix().resize(rowCount, colCount);
                setMatrix(matrix);
            }
        }
    };

    protected void showSizeDialog() {
        if (matrix == null || controller == null) return;
        // The picker starts from the matrix's current dimensions, and nothing opens while there is
        // no matrix or no controller.
        MatrixSizePicker picker = MatrixSizePicker.newInstance(sizeListener, matrix.getDimensions());
        controller.showFragment(picker);
    }

    @Override
    public void moveCursorLeft() {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.moveCursorLeft();
        } else {
            super.moveCursorLeft();
        }
    }

    @Override
    public void moveCursorRight() {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.moveCursorRight();
        } else {
            super.moveCursorRight();
        }
    }

    @Override
    public void moveCursorUp() {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.moveCursorUp();
        } else {
            super.moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.moveCursorDown();
        } else {
            super.moveCursorDown();
        }
    }

    @Override
    public void scrollDisplayLeft() {
        // Horizontal scrolling of the inherited display does nothing while the editor shows.
        if (isEditMode()) return;
        else super.scrollDisplayLeft();
    }

    @Override
    public void scrollDisplayRight() {
        if (isEditMode()) return;
        else super.scrollDisplayRight();
    }

    @Override
    public int getCursorIndex2() {
        if (isEditMode()) {
            if (inputView != null) {
                return inputView.getCursorIndex();
            }
            // Index 0 is reported while the editor's input line has not been found yet.
            return 0;
        } else {
            return super.getCursorIndex2();
        }
    }

    @Override
    public void showResultForEdit(OutputResult data) {
        if (isEditMode()) {
            // With no cell selected, the first one is selected so the result still has a place; if
            // the grid still reports no selection, the result is not stored.
            CellIndex selectedIndex = outputView.getSelectedIndex();
            if (selectedIndex == null) {
                outputView.setSelected(true);
                selectedIndex = outputView.getSelectedIndex();
            }
            if (selectedIndex != null)
                outputView.setValueAt(selectedIndex.row, selectedIndex.column, data, false);
        } else {
            super.showResultForEdit(data);
        }
    }

    /**
     * In the editor a result is the value of the selected cell, and the input goes on from it.
     */
    @Override
    public void showResult(OutputResult result) {
        super.showResult(result);
        if (isEditMode()) {
            showResultForEdit(result);
            // onFocusInput zooms the grid in, which keeps the edited matrix in view as the input
            // goes on.
            onFocusInput();
        }
    }

    /**
     * Selects a cell of the grid (the first one, unless one is selected) or clears the selection.
     */
    @Override
    public void setSelected(boolean selected) {
        if (outputView != null) outputView.setSelected(selected);
    }

    @Override
    public void moveUp() {
        if (outputView != null) outputView.moveUp();
    }

    @Override
    public void moveDown() {
        if (outputView != null) outputView.moveDown();
    }

    @Override
    public void moveLeft() {
        if (outputView != null) outputView.moveLeft();
    }

    @Override
    public void moveRight() {
        if (outputView != null) outputView.moveRight();
    }

    @Override
    public void setEditMode(boolean b) {
        // Before onViewCreated there is no flipper and the call has no effect; restore sets the
        // mode from the bundle once the flipper has been found.
        if (b) {
            if (flipper == null) return;
            flipper.setDisplayedChild(1);
        } else {
            if (flipper == null) return;
            flipper.setDisplayedChild(0);
        }
    }

    @Override
    public void setCursorIndex2(int index) {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.setCursorIndex(index);
        } else {
            super.setCursorIndex2(index);
        }
    }

    @Override
    public void resetCursor() {
        if (isEditMode()) {
            if (inputView == null) return;
            // In the editor the cursor goes back to the start of the input line.
            inputView.setCursorIndex(0);
        } else {
            super.resetCursor();
        }
    }

    /**
     * Text sizes follow the settings on every refresh, and views not yet created are skipped.
     */
    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        if (inputView != null) {
            inputView.setTextSize(settings.getTextSize());
        }
        if (outputView != null) {
            outputView.setCellTextSize(settings.getTextSize());
        }
        if (nameLabel != null) {
            // The label is sized in pixels at three quarters of the display text size, so a size
            // of 40 gives 30 px.
            nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize() * 0.75f);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that onViewCreated reads back, using the views that were found
        // there.
        outState.putBoolean(MatrixStateKeys.KEY_IN_EDITOR, isEditMode());

        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.writeBundle(outState, MatrixStateKeys.KEY_SELECTED_INDEX, outputView.getSelectedIndex());
        serializer.writeBundle(outState, MatrixStateKeys.KEY_DATA, outputView.getMatrixData());
        outState.putString(MatrixStateKeys.KEY_NAME, nameLabel.getText().toString());

        serializer.writeBundle(outState, MatrixStateKeys.KEY_INPUT_DATA, inputView.getExpression());
        outState.putInt(MatrixStateKeys.KEY_CURSOR_POSITION, inputView.getCursorIndex());
        outState.putBoolean(MatrixStateKeys.KEY_CURSOR_ENABLE, inputView.isCursorEnabled());
    }

    @Override
    public void clearInput() {
        if (isEditMode()) {
            if (inputView == null) return;
            inputView.clear();
        } else super.clearInput();
    }

    @Override
    public CellView getInputDisplay() {
        if (isEditMode()) return inputView;
        else
            return super.getInputDisplay();
    }

    @Override
    public boolean isShowingResult() {
        // The editor never counts as showing a result, whatever the inherited display holds.
        if (isEditMode()) return false;
        return super.isShowingResult();
    }

    @Override
    public void zoomIn() {
        // Zoom and scroll act on the grid only while the editor shows, and on page 0 they do
        // nothing.
        if (!isEditMode()) return;
        if (outputView != null) {
            outputView.zoomIn();
        }
    }

    @Override
    public void zoomOut() {
        if (!isEditMode()) return;
        if (outputView != null) {
            outputView.zoomOut();
        }
    }

    @Override
    public void scrollLeft() {
        if (!isEditMode()) return;
        if (outputView != null) {
            outputView.scrollLeft();
        }
    }

    @Override
    public void scrollRight() {
        if (!isEditMode()) return;
        if (outputView != null) {
            outputView.scrollRight();
        }
    }

    @Override
    public void onFocusInput() {
        // Focusing the input zooms the grid in, which takes effect only in the editor.
        zoomIn();
    }

    @Override
    public void scrollUp() {
        if (!isEditMode()) return;
        if (outputView != null) {
            outputView.scrollUp();
        }
    }

    @Override
    public boolean isEditMode() {
        // With no flipper yet the fragment is not editing, so before onViewCreated every call goes
        // to the inherited display.
        return flipper != null && flipper.getDisplayedChild() == 1;
    }

    @Override
    public void scrollDown() {
        if (!isEditMode()) return;
        if (outputView != null) {
            outputView.scrollDown();
        }
    }

    @Override
    public AbstractMatrixToken getMatrix() {
        return matrix;
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated; a key changed on one side only
     * leaves that value unrestored.
     */
    static class MatrixStateKeys {
        static final String KEY_SELECTED_INDEX = "matrix_selected_index";
        static final String KEY_DATA = "matrix_data";
        static final String KEY_NAME = "matrix_name";
        static final String KEY_IN_EDITOR = "is_in_editor";
        static final String KEY_INPUT_DATA = "matrix_input_data";
        static final String KEY_CURSOR_POSITION = "matrix_input_cursor_position";
        static final String KEY_CURSOR_ENABLE = "matrix_input_cursor_enable";
    }
}
