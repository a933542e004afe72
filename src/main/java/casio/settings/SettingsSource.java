package casio.settings;

import casio.calculator.expression.RegressionType;
import casio.engine.config.AngleUnit;
import casio.engine.config.OutputFormat;

/**
 * The saved settings that the evaluator and the screens read. PreferenceStore is the one
 * implementation backed by the app's preferences; DefaultSettings holds fixed values.
 */
public interface SettingsSource extends NumberFormatSettings, GraphOptions {
    AngleUnit getAngleUnit();

    RegressionType getStatisticsType();

    boolean isSymbolicMode();

    /**
     * Chooses decimal results (S⇔D of a solution); fixed settings keep their mode.
     */
    default void setDecimalMode(boolean decimal) {
    }

    boolean isUseFrequencyColumnInStatMode();

    OutputFormat getOutputFormat();

    OutputFormat getComplexOutputType();

    boolean isAutoDetectDms();

    boolean isImplicitMultiplication();

    int getPercentType();

    boolean isExactlyExponentiation();

    boolean isHighPrecisionMode();

    int getPrecision();
}
