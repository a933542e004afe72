package casio.operators;

/**
 * The number bases of BASE-N mode. Saved by name.
 */
public enum NumberBase {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);

    private final int radix;

    NumberBase(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }

    public boolean isValidDigit(char c) {
        return Character.digit(c, radix) >= 0;
    }
}
