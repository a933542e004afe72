/*
 * Turns a hardware key press into the calculator key ids to press, in order. Delete, clear, enter
 * and arrow keys are matched by key code first. Any other key is matched by the character its
 * event produces, and a key with no match yields null.
 */
package casio.calculator.keyboard.input.mapping;

import android.view.KeyEvent;

import com.solriria.calc.casio.business.R;

/**
 * Maps the keys of a hardware keyboard to the calculator keys they press.
 */
public class KeyMapper {
    private static final KeyMapper INSTANCE = new KeyMapper();

    /**
     * Indexed by digit value, so DIGITS[d] is the key for digit d.
     */
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    public static KeyMapper getInstance() {
        return INSTANCE;
    }

    /**
     * The ids of the calculator keys to press in order for a key, or null for a key that means
     * nothing to the calculator.
     */
    public int[] find(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                return new int[]{R.id.btn_delete};
            case KeyEvent.KEYCODE_ESCAPE:
            case KeyEvent.KEYCODE_CLEAR:
                return new int[]{R.id.btn_clear};
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return new int[]{R.id.btn_equals};
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return new int[]{R.id.btn_left};
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return new int[]{R.id.btn_right};
            case KeyEvent.KEYCODE_DPAD_UP:
                return new int[]{R.id.btn_up};
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return new int[]{R.id.btn_down};
        }
        // A null event gives 0, which matches no case, so find returns null for any key code not
        // listed above.
        int c = event == null ? 0 : event.getUnicodeChar();
        // For example '7' (55) minus '0' (48) gives index 7, which is btn_seven.
        if (c >= '0' && c <= '9') return new int[]{DIGITS[c - '0']};
        switch (c) {
            case '+':
                return new int[]{R.id.btn_add};
            case '-':
                return new int[]{R.id.btn_subtract};
            case '*':
                return new int[]{R.id.btn_multiply};
            case '/':
                return new int[]{R.id.btn_divied};
            case '^':
                return new int[]{R.id.btn_power};
            case '.':
            // Both period and comma press the decimal separator.
            case ',':
                return new int[]{R.id.btn_decimal_separator};
            case '(':
                return new int[]{R.id.btn_open_parentheses};
            case ')':
                return new int[]{R.id.btn_closed_parentheses};
            case '=':
                return new int[]{R.id.btn_equals};
            // These two-key sequences press shift and then the key whose second label in
            // BaseKeyTable is factorial for '!' and percent for '%'.
            case '!':
                return new int[]{R.id.btn_shift, R.id.btn_reciprocal};
            case '%':
                return new int[]{R.id.btn_shift, R.id.btn_open_parentheses};
        }
        return null;
    }
}
