/*
 * Supplies fixed default values for the calculator, display, graph and formatting settings. Most
 * getters return constants, and every setter except setComplexMode ignores its argument, so
 * reading a value back after setting it still gives the constant. The complex output format is the
 * only state: setComplexMode stores it, getComplexOutputType returns it, and it starts at COMPLEX.
 * This lets callers get a full set of values without any stored preferences.
 */
package casio.settings;

import android.graphics.Typeface;

import casio.calculator.expression.RegressionType;
import casio.engine.config.AngleUnit;
import casio.engine.config.OutputFormat;
import casio.format.DisplayMode;
import casio.operators.NumberBase;
import casio.operators.OperatorTable;
import casio.ui2.options.OptionsSink;
import ti84.mode.ModeType;

import java.io.FilterWriter;
import java.math.BigInteger;
import java.nio.InvalidMarkException;

public class DefaultSettings implements OptionsSink, SettingsSource {
    protected BigInteger bigValue;
    public InvalidMarkException markError;
    /**
     * Starts at COMPLEX and is the only field any method here reads or writes; setComplexMode
     * changes it and getComplexOutputType returns it.
     */
    private OutputFormat complexMode = OutputFormat.COMPLEX;

    @Override
    public void setModeRange(ModeType mode, int index, int value) {
    }

    @Override
    public void setModeEnabled(ModeType mode, int index, boolean enabled) {
    }

    @Override
    public boolean isMultiLineEnabled() {
        return false;
    }

    @Override
    public void setShowHints(boolean visible) {
    }

    /**
     * Stays 0 whatever setMaxHistory is given, because that setter keeps nothing.
     */
    @Override
    public int getMaxHistory() {
        return 0;
    }

    @Override
    public void setMaxHistory(int value) {
    }

    @Override
    public void setBitWidth(OperatorTable.BitWidth bitWidth) {
    }

    /**
     * Always reports 32 bits, because setBitWidth discards its argument.
     */
    @Override
    public OperatorTable.BitWidth getBitWidth() {
        return OperatorTable.BitWidth.BIT_32;
    }

    /**
     * Returns null rather than a NumberBase, so callers must cope with no number base being set;
     * setNumberFormat does not change this.
     */
    @Override
    public NumberBase getNumberFormat() {
        return null;
    }

    @Override
    public boolean isAutoComplete() {
        return true;
    }

    @Override
    public void setNumberFormat(NumberBase format) {
    }

    @Override
    public void setAutoComplete(boolean enable) {
    }

    @Override
    public boolean isShowHints() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    /**
     * Expression length is capped at 10000, while getMaxDigits below allows 512 digits; the two
     * limits are separate.
     */
    @Override
    public int getMaxLength() {
        return 10000;
    }

    @Override
    public int getMaxDigits() {
        return 512;
    }

    @Override
    public boolean isShowGrid() {
        return false;
    }

    @Override
    public void setAnimated(boolean enabled) {
    }

    @Override
    public boolean isShowAxes() {
        return false;
    }

    @Override
    public boolean isShowLabels() {
        return false;
    }

    @Override
    public int getLineStyle() {
        return 0;
    }

    @Override
    public boolean isSmoothCurves() {
        return false;
    }

    @Override
    public boolean isDrawAnnotations() {
        return false;
    }

    @Override
    public boolean isHighlightSelection() {
        return false;
    }

    /**
     * A size of 32 pairs with the monospace typeface below; neither has a setter here.
     */
    @Override
    public int getFontSize() {
        return 32;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    @Override
    public boolean isLandscapeLocked() {
        return false;
    }

    @Override
    public String getDivisionSymbol() {
        return "/";
    }

    @Override
    public boolean isRoundingEnabled() {
        return false;
    }

    /**
     * Returns value unchanged for any mode, so no range is enforced; for example
     * clampToLimit(mode, -5) gives -5 and clampToLimit(mode, 99999) gives 99999.
     */
    @Override
    public int clampToLimit(ModeType mode, int value) {
        return value;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.NORMAL;
    }

    @Override
    public void setDisplayMode(DisplayMode mode) {
    }

    @Override
    public void setAngleUnit(AngleUnit degree) {

    }

    @Override
    public void setComplexMode(OutputFormat mode) {
        // Stored without a null check, so getComplexOutputType returns null after setComplexMode(null).
        complexMode = mode;
    }

    @Override
    public void setDisplayModeWithDigits(DisplayMode mode, int digits) {
    }

    @Override
    public void setLabel(String label) {
    }

    @Override
    public void setMode(ModeType mode) {
    }

    @Override
    public ModeType getMode() {
        return ModeType.FUNCTION;
    }

    /**
     * Reports 100 digits, while getScale and getExponentDigits each report 10; the three counts
     * are independent constants.
     */
    @Override
    public int getDigits() {
        return 100;
    }

    @Override
    public void setPrefix(String prefix) {
    }

    /**
     * Allows every mode at every index, which matches clampToLimit imposing no limits.
     */
    @Override
    public boolean isModeAllowed(ModeType mode, int index) {
        return true;
    }

    @Override
    public int getRadix() {
        return 10;
    }

    @Override
    public void setSuffix(String suffix) {
    }

    @Override
    public int getScale() {
        return 10;
    }

    @Override
    public int getExponentDigits() {
        return 10;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Returns null for the boxed grouping character, unlike getDecimalSeparator, which returns the
     * primitive '.', so callers must null-check this value and getExponentSeparator.
     */
    @Override
    public Character getGroupSeparator() {
        return null;
    }

    @Override
    public void setDecimalPattern(String s) {
    }

    @Override
    public void setGroupPattern(String s) {
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public Character getExponentSeparator() {
        return null;
    }

    @Override
    public boolean isComplex() {
        return false;
    }

    @Override
    public String getUnitName() {
        return null;
    }

    @Override
    public boolean isTracing() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    protected FilterWriter getWriterPlaceholder() {
        return null;
    }

    @Override
    public boolean isRounding() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isSafeMode() {
        return false;
    }

    @Override
    public boolean isExtended() {
        return false;
    }

    @Override
    public boolean isBorderless() {
        return false;
    }

    @Override
    public boolean isMirrored() {
        return false;
    }

    @Override
    public boolean isInverted() {
        return false;
    }

    @Override
    public boolean isPreview() {
        return false;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    /**
     * Returns null, while getAngleUnit below returns DEGREE; code that reads the unit through this
     * method gets no unit at all.
     */
    @Override
    public AngleUnit getAngle() {
        return null;
    }

    @Override
    public AngleUnit getAngleUnit() {
        return AngleUnit.DEGREE;
    }

    @Override
    public RegressionType getStatisticsType() {
        return RegressionType.SINGLE_VAR;
    }

    /**
     * Returns whatever setComplexMode last stored, or COMPLEX if it was never called.
     */
    @Override
    public OutputFormat getComplexOutputType() {
        return complexMode;
    }

    @Override
    public boolean isSymbolicMode() {
        return true;
    }

    @Override
    public boolean isUseFrequencyColumnInStatMode() {
        return false;
    }

    @Override
    public OutputFormat getOutputFormat() {
        return OutputFormat.NORMAL;
    }

    @Override
    public boolean isAutoDetectDms() {
        return false;
    }

    @Override
    public boolean isImplicitMultiplication() {
        return true;
    }

    /**
     * Takes its value from the PreferenceStore constant, so it matches the store's standard
     * percent setting.
     */
    @Override
    public int getPercentType() {
        return PreferenceStore.PERCENT_STANDARD;
    }

    @Override
    public boolean isExactlyExponentiation() {
        return false;
    }

    @Override
    public boolean isHighPrecisionMode() {
        return false;
    }

    /**
     * Uses the PreferenceStore calculation precision constant, so it follows any change to that
     * value.
     */
    @Override
    public int getPrecision() {
        return PreferenceStore.CALCULATION_PRECISION;
    }

    @Override
    public boolean isStrict() {
        return false;
    }

}
