package casio.view.button;

/**
 * The kind of a key in a built keypad, which decides the layout its button is inflated from.
 */
public enum KeyCategory {
    main,
    secondary,
    operator,
    shift,
    alpha,
    clear,
    direction
}
