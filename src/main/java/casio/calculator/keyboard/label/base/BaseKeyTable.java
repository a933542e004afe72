/*
 * Supplies a ButtonLabel for each known key id through a single switch that getLabel and
 * keyDefinition both reach, so a subclass that overrides keyDefinition also changes what getLabel
 * returns. Each label is built from one to three resource ids, string or drawable, and a few keys
 * pass null as the second of three. Every call builds a new ButtonLabel rather than reusing one.
 * Several second labels line up with the shift sequences KeyMapper sends, and ids with no case
 * yield null.
 */
package casio.calculator.keyboard.label.base;

import com.solriria.calc.casio.business.R;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.calculator.keyboard.label.LabelProvider;

/**
 * The labels of the keys of the natural-display keyboard, each in its NORMAL, SHIFT and ALPHA
 * mode, matching the commands {@link BaseKeyboard} gives the keys.
 */
public class BaseKeyTable implements LabelProvider {
    protected final BaseKeyboardFragment fragment;

    /**
     * Stores the fragment as given; no check is made, so a null fragment is accepted.
     */
    public BaseKeyTable(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the id unchanged and returns whatever keyDefinition gives, null included.
     */
    @Override
    public ButtonLabel getLabel(int id) {
        return keyDefinition(id);
    }

    /**
     * The label of a key; null for a key that keeps the text of its layout.
     */
    public ButtonLabel keyDefinition(int id) {
        // One case per key id; each hit constructs a fresh ButtonLabel from between one and three
        // resource ids.
        switch (id) {
            case R.id.btn_shift:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_left:
                // The left and right arrows, like fraction and square root below, pass drawable
                // ids where the other keys pass string ids.
                return new ButtonLabel(R.drawable.ic_left_arrow_24);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_right_arrow_24);
            case R.id.btn_up:
                // Up carries a second label for history, while down has only its arrow.
                return new ButtonLabel(R.string.keyboard_up_arrow, R.string.keyboard_action_history);
            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode, R.string.keyboard_action_setup);
            case R.id.btn_main_keyboard:
                return new ButtonLabel(R.string.keyboard_previous_page);
            case R.id.btn_secondary_keyboard:
                return new ButtonLabel(R.string.keyboard_next_page);
            case R.id.btn_calc:
                // From here on, two-argument keys pair a main label with a second one, for example
                // log10 with ten-power and ln with exp.
                return new ButtonLabel(R.string.keyboard_action_calc, R.string.keyboard_action_options);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_function_defined_integrate, R.string.keyboard_function_derivative);
            case R.id.btn_reciprocal:
                // Factorial as the second label of reciprocal lines up with KeyMapper, which
                // answers '!' by pressing shift and then this key.
                return new ButtonLabel(R.string.keyboard_function_reciprocal, R.string.keyboard_operator_factorial);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_function_sum);
            case R.id.btn_frac:
                return new ButtonLabel(R.drawable.ic_function_fraction);
            case R.id.btn_sqrt:
                return new ButtonLabel(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square, R.string.keyboard_function_cube);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_operator_power, R.string.keyboard_function_surd);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log10, R.string.keyboard_ten_power);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_function_ln, R.string.keyboard_function_exp);
            case R.id.btn_neg:
                // The keys from neg to tan take a third argument, running through the variable
                // labels A to F in the order the cases appear.
                return new ButtonLabel(R.string.keyboard_operator_negative, R.string.keyboard_operator_polar,
                        R.string.keyboard_variable_a);
            case R.id.btn_degree:
                // Degree passes null as its second argument and still sets a third; eng and ans
                // below do the same.
                return new ButtonLabel(R.string.keyboard_function_degree, null, R.string.keyboard_variable_b);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_hyp, R.string.keyboard_function_abs,
                        R.string.keyboard_variable_c);
            // Sin, cos and tan each put their inverse function in the second position.
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_rcl:
                // Recall carries store and clear-variable as its further labels, and M+ below
                // carries M- and M recall the same way.
                return new ButtonLabel(R.string.keyboard_action_recall, R.string.keyboard_action_store,
                        R.string.keyboard_action_clear_variable);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng, null, R.string.keyboard_constant_imaginary);
            case R.id.btn_open_parentheses:
                // Percent as the second label here matches KeyMapper sending shift plus this key
                // for '%'.
                return new ButtonLabel(R.string.keyboard_open_parentheses, R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_x);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator,
                        R.string.keyboard_variable_y);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction, R.string.keyboard_variable_m);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus, R.string.keyboard_m_recall);
            // Among the digits only seven and eight carry a second label, for constants and
            // conversions.
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven, R.string.keyboard_constants);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight, R.string.keyboard_conversions);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, R.string.keyboard_operator_permutation);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, R.string.keyboard_operator_combination);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator);
            case R.id.btn_exp:
                // Exp lists pi and e as its second and third labels.
                return new ButtonLabel(R.string.keyboard_operator_exp, R.string.keyboard_constant_pi,
                        R.string.keyboard_constant_e);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans, null, R.string.keyboard_variable_pre_ans);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
        }
        // Ids with no case, including 0 or an id from another layout, fall through to null.
        return null;
    }
}
