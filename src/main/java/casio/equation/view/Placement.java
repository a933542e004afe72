/*
 * Five placement choices; LinearGroup holds one, NONE by default, set through setPlacement.
 */
package casio.equation.view;

public enum Placement {
    NONE,
    TOP_OF_PREVIOUS,
    TOP_OF_NEXT,
    BELOW_THE_NEXT,
    BELOW_THE_PREVIOUS
}
