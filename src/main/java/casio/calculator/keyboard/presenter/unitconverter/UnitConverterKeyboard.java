package casio.calculator.keyboard.presenter.unitconverter;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.label.base.BaseKeyboard;

/**
 * The keys of the unit converter mode: a value is typed with the calculator's keys.
 */
public class UnitConverterKeyboard extends BaseKeyboard {
    public UnitConverterKeyboard(BaseKeyboardFragment fragment) {
        super(fragment);
    }
}
