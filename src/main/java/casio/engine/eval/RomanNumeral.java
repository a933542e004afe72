/*
 * Checks on construction that a whole number is from 1 to 3999, and on toString writes it as a
 * Roman numeral. It does this by greedy subtraction over a descending table of values.
 */
package casio.engine.eval;

/**
 * A whole number from 1 to 3999 written in Roman numerals.
 */
public class RomanNumeral {
    /**
     * VALUES pairs with LETTERS index by index, largest first; the subtractive pairs such as 900
     * and 4 keep the greedy loop from repeating a letter four times.
     */
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] LETTERS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private final int value;

    public RomanNumeral(int value) {
        if (value < 1 || value > 3999) {
            throw new NumberFormatException("Value of RomanNumeral must be between 1 and 3999");
        }
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int rest = value;
        // For 1994: M leaves 994, CM leaves 94, XC leaves 4 and IV leaves 0, giving MCMXCIV.
        for (int i = 0; i < VALUES.length; i++) {
            while (rest >= VALUES[i]) {
                builder.append(LETTERS[i]);
                rest -= VALUES[i];
            }
        }
        return builder.toString();
    }
}
