/*
 * Maps each keyboard button id to the captions shown on that key, overriding the base table for
 * the keys this keyboard relabels and falling back to BaseKeyTable for every other id. The
 * captions in each ButtonLabel here line up with the NORMAL, SHIFT and ALPHA commands that
 * KeyboardBinder attaches to the same key, so a change on one side must be mirrored on the other.
 * Two keys borrow another key's base captions, matching the way KeyboardBinder moves command sets
 * between those keys.
 */
package casio.calculator.keyboard2;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.calculator.keyboard.label.base.BaseKeyTable;

import com.solriria.calc.casio.business.R;

import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;

public class KeyTable extends BaseKeyTable {
    public IndexOutOfBoundsException indexError;
    protected Throwable failure;
    protected Long cachedValue;
    private BufferUnderflowException underflow;

    public KeyTable(BaseKeyboardFragment mContext) {
        super(mContext);
    }

    /**
     * @param btnId id button
     * @return id label
     */
    @Override
    public ButtonLabel keyDefinition(int btnId) {
        // Any id not listed falls to the default branch and gets exactly what
        // BaseKeyTable.keyDefinition returns for it.
        switch (btnId) {
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses,
                        R.string.keyboard_function_abs,
                        R.string.keyboard_variable_x);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        R.string.keyboard_variable_y
                );

            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_z);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative,
                        R.string.keyboard_function_log10,
                        R.string.keyboard_variable_a);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_store,
                        R.string.keyboard_action_recall,
                        R.string.keyboard_action_clear_variable);
            // The reciprocal key shows the base captions of the defined-integrate key, pairing
            // with setupReciprocalButton; the call goes to super so it does not re-enter this
            // switch and pick up the remapped entry below.
            case R.id.btn_reciprocal:
                return super.keyDefinition(R.id.btn_defined_integrate);
            // The defined-integrate key takes the base calc captions; calling this.keyDefinition
            // instead would return this class's calc entry, the options caption.
            case R.id.btn_defined_integrate:
                return super.keyDefinition(R.id.btn_calc);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square,
                        R.string.keyboard_function_cube,
                        R.string.keyboard_function_cot);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans,
                        R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_pre_ans);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial,
                        R.string.keyboard_variable_c);
            // Only a NORMAL caption: the empty strings match setupCalcButton, which registers a
            // NORMAL command alone.
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_action_options, "", "");
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_operator_power,
                        R.string.keyboard_function_surd,
                        R.string.keyboard_function_arccot);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_constant_imaginary);
            // The unshifted caption is the X variable because setupLogNButton's NORMAL command
            // inserts the X token.
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_variable_x, R.string.keyboard_function_sum, R.string.keyboard_function_product);
            // Two captions only, since setupLog10Button binds NORMAL and SHIFT commands and no
            // ALPHA one.
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_ten_power);
            default:
                return super.keyDefinition(btnId);
        }
    }

    public InputStream openStream() {
        return null;
    }

    protected FloatBuffer getFloatBuffer() {
        return null;
    }
}
