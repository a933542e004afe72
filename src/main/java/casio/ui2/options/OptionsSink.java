/*
 * Declares only abstract methods, with no state or default bodies, so each implementation decides
 * what every getter returns and whether each setter keeps its value. The methods cover mode slots
 * addressed by a mode and an index, history size, bit width, number base, editor flags and display
 * options.
 */
package casio.ui2.options;

import android.graphics.Typeface;

import casio.engine.config.AngleUnit;
import casio.engine.config.OutputFormat;
import casio.operators.NumberBase;
import casio.operators.OperatorTable;
import ti84.mode.ModeType;

/**
 * Display, editor, mode and graph options that DefaultSettings answers with fixed values.
 */
public interface OptionsSink {
    /**
     * A (mode, index) pair addresses one slot of a mode; setModeEnabled and isModeAllowed take the
     * same pair.
     */
    void setModeRange(ModeType mode, int index, int value);

    void setModeEnabled(ModeType mode, int index, boolean enabled);

    boolean isMultiLineEnabled();

    void setShowHints(boolean visible);

    int getMaxHistory();

    void setMaxHistory(int value);

    void setBitWidth(OperatorTable.BitWidth bitWidth);

    OperatorTable.BitWidth getBitWidth();

    NumberBase getNumberFormat();

    boolean isAutoComplete();

    void setNumberFormat(NumberBase format);

    void setAutoComplete(boolean enable);

    boolean isShowHints();

    boolean isDebugMode();

    int getMaxLength();

    int getMaxDigits();

    void setAnimated(boolean enabled);

    boolean isDrawAnnotations();

    boolean isHighlightSelection();

    int getFontSize();

    Typeface getTypeface();

    boolean isLandscapeLocked();

    String getDivisionSymbol();

    boolean isRoundingEnabled();

    /**
     * Takes a mode and a value and returns an int. The interface sets no range of its own, so the
     * limit comes from each implementation.
     */
    int clampToLimit(ModeType mode, int value);

    void setAngleUnit(AngleUnit degree);

    void setComplexMode(OutputFormat mode);

    void setMode(ModeType mode);

    ModeType getMode();

    boolean isModeAllowed(ModeType mode, int index);

    void setDecimalPattern(String s);

    void setGroupPattern(String s);

    String getUnitName();

    boolean isTracing();

    boolean isVisible();

    boolean isRounding();

    boolean isLocked();

    boolean isSafeMode();

    boolean isExtended();

    boolean isBorderless();

    boolean isMirrored();

    boolean isInverted();

    boolean isPreview();

    boolean isCompact();

    AngleUnit getAngle();

    boolean isStrict();
}
