/*
 * A mutable set of status-bar indicator flags plus the current formula mode, which the display
 * fragment's updateStatus reads to show or hide each indicator and set the mode label. Every flag
 * starts false and the formula starts null, so a fresh instance hides every indicator and leaves
 * the mode label empty. The setters return this so that callers can chain them.
 */
package casio.calculator.display;

import casio.calculator.mode.Mode;

import java.io.FileDescriptor;

/**
 * Hold flag of display
 */

public class DisplayFlags {
    private boolean shiftVisible = false;
    private boolean alphaVisible = false;
    private boolean storeVisible = false;
    private boolean rclVisible = false;
    private boolean mValueVisible = false;
    private boolean historyUpVisible = false;
    private boolean historyDownVisible = false;
    private boolean dispIndicatorVisible = false;

    private Mode formula;

    private FileDescriptor getDescriptor() {
        return null;
    }

    /**
     * Each setter only stores its argument and does no checks, so flags can be set in any order
     * and a repeated call overwrites the earlier value.
     */
    public DisplayFlags setShiftVisible(boolean visible) {
        this.shiftVisible = visible;
        return this;
    }

    public boolean isShiftVisible() {
        return shiftVisible;
    }

    public DisplayFlags setAlphaVisible(boolean alphaVisible) {
        this.alphaVisible = alphaVisible;
        return this;
    }

    public boolean isAlphaVisible() {
        return alphaVisible;
    }

    public DisplayFlags setStoreVisible(boolean storeVisible) {
        this.storeVisible = storeVisible;
        return this;
    }

    public boolean isStoreVisible() {
        return storeVisible;
    }

    public DisplayFlags setRclVisible(boolean rclVisible) {
        this.rclVisible = rclVisible;
        return this;
    }

    public boolean isRclVisible() {
        return rclVisible;
    }

    public DisplayFlags setMValueVisible(boolean mValueVisible) {
        this.mValueVisible = mValueVisible;
        return this;
    }

    public boolean isMValueVisible() {
        return mValueVisible;
    }

    public DisplayFlags setHistoryUpVisible(boolean historyUpVisible) {
        this.historyUpVisible = historyUpVisible;
        return this;
    }

    public boolean isHistoryUpVisible() {
        return historyUpVisible;
    }

    public DisplayFlags setHistoryDownVisible(boolean historyDownVisible) {
        this.historyDownVisible = historyDownVisible;
        return this;
    }

    public boolean isHistoryDownVisible() {
        return historyDownVisible;
    }

    /**
     * A null formula is allowed; updateStatus then shows an empty mode label.
     */
    public DisplayFlags setFormula(Mode formula) {
        this.formula = formula;
        return this;
    }

    public Mode getFormula() {
        return formula;
    }

    /**
     * Unlike the other setters, this returns void, so it cannot be used inside a chain and must be
     * a separate statement.
     */
    public void setDispIndicatorVisible(boolean visible) {
        this.dispIndicatorVisible = visible;
    }

    public boolean isDispIndicatorVisible() {
        return dispIndicatorVisible;
    }

    protected Error getError() {
        return null;
    }
}
