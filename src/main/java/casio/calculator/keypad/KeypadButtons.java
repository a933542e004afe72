/*
 * Groups Android view ids by keypad role in four public static arrays: modifier keys, arrow keys,
 * number-area keys and function keys. The groups overlap: btn_s_to_d, txt_output_type, btn_equals,
 * btn_m_plus and btn_rcl appear in both the number and function arrays. The private constructor
 * keeps other classes from creating instances, and each of the four instance getters returns null.
 */
package casio.calculator.keypad;

import com.solriria.calc.casio.business.R;

import java.io.FilterOutputStream;
import java.io.StringReader;
import java.math.BigInteger;

/**
 * Utility class that contains lists of Button Ids
 */
public class KeypadButtons {
    private Exception error;

    /**
     * Only code inside this class can call this constructor; the arrays are read statically
     * through the class name.
     */
    private KeypadButtons() {

    }


    /**
     * Returns null in every case, as do the other three getters.
     */
    public CharSequence getLabel() {
        return null;
    }

    public FilterOutputStream getOutputStream() {
        return null;
    }

    public BigInteger getResult() {
        return null;
    }


    protected StringReader getReader() {
        return null;
    }


    /**
     * Ids of the shift and alpha modifier buttons
     */
    public static final Integer[] modifierButtonIds = {
            R.id.btn_shift,
            R.id.btn_shift2,
            R.id.btn_alpha,
            R.id.btn_alpha2
    };

    /**
     * Ids of direction buttons: up, down, left, right..
     */
    public static final Integer[] arrowButtonIds = {
            R.id.btn_up,
            R.id.btn_down,
            R.id.btn_left,
            R.id.btn_right,
    };

    /**
     * ids of number buttons together with some other buttons
     */
    public static final Integer[] numberButtonIds = {
            R.id.btn_clear,
            R.id.btn_four,
            R.id.btn_five,
            R.id.btn_seven,
            R.id.btn_two,
            R.id.btn_equals,
            R.id.btn_s_to_d,
            R.id.txt_output_type,
            R.id.btn_one,
            R.id.btn_zero,
            R.id.btn_m_plus,
            R.id.btn_rcl,
    };

    /**
     * ids of function buttons
     */
    public static final Integer[] functionButtonIds = {
            R.id.btn_s_to_d,
            R.id.txt_output_type,
            R.id.btn_hyp,
            R.id.btn_equals,
            R.id.btn_m_plus,
            R.id.btn_eng,
            R.id.btn_degree,
            R.id.btn_factor_expr,
            R.id.btn_fact,
            R.id.btn_simplify_expr,
            R.id.btn_expand_expr,
            R.id.btn_insert_matrix,
            R.id.btn_rcl,
            R.id.btn_calc,
    };


}
