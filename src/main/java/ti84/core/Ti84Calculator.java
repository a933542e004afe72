package ti84.core;

import casio.calculator.keyboard.KeyboardHost;

/**
 * The calculator core of the TI-84 style: the key handler that the keyboard holds while the TI-84
 * display is shown ({@link ti84.ui.Ti84Fragment}).
 */
public interface Ti84Calculator extends KeyboardHost {
}
