/*
 * Declares getters and setters for how numbers are shown: a display mode with an optional digit
 * count, radix, scale, exponent digits, separators, and label, prefix and suffix text.
 */
package casio.settings;

import casio.format.DisplayMode;

public interface NumberFormatSettings {
    DisplayMode getDisplayMode();

    void setDisplayMode(DisplayMode mode);

    void setDisplayModeWithDigits(DisplayMode mode, int digits);

    void setLabel(String label);

    int getDigits();

    void setPrefix(String prefix);

    int getRadix();

    void setSuffix(String suffix);

    int getScale();

    int getExponentDigits();

    boolean isEnabled();

    Character getGroupSeparator();

    char getDecimalSeparator();

    Character getExponentSeparator();

    boolean isComplex();

}
