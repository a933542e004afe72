/*
 * Package-private final holder of a volatile error and a dialog field.
 */
package casio.calculator.buttons;

import casio.base.FunctionsHelpDialog;

final class ButtonDisplayState {
    volatile NoClassDefFoundError loadError;
    public FunctionsHelpDialog formatter;
}
