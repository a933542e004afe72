/*
 * Supplies the programmer-mode key faces: getLabel switches on a key's view id and builds a new
 * ButtonLabel on each call, with arguments in main, SHIFT, ALPHA order. The ids keep the layout's
 * key names while the labels give the keys bit-operator, base, hex-digit and bit-width meanings,
 * so a key's name often says nothing about its face. Every branch, the default included, returns a
 * new object, so callers never get null.
 */
package casio.calculator.keyboard.label.programmer;

import casio.calculator.keyboard.label.ButtonLabel;
import casio.calculator.keyboard.label.LabelProvider;

import com.solriria.calc.casio.business.R;

import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;

class KeyboardLabelProvider implements LabelProvider
{
    public InternalError internalError;

    @Override
    public ButtonLabel getLabel(int id)
    {
        // Nothing is cached: two calls for the same id give two separate objects with the same
        // contents.
        switch (id)
        {
            // OR on the normal layer and NOR under SHIFT; the two int ids box and resolve to the
            // Object, Object constructor, which leaves ALPHA null and the key enabled.
            case R.id.btn_defined_integrate:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_or,
                        R.string.keyboard_bit_operator_nor
                );
            case R.id.btn_calc:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_and,
                        R.string.keyboard_bit_operator_nand
                );
            case R.id.btn_reciprocal:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_xor,
                        R.string.keyboard_bit_operator_xnor
                );
            // The one-argument form sets only the normal face, with no SHIFT or ALPHA label.
            case R.id.btn_log_n:
                return new ButtonLabel(
                        R.string.keyboard_operator_bit_not
                );
            case R.id.btn_s_to_d:
                return new ButtonLabel(
                        R.string.keyboard_operator_shift_left
                );
            // ProgrammerKeyboardPresenter binds SHIFT on this key to insert the unsigned
            // shift-right operator token, which matches the SHIFT face here.
            case R.id.btn_m_plus:
                return new ButtonLabel(
                        R.string.keyboard_operator_shift_right,
                        R.string.keyboard_operator_ushift_right
                );

            // Both SHIFT ids fall through to one label, and so do both ALPHA ids below, so each
            // pair shows the same face.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);

            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);
            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);
            // The arrows store drawable ids rather than string ids, in the same Integer slot.
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_left_arrow_24);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_right_arrow_24);

            // Hex digits A to F sit on former scientific keys: btn_neg shows A, btn_degree B,
            // btn_hyp C, btn_sin D, btn_cos E and btn_tan F.
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_digit_a);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);

            case R.id.btn_hyp:
                return new ButtonLabel(
                        R.string.keyboard_digit_c,
                        R.string.keyboard_function_abs
                );

            // SHIFT is null and ALPHA is set, so the random-integer function appears only on the
            // ALPHA layer.
            case R.id.btn_decimal_separator:
                return new ButtonLabel(
                        R.string.keyboard_decimal_separator,
                        null,
                        R.string.keyboard_function_random_int
                );

            // Base keys: btn_square shows decimal, btn_power hex, btn_log10 binary and btn_ln
            // octal.
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);
            // The main face is a drawable while SHIFT and ALPHA are strings; this works because
            // each slot is typed Object.
            case R.id.btn_frac:
                return new ButtonLabel(
                        R.drawable.ic_function_power,
                        R.string.keyboard_function_square,
                        R.string.keyboard_function_cube
                );
            case R.id.btn_sqrt:
                return new ButtonLabel(
                        R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt,
                        R.string.keyboard_function_surd
                );
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_base_hex);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);

            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_digit_b);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_digit_d);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);

            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_digit_e);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_digit_f);

            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            // Each operator key carries a number-theory function on ALPHA only: divide has LCM,
            // multiply GCD, minus floor and plus ceiling.
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, null, R.string.keyboard_function_lcm);

            // The SHIFT slot holds literal text, not a resource id; the 8, 16, 32 and 64 bit texts
            // on keys 1 to 4 match the widths that ProgrammerKeyboardPresenter sets under SHIFT on
            // those keys.
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit");
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, null, R.string.keyboard_function_gcd);

            // Passing null for ALPHA explicitly gives the same result as the two-argument form
            // used for key 4.
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit", null);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit", null);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit", null);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, null, R.string.keyboard_function_floor);

            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, null, R.string.keyboard_function_ceiling);

            // Unknown ids get empty text in all three slots rather than null.
            default:
                return new ButtonLabel(
                        "",
                        "",
                        ""
                );
        }
    }

    private Double getDoubleValue()
    {
        return null;
    }

    protected MappedByteBuffer buffer;
    protected Double cachedDouble;
    private IntBuffer intBuffer;
}
