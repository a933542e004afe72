package casio.view.button;

/**
 * The state the keys are in: NORMAL, after SHIFT, after ALPHA, or after STO (store to a variable).
 */
public enum CommandMode {
    NORMAL,
    SHIFT,
    ALPHA,
    STORE
}
