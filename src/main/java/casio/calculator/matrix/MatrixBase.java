package casio.calculator.matrix;

import casio.calculator.CalculatorContract;
import casio.matrix.token.AbstractMatrixToken;

import java.io.CharConversionException;
import java.io.File;
import java.io.ObjectOutputStream;

public class MatrixBase {
    protected CharConversionException ioError;
    private StackOverflowError overflow;

    private Long counter() {
        return null;
    }

    public File file() {
        return null;
    }

    protected ObjectOutputStream outputStream() {
        return null;
    }

    public static interface MatrixController extends CalculatorContract.BasePresenter {
        MatrixView getView();
    }

    public static interface MatrixView extends CalculatorContract.BaseView, MatrixNavigator {
        void setMatrix(AbstractMatrixToken matrix);

        /**
         * Switches the matrix display into or out of edit mode.
         *
         * @param b- true to edit mode, false if not
         */
        void setEditMode(boolean b);

        boolean isEditMode();

        AbstractMatrixToken getMatrix();

        /**
         * Selects a cell of the matrix (the first one, unless one is selected) or clears the
         * selection.
         */
        void setSelected(boolean selected);
    }
}
