package casio.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import casio.calculator.expression.RegressionType;
import casio.engine.config.AngleUnit;
import casio.engine.config.OutputFormat;
import casio.format.DisplayMode;
import casio.graph.plot.PlotStyles;
import casio.graph2.coordinates.CoordinateSystem;
import casio.operators.OperatorTable;
import casio.theme.CalculatorTheme;
import ti84.mode.ModeType;

import com.solriria.calc.casio.business.R;

/**
 * The app's settings, read from and written to the default shared preferences under the keys
 * that the settings screens use. A missing or unreadable value gives the default named here.
 */
public class PreferenceStore implements SettingsSource, ZoomSettings {
    public static final int DEFAULT_TEXT_SIZE = 40;
    public static final int DEFAULT_PRECISION = 4;
    /** Significant digits the evaluator keeps in high-precision mode. */
    public static final int CALCULATION_PRECISION = 100;
    public static final int PERCENT_LEGACY = 0;
    public static final int PERCENT_STANDARD = 1;

    private static PreferenceStore instance;
    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /** The store shared by the whole app (a new one when the application changes). */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public static SettingsSource getSettings(Context context) {
        return getInstance(context);
    }

    /** Clears every saved setting, so each getter answers its default again. */
    public static void reset(Context context, boolean commit) {
        SharedPreferences.Editor editor = getInstance(context).edit().clear();
        if (commit) editor.commit();
        else editor.apply();
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value.toString();
    }

    public String getString(int keyId, String defaultValue) {
        return getString(context.getString(keyId), defaultValue);
    }

    /** Stores a Boolean, Integer, Long, Float or anything else as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    private int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private String key(int keyId) {
        return context.getString(keyId);
    }

    /** A constant saved by its name; the default when unset or unknown. */
    private <E extends Enum<E>> E getEnum(int keyId, E defaultValue) {
        try {
            return Enum.valueOf(defaultValue.getDeclaringClass(), getString(key(keyId), defaultValue.name()));
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * A separator as the format page stores it: the code of its list entry (0 none, 1 point,
     * 2 comma, 3 space, 4 apostrophe; casio.settings2.NumberFormatFragment), or null for none.
     */
    private Character getSeparator(int keyId) {
        switch (getString(key(keyId), "0")) {
            case "1":
                return '.';
            case "2":
                return ',';
            case "3":
                return ' ';
            case "4":
                return '\'';
            default:
                return null;
        }
    }

    // Sound, vibration and keyboard

    public boolean isSoundEnabled() {
        return getBoolean(key(R.string.key_play_sound), false);
    }

    /** An asset path. */
    public String getSoundPath() {
        return getString(key(R.string.key_sound_path), "sounds/click.ogg");
    }

    /** Milliseconds; 0 turns vibration off. */
    public long getVibrateDuration() {
        return getInt(key(R.string.key_vibrate_strength), 0);
    }

    public boolean isVibrateEnabled() {
        return getVibrateDuration() > 0;
    }

    public boolean isPageScrollEnabled() {
        return getBoolean(key(R.string.key_page_scroll), true);
    }

    public boolean isKeyboardScrollEnabled() {
        return getBoolean(key(R.string.key_keyboard_scroll), false);
    }

    public String getDivisionSign() {
        return getString(key(R.string.pref_key_division_sign), "÷");
    }

    // Display

    public int getTextSize() {
        return getInt(key(R.string.pref_font_size), DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int size) {
        put(key(R.string.pref_font_size), String.valueOf(size));
    }

    /** The text size relative to the default one. */
    public float getTextSizeScale() {
        return getTextSize() / (float) DEFAULT_TEXT_SIZE;
    }

    public String getFontName() {
        return getString(key(R.string.key_pref_change_font), "");
    }

    public void setFontName(String name) {
        put(key(R.string.key_pref_change_font), name);
    }

    /** The colours of the saved calculator theme. */
    public CalculatorTheme getCalculatorTheme() {
        return new CalculatorTheme(context);
    }

    // The settings below have no screen that changes them: each answers its fixed default.

    /** A display layout of one's own (premium); none is chosen. */
    public boolean isCustomDisplay() {
        return false;
    }

    public boolean isDisplayShortcutEnabled() {
        return true;
    }

    public boolean isLatestFirst() {
        return true;
    }

    /** When set, calculator state would be neither saved nor restored. */
    public boolean isSaveDisabled() {
        return false;
    }

    // Number format

    @Override
    public DisplayMode getDisplayMode() {
        return getEnum(R.string.pref_key_select_decimal_format_mode, DisplayMode.NORMAL);
    }

    @Override
    public void setDisplayMode(DisplayMode mode) {
        put(key(R.string.pref_key_select_decimal_format_mode), mode.name());
    }

    @Override
    public void setDisplayModeWithDigits(DisplayMode mode, int digits) {
        setDisplayMode(mode);
        setPrecision(mode, digits);
    }

    private int precisionKey(DisplayMode mode) {
        switch (mode) {
            case SCI:
                return R.string.key_precision_science_mode;
            case ENG:
            case ENG_SI:
                return R.string.key_precision_eng_mode;
            default:
                return R.string.key_precision_fix_mode;
        }
    }

    /** Digits shown in the given Fix, Sci or Eng mode. */
    public int getPrecision(DisplayMode mode) {
        return getInt(key(precisionKey(mode)), DEFAULT_PRECISION);
    }

    public void setPrecision(DisplayMode mode, int precision) {
        put(key(precisionKey(mode)), String.valueOf(precision));
    }

    @Override
    public void setLabel(String label) {
    }

    @Override
    public int getDigits() {
        return getPrecision(getDisplayMode());
    }

    @Override
    public void setPrefix(String prefix) {
    }

    @Override
    public int getRadix() {
        return getPrecision(DisplayMode.ENG);
    }

    @Override
    public void setSuffix(String suffix) {
    }

    @Override
    public int getScale() {
        return getPrecision(DisplayMode.FIXED);
    }

    @Override
    public int getExponentDigits() {
        return getPrecision(DisplayMode.SCI);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** The thousands separator, or null for none. */
    @Override
    public Character getGroupSeparator() {
        return getSeparator(R.string.key_pref_thousand_separator);
    }

    /** The separator between groups of decimals, or null for none. */
    public Character getThousandthSeparator() {
        return getSeparator(R.string.key_pref_thousandth_separator);
    }

    @Override
    public char getDecimalSeparator() {
        // The decimal list holds 0 for a point and 1 for a comma.
        return "1".equals(getString(key(R.string.key_pref_decimal_separator), "0")) ? ',' : '.';
    }

    public boolean useDotDecimalSeparator() {
        return getDecimalSeparator() == '.';
    }

    @Override
    public Character getExponentSeparator() {
        return null;
    }

    @Override
    public boolean isComplex() {
        return false;
    }

    // Calculation

    /** The angle unit saved by name; degrees when unset. */
    @Override
    public AngleUnit getAngleUnit() {
        return getEnum(R.string.pref_key_angle_unit, AngleUnit.DEGREE);
    }

    /** The graphing mode of the TI-84 style calculator (its settings page), saved by name; FUNCTION when unset. */
    public ModeType getModeType() {
        return getEnum(R.string.pref_key_ti84_mode, ModeType.FUNCTION);
    }

    /** The word size of the BASE-N mode, saved by name; 32 bits when unset. */
    public OperatorTable.BitWidth getBitWidth() {
        return getEnum(R.string.pref_key_bit_size, OperatorTable.BitWidth.BIT_32);
    }

    public void setBitWidth(OperatorTable.BitWidth bitWidth) {
        edit().putString(key(R.string.pref_key_bit_size), bitWidth.name()).apply();
    }

    /** The statistics mode is chosen in the STAT screen, not saved here. */
    @Override
    public RegressionType getStatisticsType() {
        return RegressionType.SINGLE_VAR;
    }

    @Override
    public boolean isSymbolicMode() {
        // A list on the calculation page: "true" for exact results, "false" for decimals.
        return Boolean.parseBoolean(getString(key(R.string.key_fraction), "true"));
    }

    @Override
    public void setDecimalMode(boolean decimal) {
        edit().putString(key(R.string.key_fraction), String.valueOf(!decimal)).apply();
    }

    @Override
    public boolean isUseFrequencyColumnInStatMode() {
        return getBoolean(key(R.string.key_pref_stat_frequency), false);
    }

    @Override
    public OutputFormat getOutputFormat() {
        return OutputFormat.NORMAL;
    }

    @Override
    public OutputFormat getComplexOutputType() {
        return getEnum(R.string.key_def_output_complex, OutputFormat.COMPLEX);
    }

    @Override
    public boolean isAutoDetectDms() {
        return false;
    }

    @Override
    public boolean isImplicitMultiplication() {
        return getBoolean("pref_implicit_multiplication", true);
    }

    public void setImplicitMultiplication(boolean enabled) {
        putBoolean("pref_implicit_multiplication", enabled);
    }

    @Override
    public int getPercentType() {
        return getInt(key(R.string.pref_key_percent_calculate_type), PERCENT_STANDARD);
    }

    @Override
    public boolean isExactlyExponentiation() {
        return false;
    }

    @Override
    public boolean isHighPrecisionMode() {
        return false;
    }

    @Override
    public int getPrecision() {
        return CALCULATION_PRECISION;
    }

    /** Programs give exact (symbolic) results unless decimal output is chosen. */
    /** Whether the programming editor shows its bar of symbol keys. */
    public boolean isDirectionBarEnabled() {
        return getBoolean(key(R.string.pref_key_direction_bar), true);
    }

    public boolean isExactMode() {
        return isSymbolicMode();
    }

    // Graph

    @Override
    public boolean isShowGrid() {
        return true;
    }

    @Override
    public boolean isShowAxes() {
        return true;
    }

    @Override
    public boolean isShowLabels() {
        return getBoolean(key(R.string.pref_key_graph_show_legends), true);
    }

    @Override
    public int getLineStyle() {
        return 0;
    }

    @Override
    public boolean isSmoothCurves() {
        return true;
    }

    // Graph window (ZoomSettings): no setting changes these but the legends; each answers its
    // default.

    @Override
    public double getScaleX() {
        return 10;
    }

    @Override
    public double getScaleY() {
        return 10;
    }

    @Override
    public double getOffsetX() {
        return 0;
    }

    @Override
    public double getOffsetY() {
        return 0;
    }

    @Override
    public boolean isZoomEnabled() {
        return true;
    }

    @Override
    public boolean isPanEnabled() {
        return true;
    }

    @Override
    public boolean isSnapToGrid() {
        return false;
    }

    @Override
    public boolean isAxisVisible() {
        return isShowAxes();
    }

    @Override
    public CoordinateSystem getCoordinateSystem() {
        return new PlotStyles();
    }

    @Override
    public boolean isGridVisible() {
        return isShowGrid();
    }

    /** Whether the graph shows the legend of its functions. */
    @Override
    public boolean isLabelVisible() {
        return isShowLabels();
    }
}
