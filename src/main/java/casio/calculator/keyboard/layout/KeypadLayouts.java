/*
 * Builds the two keypad layouts as static factories. Each one returns a fresh KeypadLayout from
 * three literal arrays: a grid of R.id button ids by row, a grid of KeyCategory values and a
 * weight array taken from WeightConstants. Because every call allocates new arrays, a caller may
 * change a returned layout without affecting later calls. The remaining instance methods only
 * return null.
 */
package casio.calculator.keyboard.layout;

import com.solriria.calc.casio.business.R;

import java.io.DataInputStream;

import casio.view.button.KeyCategory;

/**
 * Has no state; the layouts are reached through the static methods without an instance.
 */
public class KeypadLayouts {
    /**
     * In the category grid, the first two rows each begin with shift or alpha, then two secondary
     * keys, and end with two direction keys for the arrow buttons; the third row is all secondary.
     * The only weight entry is wideWeight, 1.5.
     */
    public static KeypadLayout scientificLayout() {
        // The arguments are, in order, the button id grid, the category grid and the row weights,
        // matching the KeypadLayout constructor.
        return new KeypadLayout(

                // Buttons
                new int[][]{
                        {
                                R.id.btn_shift,
                                R.id.btn_ti84_mode,
                                R.id.btn_delete,
                                R.id.btn_left,
                                R.id.btn_right
                        },
                        {
                                R.id.btn_alpha,
                                R.id.btn_ti84_vars,
                                R.id.btn_ti84_stat,
                                R.id.btn_up,
                                R.id.btn_down
                        },
                        {
                                R.id.btn_ti84_math,
                                R.id.btn_ti84_apps,
                                R.id.btn_ti84_prgm,
                                R.id.btn_vars
                        }
                },

                // Mode
                new KeyCategory[][]{
                        {
                                KeyCategory.shift,
                                KeyCategory.secondary,
                                KeyCategory.secondary,

                                KeyCategory.direction,
                                KeyCategory.direction
                        },
                        {
                                KeyCategory.alpha,
                                KeyCategory.secondary,
                                KeyCategory.secondary,

                                KeyCategory.direction,
                                KeyCategory.direction
                        },
                        {
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary
                        }
                },

                // Size of each row
                new float[]{
                        WeightConstants.wideWeight,
                }
        );
    }

    /**
     * Basic layout of six rows of four keys. The top row has shift, alpha and the left and right
     * arrows. Rows two and three hold function keys such as calc, integrate, fraction, square
     * root, sine and cosine. Each of the last three rows pairs two digit keys with delete and
     * clear, add and subtract, or multiply and equals.
     */
    public static KeypadLayout basicLayout() {
        // Categories follow the same six-by-four shape: shift, alpha and two directions on top,
        // secondary for both function rows, and main for the digits beside clear or operator keys.
        // The three upper rows get compactWeight, 1.25 × 0.8 ≈ 1.0, and the three lower rows
        // mediumWeight, 1.25, so each lower row has 1.25 times the weight of an upper one.
        return new KeypadLayout(

                // Buttons
                new int[][]{
                        {
                                R.id.btn_shift,
                                R.id.btn_alpha,
                                R.id.btn_left,
                                R.id.btn_right
                        },
                        {
                                R.id.btn_calc,
                                R.id.btn_defined_integrate,
                                R.id.btn_up,
                                R.id.btn_down
                        },
                        {
                                R.id.btn_frac,
                                R.id.btn_sqrt,
                                R.id.btn_sin,
                                R.id.btn_cos
                        },
                        {
                                R.id.btn_eight,
                                R.id.btn_nine,
                                R.id.btn_delete,
                                R.id.btn_clear
                        },
                        {
                                R.id.btn_five,
                                R.id.btn_six,
                                R.id.btn_add,
                                R.id.btn_subtract
                        },
                        {
                                R.id.btn_two,
                                R.id.btn_three,
                                R.id.btn_multiply,
                                R.id.btn_equals
                        }
                },

                // Mode
                new KeyCategory[][]{
                        {
                                // top feature
                                KeyCategory.shift,
                                KeyCategory.alpha,
                                KeyCategory.direction,
                                KeyCategory.direction
                        },
                        {
                                // functions
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary
                        },
                        {
                                // functions
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary,
                                KeyCategory.secondary
                        },
                        {
                                KeyCategory.main,
                                KeyCategory.main,
                                KeyCategory.clear,
                                KeyCategory.clear
                        },
                        {
                                KeyCategory.main,
                                KeyCategory.main,
                                KeyCategory.operator,
                                KeyCategory.operator
                        },
                        {
                                KeyCategory.main,
                                KeyCategory.main,
                                KeyCategory.operator,
                                KeyCategory.operator
                        }
                },

                // Size of each row
                new float[]{
                        WeightConstants.compactWeight,
                        WeightConstants.compactWeight,
                        WeightConstants.compactWeight,
                        WeightConstants.mediumWeight,
                        WeightConstants.mediumWeight,
                        WeightConstants.mediumWeight,
                }
        );
    }

    /**
     * Like getDataStream, getComparable and getLabel below, this returns null without reading any
     * state.
     */
    private Math getMath() {
        return null;
    }

    private DataInputStream getDataStream() {
        return null;
    }

    private Comparable getComparable() {
        return null;
    }

    /**
     * Public but always returns null, so a caller that shows it needs its own fallback label.
     */
    public String getLabel() {
        return null;
    }
}
