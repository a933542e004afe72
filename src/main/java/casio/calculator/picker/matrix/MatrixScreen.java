package casio.calculator.picker.matrix;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.display.DisplayMode;
import casio.calculator.matrix.MatrixBase;
import casio.calculator.matrix.MatrixHost;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.e.a.result.MatrixResult;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.engine.calc.task.CalcTask;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.view.editor.CellView;

import com.solriria.calc.casio.business.R;

/**
 * While the display is editing a matrix, most keys are either rejected or sent to the matrix
 * editor instead of the base calculator.
 */
public class MatrixScreen
        extends BaseCalculatorPresenter<MatrixBase.MatrixView, MatrixBase.MatrixController>
        implements MatrixHost {

    /**
     * When this is {@code true} clearing the input also ends the matrix editing.
     */
    protected boolean isAutoStoreEnabled() {
        // When this returns true, clearing ends matrix editing. Subclasses may return false to
        // keep the editor open.
        return true;
    }

    /**
     * The keyboard hands a newly chosen mode the presenter of the mode before it, until the mode's
     * own display and presenter are installed; only a matrix presenter is taken.
     */
    @Override
    public void setModeListener(CalculatorContract.BasePresenter presenter) {
        if (presenter == null || presenter instanceof MatrixBase.MatrixController) {
            super.setModeListener(presenter);
        }
    }

    @Override
    public boolean onMenuClick(View v) {
        new MatrixMenuBuilder(presenter, false).show(this, v);
        return false;
    }

    @Override
    public boolean onShiftMenuClick(View v) {
        new MatrixMenuBuilder(presenter, true).show(this, v);
        return false;
    }

    @Override
    public void onVariablesClick() {
        super.onVariablesClick();
    }

    @Override
    public boolean onFractionClick() {
        // While editing, fraction, power, square, negate, root, decimal and trig keys are rejected
        // without running the base handler.
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onFractionClick();
    }

    @Override
    public boolean onPowerClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onPowerClick();
    }

    @Override
    public boolean onSquareClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onSquareClick();
    }

    @Override
    public void onNegateClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
        } else {
            super.onNegateClick();
        }
    }

    @Override
    public boolean onSqrtClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onSqrtClick();
    }

    @Override
    public boolean onVariableAClick() {
        // Only when alpha mode and matrix editing are both active do A to D copy the selected
        // matrix into that name. Otherwise the base handles the key.
        if (!isAlphaActive() || !getDisplayView().isEditMode()) {
            return super.onVariableAClick();
        }

        insertMatrix(MatrixTokenFactory.newMatrixA());
        return false;
    }

    @Override
    public boolean onVariableBClick() {
        if (!isAlphaActive() || !getDisplayView().isEditMode()) {
            return super.onVariableBClick();
        }

        insertMatrix(MatrixTokenFactory.newMatrixB());
        return false;
    }

    @Override
    public boolean onVariableCClick() {
        if (!isAlphaActive() || !getDisplayView().isEditMode()) {
            return super.onVariableCClick();
        }

        insertMatrix(MatrixTokenFactory.newMatrixC());
        return false;
    }

    @Override
    public boolean onVariableDClick() {
        if (!isAlphaActive() || !getDisplayView().isEditMode()) {
            return super.onVariableDClick();
        }

        insertMatrix(MatrixTokenFactory.newMatrixD());
        return false;
    }

    /**
     * Returns the bound matrix view.
     *
     * @return the bound {@link MatrixBase.MatrixView}.
     */
    @Override
    public MatrixBase.MatrixView getMatrixView() {
        return getDisplayView();
    }

    /**
     * Copies the selected matrix into the given token and shows it in the editor.
     */
    protected void insertMatrix(AbstractMatrixToken clipboardToken) {
        MatrixBase.MatrixView view = getDisplayView();

        // Does nothing unless editing with a matrix selected. The target receives
        // getMatrix().copy(), not the source's matrix object.
        if (view.isEditMode()) {
            AbstractMatrixToken selectedToken = view.getMatrix();

            if (null != selectedToken) {
                clipboardToken.setValue(selectedToken.getMatrix().duplicate());

                getDisplayView().setMatrix(clipboardToken);
            }
        }
    }

    @Override
    public boolean onKeyInput(int count) {
        // Key input is consumed without the base handler while editing.
        if (getDisplayView().isEditMode()) {
            return false;
        }

        return super.onKeyInput(count);
    }

    @Override
    public boolean evaluate(final CalcTask.ResultCallback... afterOperation) {
        // While editing, this path returns true and never runs the afterOperation callbacks.
        if (getDisplayView().isEditMode()) {
            prepareEvaluation();
            CalcTask.ResultCallback callback = new CalcTask.ResultCallback() {
                @Override
                public void onResult(OutputResult result) {
                    // The result is stored in history and as the last result before the view shows
                    // it. The view is then made read-only.
                    setDisplayMode(DisplayMode.EVAL_RESULT);

                    saveHistory(result);
                    setResult(result);

                    getDisplayView().hideProgress();
                    getDisplayView().showResult(result);
                    getDisplayView().setCursorEnable2(false);
                    getDisplayView().refreshDisplay();
                }

                @Override
                public void onError(Exception e) {
                    getPresenter().handleException(e);
                    // hideProgress runs on error too, so the view leaves its evaluating state
                    // either way.
                    getDisplayView().hideProgress();
                }
            };

            // Only when allowsEmptyInput() is true does empty input give an empty Cell result
            // directly. Otherwise the tokens, even empty ones, go to compute.
            if (input.isEmpty() && allowsEmptyInput()) {
                callback.onResult(new PairResult(new Cell()));
            } else {
                presenter.evaluateWith(input, callback, createSettings());
            }

            return true;
        }

        return super.evaluate(afterOperation);
    }

    /**
     * In the editor the keys act on the matrix while the input line shows a cell's value without
     * its cursor (a cell chosen, or a value just entered), and on the input while it is edited.
     */
    @Override
    protected boolean isMatrixFocused() {
        CellView inputDisplay = getDisplayView().getInputDisplay();
        return inputDisplay != null && !inputDisplay.isCursorEnabled();
    }

    /**
     * @return <b>true</b> to execute the expression in the calculation token
     * buffer even when it's empty.<br><b>false</b> to ignore execution when
     * the calculation token buffer is empty.
     */
    protected boolean allowsEmptyInput() {
        return false;
    }

    @Override
    protected Mode getMode() {
        return BuiltInMode.MATRIX;
    }

    @Override
    public boolean onUpClick() {
        // Arrow keys move within the matrix only while editing with the matrix focused. Otherwise
        // the base moves the cursor.
        if (getDisplayView().isEditMode() && isMatrixFocused()) {
            getDisplayView().moveUp();
            return true;
        }

        return super.onUpClick();
    }

    @Override
    public boolean onDownClick() {
        if (getDisplayView().isEditMode() && isMatrixFocused()) {
            getDisplayView().moveDown();
            return true;
        }

        return super.onDownClick();
    }

    @Override
    public boolean onLeftClick() {
        if (getDisplayView().isEditMode() && isMatrixFocused()) {
            getDisplayView().moveLeft();
            return true;
        }

        return super.onLeftClick();
    }

    @Override
    public boolean onRightClick() {
        if (getDisplayView().isEditMode() && isMatrixFocused()) {
            getDisplayView().moveRight();
            return true;
        }

        return super.onRightClick();
    }

    @Override
    public boolean onClearClick() {
        // Editing ends before the base clear runs. This happens only with auto-store on and either
        // the matrix focused or the input empty.
        if (isAutoStoreEnabled() && (isMatrixFocused() || input.isEmpty())) {
            getDisplayView().setEditMode(false);
        }

        super.onClearClick();

        // reset to normal output mode
        setDisplayMode(DisplayMode.NORMAL);
        refreshDisplay();

        return false;
    }

    @Override
    public void onDecimalClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
        } else {
            super.onDecimalClick();
        }
    }

    /**
     * Shows the {@code Matrix} hint after the display is reset.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();

        // The hint needs all three conditions: not editing, empty input, and showsMatrixHint()
        // true.
        if (!getDisplayView().isEditMode() && getCurrentCell().isEmpty() && showsMatrixHint()) {
            // show the 'choose matrix' hint when the input screen is empty
            getDisplayView().showResult(new PairResult(new Cell(new Token[]{new StringToken("Matrix")})));
        }
    }

    /**
     * Returns the bound basic controller.
     *
     * @return the bound {@link MatrixBase.MatrixController}.
     */
    @Override
    public MatrixBase.MatrixController getMatrixController() {
        return getPresenter();
    }

    @Override
    public boolean onSinClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onSinClick();
    }

    @Override
    public boolean onCosClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onCosClick();
    }

    @Override
    public boolean onTanClick() {
        if (getDisplayView().isEditMode()) {
            rejectWhileEditing();
            return false;
        }

        return super.onTanClick();
    }

    /**
     * Replaces the input with the current result.
     */
    @Override
    protected void showAnswer() {
        // While editing, no answer is shown and the input is left unchanged.
        if (getDisplayView().isEditMode()) {
            // not allowed while the matrix editor is active
            return;
        }

        // A matrix result replaces the input with a single Ans token. The cursor is placed after
        // it, at index 1.
        if (lastResult instanceof MatrixResult) {
            // put the Ans token in the input so it can be used in further computations
            input.clear();
            input.add(MatrixTokenFactory.newAns());
            getDisplayView().setCursorIndex2(1);
        } else {
            super.showAnswer();
        }
    }

    /**
     * Specifies to show the {@code Matrix} hint when the screen is empty.
     */
    protected boolean showsMatrixHint() {
        return true;
    }

    @Override
    public boolean onKeyClick(View v) {
        // Returning false here skips the base key handling, so the clear key does nothing while a
        // focused matrix is being edited.
        if (v.getId() == R.id.btn_clear && getDisplayView().isEditMode() && isMatrixFocused()) {
            // prevent the user from clearing the input screen
            return false;
        }

        return super.onKeyClick(v);
    }
}
