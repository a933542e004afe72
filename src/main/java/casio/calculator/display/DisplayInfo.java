/*
 * A Serializable snapshot of the input display. It holds the expression, the cursor index and
 * enabled flag, the last output result, the display mode, the gesture, scroll and fullscreen
 * switches, and the cursor command mode. Each accessor only stores or returns its field without
 * checks, so null values are kept as given. Until they are set, the int is 0, the booleans are
 * false and the references are null.
 */
package casio.calculator.display;

import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.view.button.CommandMode;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Hold the information of the input display
 */

public class DisplayInfo implements Serializable {

    private Cell expression;
    private int cursorIndex;
    private boolean cursorEnabled;
    private OutputResult lastResult;
    private DisplayMode mode;
    private boolean gestureEnabled;
    private boolean scrollable;
    private boolean fullscreen;
    private CommandMode cursorState;

    /**
     * These public fields are read and written directly, without accessors, and are not part of
     * toString.
     */
    public Comparable comparableKey;
    public FilterOutputStream filterStream;
    public OutputStream outputStream;
    private ClassCircularityError lastCircularityError;

    private InstantiationException createException() {
        return null;
    }

    /**
     * Any int is accepted, including negative or out-of-range values; keeping it in range is left
     * to whoever applies it to a view.
     */
    public void setCursorIndex(int index) {
        cursorIndex = index;
    }

    public void setExpression(Cell expression) {
        this.expression = expression;
    }

    public void setMode(DisplayMode mode) {
        this.mode = mode;
    }

    public void setResult(OutputResult result) {
        this.lastResult = result;
    }

    public void setCursorState(CommandMode state) {
        this.cursorState = state;
    }

    public void setCursorEnabled(boolean set) {
        this.cursorEnabled = set;
    }

    public boolean isCursorEnabled() {
        return cursorEnabled;
    }

    public OutputResult getResult() {
        return lastResult;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public Cell getExpression() {
        return expression;
    }

    public void setGestureEnabled(boolean enable) {
        this.gestureEnabled = enable;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setFullscreen(boolean flag) {
        this.fullscreen = flag;
    }

    public CommandMode getCursorState() {
        return cursorState;
    }

    public DisplayMode getMode() {
        return mode;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    @Override
    public String toString() {
        // Prints only the expression, cursor index, enabled flag and last result; the mode,
        // switches and cursor state are left out.
        return "DisplayInfo{" +
                "expression=" + expression +
                ", cursorIndex=" + cursorIndex +
                ", cursorEnable=" + cursorEnabled +
                ", lastResult=" + lastResult +
                '}';
    }
}
