package casio.calculator.matrix;

import casio.calculator.keyboard.KeyboardHost;

/**
 * Gives access to the matrix view and controller.
 */
public interface MatrixHost extends KeyboardHost {
    MatrixBase.MatrixView getMatrixView();

    MatrixBase.MatrixController getMatrixController();
}
