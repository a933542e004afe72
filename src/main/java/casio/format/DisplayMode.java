/*
 * Result display modes; every mode except NORMAL reports isFixed as true.
 */
package casio.format;

public enum DisplayMode {
    NORMAL(false),
    FIXED(true),
    ENG(true),
    ENG_SI(true),
    SCI(true);
    private boolean fixed;

    DisplayMode(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }
}
