/*
 * Holds the options the parser and evaluator read: angle unit, number and output formats, complex
 * and statistics modes, kept variables, percent handling, precision and TI-84 flags. Instances
 * come only from the static factories or the copy constructor, because the no-argument constructor
 * is private. fromContext fills them from stored settings, while newDefault keeps the field
 * initializers. Some setters return this and can be chained; the others return void. The copy
 * constructor rebuilds the variable set, while copy and clone share it with the source.
 */
package casio.engine.config;

import android.content.Context;

import androidx.collection.ArraySet;

import casio.calculator.expression.RegressionType;
import casio.calculator.keyboard.KeyboardManager;
import casio.calculator.keyboard.KeyboardStyles;
import casio.operators.OperatorTable;
import casio.settings.PreferenceStore;
import casio.settings.SettingsSource;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

/**
 * Configuration class for parser and evaluator engine.
 */
public class EvaluateConfig implements Serializable, Cloneable {
   /**
    * Values for percentType, whose field starts at MODE_STANDARD; setPercentType accepts any int
    * without checking it against these two.
    */
   public static final int MODE_LEGACY = 0;
   public static final int MODE_STANDARD = 1;

   /**
    * Has no initializer, so newDefault leaves it null until setEngine runs; fromSettings always
    * sets SYMJA.
    */
   private EngineType engine;
   /**
    * Names kept when keepAllVariable is false; being a set, a name added twice is stored once.
    * Being final, it is only added to or cleared, never replaced.
    */
   private final ArraySet<String> variablesToKeep = new ArraySet<>();

   private AngleUnit angleUnit = AngleUnit.RADIAN;
   private NumberFormat calculateType = NumberFormat.SYMBOLIC;
   private OutputFormat outputFormat = OutputFormat.NORMAL;
   private OutputFormat complexOutputType = OutputFormat.COMPLEX;
   private boolean complexMode = false;
   private boolean keepAllVariable = false;
   /**
    * Null means no bit width was chosen; getBitSize returns it unchanged.
    */
   private OperatorTable.BitWidth bitSize = null;
   private boolean useGxFunction = true;
   private RegressionType statisticsType = RegressionType.SINGLE_VAR;
   private boolean useFrequencyColumnInStatMode = true;
   private boolean autoDetectDms = true;
   private boolean implicitMultiplication = true;
   private boolean exactlyExponentiation = false;
   private @PercentType int percentType = MODE_STANDARD;
   private boolean highPrecisionMode = false;
   /**
    * Written only through setComputing. The copy constructor does not carry it over, so a copy
    * built that way starts false, while copy and clone keep its value.
    */
   private boolean computing = false;
   private int precision = 100;
   private boolean ti84Model = false;

   private boolean ti84Fallback = false;
   private boolean ti84Strict = false;

   /**
    * Declares no members, retention or target, so it labels int parameters and returns without
    * restricting their values.
    */
   public @interface PercentType {
   }

   public enum EngineType {
      SYMJA,
      JCM,
      JSX
   }

   /**
    * Private so that callers start from newDefault, fromContext, copyOf or the copy constructor.
    */
   private EvaluateConfig() {
   }

   public static EvaluateConfig newDefault() {
      return new EvaluateConfig();
   }

   /**
    * A null source returns before any setter runs, leaving every field at its initializer and
    * engine null. Otherwise every option except computing is copied. Variable names go into this
    * object's own set, so later changes to either set do not reach the other.
    */
   public EvaluateConfig(EvaluateConfig config) {
      if (config == null) {
         return;
      }
      this.setAngleUnit(config.getAngleUnit());
      setCalculateType(config.getCalculateType());
      setOutputFormat(config.outputFormat);
      setComplexOutputType(config.complexOutputType);
      setComplexMode(config.complexMode);
      addVariablesToKeep(config.variablesToKeep);
      setKeepAllVariable(config.keepAllVariable);
      setBitWidth(config.bitSize);
      setUseGxFunction(config.useGxFunction);
      setStatisticsType(config.statisticsType);
      setUseFrequencyColumnInStatMode(config.useFrequencyColumnInStatMode);
      setEngine(config.engine);
      setAutoDetectDms(config.autoDetectDms);
      setImplicitMultiplication(config.implicitMultiplication);
      this.setPercentType(config.percentType);
      this.setExactlyExponentiation(config.exactlyExponentiation);
      this.setHighPrecisionMode(config.highPrecisionMode);
      this.setPrecision(config.precision);
      this.setTi84Model(config.ti84Model);
      this.setTi84Fallback(config.ti84Fallback);
      this.setTi84Strict(config.ti84Strict);

   }

   public static EvaluateConfig fromContext(Context context) {
      SettingsSource preferences = PreferenceStore.getSettings(context);
      return fromSettings(preferences, context);
   }

   /**
    * A null input gives a fresh default instead of throwing; otherwise the result is the shallow
    * copy from copy.
    */
   public static EvaluateConfig copyOf(EvaluateConfig config) {
      if (config != null) {
         return config.copy();
      }
      return newDefault();
   }

   /**
    * Starts from defaults and overrides only what the settings supply; complexMode,
    * keepAllVariable, bitSize, useGxFunction and the kept variables stay at their initializers.
    * The symbolic flag picks the number format: true gives SYMBOLIC, false gives DECIMAL.
    */
   private static EvaluateConfig fromSettings(SettingsSource settings, Context context) {
      EvaluateConfig config = newDefault();
      config.setAngleUnit(settings.getAngleUnit());
      config.setCalculateType(settings.isSymbolicMode() ? NumberFormat.SYMBOLIC : NumberFormat.DECIMAL);
      config.setUseFrequencyColumnInStatMode(settings.isUseFrequencyColumnInStatMode());
      config.setStatisticsType(settings.getStatisticsType());
      config.setOutputFormat(settings.getOutputFormat());
      config.setEngine(EngineType.SYMJA);
      config.setComplexOutputType(settings.getComplexOutputType());
      config.setAutoDetectDms(settings.isAutoDetectDms());
      config.setImplicitMultiplication(settings.isImplicitMultiplication());
      config.setPercentType(settings.getPercentType());
      config.setExactlyExponentiation(settings.isExactlyExponentiation());
      config.setHighPrecisionMode(settings.isHighPrecisionMode());
      config.setPrecision(settings.getPrecision());
      // True only when the keyboard style equals TI_84; the fallback and strict TI-84 flags below
      // are always reset to false.
      config.setTi84Model(new KeyboardManager(context)
              .getKeyboardStyle().equals(KeyboardStyles.Style.TI_84));
      config.setTi84Fallback(false);
      config.setTi84Strict(false);
      return config;
   }

   public EvaluateConfig setStatisticsType(RegressionType statisticsType) {
      this.statisticsType = statisticsType;
      return this;
   }

   public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
      this.angleUnit = angleUnit;
      return this;
   }

   public EvaluateConfig setCalculateType(NumberFormat calculateType) {
      this.calculateType = calculateType;
      return this;
   }

   public EvaluateConfig setComplexOutputType(OutputFormat complexOutputType) {
      this.complexOutputType = complexOutputType;
      return this;
   }

   /**
    * Adds to the names already kept rather than replacing them; call clearVariablesToKeep first to
    * start over.
    */
   public EvaluateConfig addVariablesToKeep(Set<String> variables) {
      this.variablesToKeep.addAll(variables);
      return this;
   }

   public EvaluateConfig addVariablesToKeep(String... names) {
      this.variablesToKeep.addAll(Arrays.asList(names));
      return this;
   }

   public void setPercentType(@PercentType int percentType) {
      this.percentType = percentType;
   }

   public void setBitWidth(OperatorTable.BitWidth bitSize) {
      this.bitSize = bitSize;
   }

   public void setEngine(EngineType engine) {
      this.engine = engine;
   }

   public void setUseFrequencyColumnInStatMode(boolean useFrequencyColumnInStatMode) {
      this.useFrequencyColumnInStatMode = useFrequencyColumnInStatMode;
   }

   /**
    * keepAllVariable overrides the set: with it false and the set holding x, x gives true and y
    * gives false; with it true, both give true.
    */
   public boolean isVariableKept(String name) {
      return this.keepAllVariable || variablesToKeep.contains(name);
   }

   public EvaluateConfig setOutputFormat(OutputFormat outputFormat) {
      this.outputFormat = outputFormat;
      return this;
   }

   public void setPrecision(int precision) {
      this.precision = precision;
   }

   public void setUseGxFunction(boolean useGxFunction) {
      this.useGxFunction = useGxFunction;
   }

   public boolean isUseFrequencyColumnInStatMode() {
      return useFrequencyColumnInStatMode;
   }

   public EvaluateConfig setComplexMode(boolean complexMode) {
      this.complexMode = complexMode;
      return this;
   }

   public boolean isUseGxFunction() {
      return useGxFunction;
   }

   public OutputFormat getComplexOutputType() {
      return complexOutputType;
   }

   public EvaluateConfig setKeepAllVariable(boolean keepAllVariable) {
      this.keepAllVariable = keepAllVariable;
      return this;
   }

   public AngleUnit getAngleUnit() {
      return angleUnit;
   }

   public EvaluateConfig setAutoDetectDms(boolean autoDetectDms) {
      this.autoDetectDms = autoDetectDms;
      return this;
   }

   public NumberFormat getCalculateType() {
      return calculateType;
   }

   public void setImplicitMultiplication(boolean implicitMultiplication) {
      this.implicitMultiplication = implicitMultiplication;
   }

   public OutputFormat getOutputFormat() {
      return outputFormat;
   }

   public void setExactlyExponentiation(boolean exactlyExponentiation) {
      this.exactlyExponentiation = exactlyExponentiation;
   }

   public EvaluateConfig clearVariablesToKeep() {
      this.variablesToKeep.clear();
      return this;
   }

   public void setHighPrecisionMode(boolean highPrecisionMode) {
      this.highPrecisionMode = highPrecisionMode;
   }

   /**
    * Marks the config as the one of a solve that is running (MatrixSolver sets it before each).
    */
   public void setComputing(boolean computing) {
      this.computing = computing;
   }

   public boolean isComplexMode() {
      return complexMode;
   }

   public void setTi84Model(boolean ti84Model) {
      this.ti84Model = ti84Model;
   }

   /**
    * super.clone copies each field as it stands, so the copy and the original hold the same
    * variablesToKeep set. Adding or clearing names on one shows on the other.
    */
   public EvaluateConfig copy() {
      try {
         return (EvaluateConfig) super.clone();
      } catch (CloneNotSupportedException e) {
         e.printStackTrace();
      }
      return newDefault();
   }

   @Override
   public Object clone() {
      return copy();
   }

   public void setTi84Fallback(boolean ti84Fallback) {
      this.ti84Fallback = ti84Fallback;
   }

   public RegressionType getStatisticsType() {
      return statisticsType;
   }

   public void setTi84Strict(boolean ti84Strict) {
      this.ti84Strict = ti84Strict;
   }

   public OperatorTable.BitWidth getBitSize() {
      return bitSize;
   }

   public EngineType getEngine() {
      return engine;
   }

   public boolean isAutoDetectDms() {
      return autoDetectDms;
   }

   public boolean isImplicitMultiplication() {
      return implicitMultiplication;
   }

   public @PercentType int getPercentType() {
      return percentType;
   }

   public boolean isExactlyExponentiation() {
      return exactlyExponentiation;
   }

   public boolean isHighPrecisionMode() {
      return highPrecisionMode;
   }

   public int getPrecision() {
      return precision;
   }

   @Override
   public String toString() {
      // Lists every field except computing, ti84Fallback and ti84Strict; two labels differ from
      // the field names: variablesToBeKept and outputFormatType.
      return "EvaluateConfig{" +
              "variablesToBeKept=" + variablesToKeep +
              ", angleUnit=" + angleUnit +
              ", calculateType=" + calculateType +
              ", outputFormatType=" + outputFormat +
              ", complexOutputType=" + complexOutputType +
              ", complexMode=" + complexMode +
              ", keepAllVariable=" + keepAllVariable +
              ", bitSize=" + bitSize +
              ", useGxFunction=" + useGxFunction +
              ", statisticsType=" + statisticsType +
              ", useFrequencyColumnInStatMode=" + useFrequencyColumnInStatMode +
              ", engine=" + engine +
              ", autoDetectDms=" + autoDetectDms +
              ", implicitMultiplication=" + implicitMultiplication +
              ", exactlyExponentiation=" + exactlyExponentiation +
              ", percentType=" + percentType +
              ", highPrecisionMode=" + highPrecisionMode +
              ", precision=" + precision +
              ", ti84Model=" + ti84Model +
              '}';
   }

   public boolean isTi84Model() {
      return ti84Model;
   }

   public boolean isTi84Fallback() {
      return ti84Fallback;
   }

   public boolean isTi84Strict() {
      return ti84Strict;
   }
}
