package casio.calculator.keyboard;

import casio.calculator.keyboard.label.KeyboardPresenter;
import casio.calculator.mode.Mode;

/**
 * Factory that responsible for which keyboard displayed.
 */
interface KeyboardProvider {

    /**
     * Get id of special simple keyboard.
     *
     * @return keyboard layout resource id
     */
    int getSimpleKeyboardId();

    /**
     * Create KeyboardPresenter for the given keyboard fragment and mode.
     *
     * @param keyboardFragment the fragment that manage keyboard
     * @param currentMode      current mode
     * @return keyboard presenter
     */
    KeyboardPresenter createPresenter(BaseKeyboardFragment keyboardFragment, Mode currentMode);

    /**
     * Get keyboard layout resource id.
     *
     * @return keyboard layout resource id
     */
    int getKeyboardLayoutId();
}
