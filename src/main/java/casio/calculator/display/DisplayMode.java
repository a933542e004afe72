package casio.calculator.display;

/**
 * Describe the current display state
 */

public enum DisplayMode {
    /**
     * One of these is stored as the mode in DisplayInfo.
     */
    NORMAL,

    EVAL_RESULT,

    SOLVE_RESULT
}
