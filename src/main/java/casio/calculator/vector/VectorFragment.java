/*
 * Adapts the matrix screen to vector mode. While the matrix view is in edit mode, each arrow key
 * inserts a fixed vector from VectorFactory and the key goes no further. Outside edit mode the
 * keys fall through to the matrix screen. onMenuClick and onShiftMenuClick open VectorMenu with
 * help false and true. The answer key inserts the vector answer token when the last result was a
 * matrix.
 */
package casio.calculator.vector;

import android.view.View;

import casio.calculator.menu.statistics.MenuBase;
import casio.calculator.picker.matrix.MatrixScreen;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.e.a.result.MatrixResult;
import casio.e.a.result.PairResult;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.vector.VectorFactory;

import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class VectorFragment extends MatrixScreen {
    protected CharSequence label;

    protected String key;

    public ThreadLocal threadLocal;

    public DataOutputStream outputStream;

    @Override
    public boolean onLeftClick() {
        // In edit mode, left loads vector A and right vector B, and the key is not passed on.
        if (getMatrixView().isEditMode()) {
            insertMatrix(VectorFactory.createEmptyVector());
            return false;
        }
        return super.onLeftClick();
    }

    @Override
    public boolean onRightClick() {
        // Right, up and down follow the same rule, with createVectorB, createVectorC and
        // createVectorD.
        if (getMatrixView().isEditMode()) {
            insertMatrix(VectorFactory.createVectorB());
            return false;
        }
        return super.onRightClick();
    }

    @Override
    public boolean onUpClick() {
        if (getMatrixView().isEditMode()) {
            insertMatrix(VectorFactory.createVectorC());
            return false;
        }
        return super.onUpClick();
    }

    @Override
    public boolean onDownClick() {
        if (getMatrixView().isEditMode()) {
            insertMatrix(VectorFactory.createVectorD());
            return false;
        }
        return super.onDownClick();
    }


    @Override
    protected Mode getMode() {
        return BuiltInMode.VECTOR;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // When not editing and the current cell is empty, the matrix view shows a placeholder
        // result reading "Vector".
        if (!getMatrixView().isEditMode() && getCurrentCell().isEmpty()) {
            getMatrixView().showResult(new PairResult(new Cell(new Token[]{new StringToken("Vector")})));
        }
    }

    @Override
    public boolean onMenuClick(View v) {
        MenuBase menuBase = new VectorMenu(presenter, false);
        menuBase.show(this, v);
        return false;
    }

    @Override
    protected void showAnswer() {
        // In edit mode the answer key does nothing.
        if (getMatrixView().isEditMode()) {
            return;
        }
        // After a matrix result, the input line is replaced by the single token from
        // VectorFactory.getAnswer, so the cursor index 1 sits just past that token.
        if (lastResult instanceof MatrixResult) {
            Cell input2 = this.input;
            input2.clear();
            input2.add(VectorFactory.getAnswer());
            display.setCursorIndex2(1);
            return;
        }
        super.showAnswer();
    }

    protected Number getNumber() {
        return null;
    }

    public IncompatibleClassChangeError getIncompatibleError() {
        return null;
    }

    protected InputStreamReader createReader() {
        return null;
    }

    @Override
    public boolean handleBackPress() {
        // Back only resets state and returns false.
        resetState();
        return false;
    }

    @Override
    public boolean onShiftMenuClick(View v) {
        MenuBase menuBase = new VectorMenu(presenter, true);
        menuBase.show(this, v);
        return false;
    }

    protected Runtime getRuntime() {
        return null;
    }
}
