package casio.calculator.stat;

import casio.calculator.matrix.MatrixHost;
import casio.calculator.expression.RegressionType;

/**
 * Statistics screen contract. It adds the current regression mode and the data actions to the
 * matrix host.
 */
public interface StatView extends MatrixHost{
    /**
     * set new stat mode
     *
     * @param statMode - stat mode
     */
    void setStatMode(RegressionType statMode);

    void clearData();

    void calculateSingleVar();

    void calculatePairedVar();

    void calculateRegression();

    /**
     * update stat mode, switch to edit mode
     * and reset the input matrix
     *
     * @param mode - stat mode
     */
    void updateStatMode(RegressionType mode);

    /**
     * get current stat mode
     *
     * @return - stat mode enum
     */
    RegressionType getStatMode();

    void clearEntries();
}
