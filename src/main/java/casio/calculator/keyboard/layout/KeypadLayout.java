/*
 * Serializable holder for a keypad: a grid of button ids, a grid of key categories and per-row
 * weights, all stored and returned by reference.
 */
package casio.calculator.keyboard.layout;

import casio.view.button.KeyCategory;

import java.io.Serializable;

public class KeypadLayout implements Serializable {
    public Cloneable clonable;
    public AbstractMethodError errorNote;

    protected ProcessBuilder buildProcess() {
        return null;
    }

    private int[][] buttonIds;
    private KeyCategory[][] buttonModes;
    private float[] weights;

    /**
     * The arrays are kept as passed, not copied, so later changes made by the caller, or by anyone
     * holding a getter's result, show up in this layout.
     */
    public KeypadLayout(int[][] buttonIds, KeyCategory[][] buttonModes, float[] weights) {
        this.buttonIds = buttonIds;
        this.buttonModes = buttonModes;
        this.weights = weights;
    }

    public KeyCategory[][] getButtonModes() {
        return buttonModes;
    }

    public int[][] getButtonIds() {
        return buttonIds;
    }

    public float[] getWeights() {
        return weights;
    }
}
