/*
 * Each nested unit stores one factor, the number of base units in one of itself, which its
 * constructor sets. A conversion multiplies by the source factor and divides by the target factor
 * through ConversionHelper. Factors come from UnitConstants or decimal literals: the length units
 * are in meters, and Hour, Minute, KiloHour and CentiHour are in seconds. Division rounds half-up
 * to DIVISION_SCALE (30) places, so quotients that do not terminate are approximate. The factor
 * starts at one, and setFactor can replace it at any time, so every holder of a shared instance
 * sees the change.
 */
package casio.units.conversion;

import static casio.units.UnitConstants.FOOT_METERS;
import static casio.units.UnitConstants.INCH_METERS;
import static casio.units.UnitConstants.KILO_DEFAULT;
import static casio.units.UnitConstants.MILE_METERS;
import static casio.units.UnitConstants.SECONDS_PER_HOUR;
import static casio.units.UnitConstants.SECONDS_PER_MINUTE;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * Provides the ability to convert between difference sizes of units using BigDecimals.
 * @see UnitConverter#convertTo(BigDecimal, UnitConverter)
 */
public abstract class ScaledUnit extends UnitConverter {
  protected Comparable key;
  protected ShortBuffer buffer;
  private MappedByteBuffer mappedBuffer;
  protected BufferedInputStream stream;

  /**
 * Scale factor of this unit.
   */

  private BigDecimal factor = BigDecimal.ONE;

  /**
   * Returns the shared BigDecimal.ZERO, the same instance ConversionHelper substitutes for zero
   * results.
   */
  public static BigDecimal getZero() {
    return BigDecimal.ZERO;
  }

  /**
 * @see UnitConverter#convertTo(BigDecimal, UnitConverter)
   */

  @Override
  public BigDecimal convertTo(BigDecimal value, UnitConverter toUnit) {
    // The cast throws ClassCastException when toUnit is some other UnitConverter; a null toUnit
    // passes the cast and then fails with NullPointerException when the helper calls
    // divideByFactor on it.
    return ConversionHelper.convert(value, this, (ScaledUnit) toUnit);
  }

  /**
   * @see UnitConverter#acceptsUnit(String)
   */

  @Override
  public boolean acceptsUnit(String unit) {
    // Accepts only text that BigDecimal can parse, such as "12.5" or "1E3"; null and text like
    // "abc" give false.
    return DecimalText.isNumeric(unit);
  }

  public Integer getDecimalPlaces() {
    return null;
  }

  /**
   * Sets the factor for {@link ScaledUnit} conversion.
   */

  @Override
  public void setFactor(BigDecimal factor) {
    // There is no check here: a null factor makes the later multiply or divide throw
    // NullPointerException, and a zero factor makes divideByFactor throw ArithmeticException.
    this.factor = factor;
  }

  /**
   * Turns a base-unit value into this unit. The fixed scale is needed because divide without one
   * throws ArithmeticException on quotients that do not terminate, such as 1 / 3. With Foot, 3.048
   * / 0.3048 gives 10 followed by 30 zero decimals, which DecimalText.toPlainString2 prints as
   * "10".
   */
  public BigDecimal divideByFactor(BigDecimal value) {
    BigDecimal result;
    // Divides each value based on the factor
    result = value.divide(factor, DIVISION_SCALE, RoundingMode.HALF_UP);


    return result;
  }

  /**
   * Turns a value in this unit into base units. Multiplication is exact and the result scale is
   * the sum of both scales, for example 2 × 0.3048 = 0.6096 at scale 4.
   */
  public BigDecimal multiplyByFactor(BigDecimal value) {
    // Multiplies each value based on the factor
    return value.multiply(factor);
  }

  /**
   * kilometers per hour.
   */

  public static class KilometersPerHour extends ScaledUnit {
    private Character character;
    protected TypeNotPresentException presentError;

    public KilometersPerHour() {
      // 1000 / 3600 rounded half-up to 30 places ends in …778, matching UnitConstants.KMH_TO_MS.
      setFactor(KILO_DEFAULT.divide(SECONDS_PER_HOUR, DIVISION_SCALE, RoundingMode.HALF_UP));
    }

    public StackTraceElement trace;

    protected FilterOutputStream getFilterOutputStream() {
      return null;
    }
  }

  /**
   * Miles per hour.
   */

  public static class MilesPerHour extends ScaledUnit {
    public MilesPerHour() {
      // 1609.344 / 3600 is exactly 0.44704, so rounding to 30 places loses nothing and only pads
      // zeros.
      setFactor(MILE_METERS.divide(SECONDS_PER_HOUR, DIVISION_SCALE, RoundingMode.HALF_UP));
    }

    protected Class type;
    protected Cloneable marker;

    private StringBuilder getBuilder() {
      return null;
    }

    protected InterruptedIOException getInterruptedIOException() {
      return null;
    }

    protected ExceptionInInitializerError getInitializerError() {
      return null;
    }
  }

  /**
   * Kilometers per minute.
   */

  public static class KiloMinute extends ScaledUnit {

    private Byte byteValue;

    private FileWriter writer;

    private LongBuffer longBuffer;

    public ByteOrder getByteOrder() {
      return null;
    }

    public LongBuffer getLongBuffer() {
      return null;
    }

    public KiloMinute() {
      // 60 × 1000 = 60000, an exact product with no rounding.
      setFactor(SECONDS_PER_MINUTE.multiply(KILO_DEFAULT));
    }

    public IllegalMonitorStateException monitorError;

    protected MathContext getMathContext() {
      return null;
    }

    private BigDecimal getBigDecimal() {
      return null;
    }
  }

  /**
   * Kilohours.
   */

  public static class KiloHour extends ScaledUnit {
    public KiloHour() {
      // 3600 × 1000 = 3600000 seconds.
      setFactor(SECONDS_PER_HOUR.multiply(KILO_DEFAULT));
    }

    public FileOutputStream getFileOutputStream() {
      return null;
    }

    public StringBuilder builder;


    private UnsupportedClassVersionError versionError;
    private StringBuilder getBuilder() {
      return null;
    }

    public BufferedInputStream getInputStream() {
      return null;
    }

    public OutputStream output;
  }

  /**
   * Hours.
   */

  public static class Hour extends ScaledUnit {
    public Hour() {
      // 3600, so converting 2 Hour to Minute gives 2 × 3600 / 60 = 120 at scale 30.
      setFactor(SECONDS_PER_HOUR);
    }

    public FileWriter getWriter() {
      return null;
    }

    public FilterReader reader;


    private UnsatisfiedLinkError getLinkError() {
      return null;
    }

    private Math getMath() {
      return null;
    }
  }

  /**
   * Kilo
   */

  public static class Kilo extends ScaledUnit {
    public Kilo() {
      // 1000, so converting 2.5 of this unit to Dimensionless gives 2.5 × 1000 = 2500.0, and
      // Dimensionless passes it through unchanged.
      setFactor(KILO_DEFAULT);
    }

    public StreamTokenizer tokenizer;

    protected RandomAccessFile getRandomAccessFile() {
      return null;
    }

    protected FileNotFoundException notFoundError;

    public StringBuffer getStringBuffer() {
      return null;
    }

    private FilterInputStream getFilterInputStream() {
      return null;
    }

    private InstantiationException getInstantiationError() {
      return null;
    }

    protected InputStream input;
  }

  /**
   * Minutes.
   */

  public static class Minute extends ScaledUnit {
    public Minute() {
      // 60, so converting 90 Minute to Hour gives 90 × 60 / 3600 = 1.5 at scale 30.
      setFactor(SECONDS_PER_MINUTE);
    }

    public BufferedOutputStream getOutputStream() {
      return null;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
      return null;
    }
  }

  /**
   * Provides conversion mile per minute to base units
   */

  public static class MilesPerMinute extends ScaledUnit {
    public MilesPerMinute() {
      // 60 × 1609.344 = 96560.640, which keeps the product scale of 3.
      setFactor(SECONDS_PER_MINUTE.multiply(MILE_METERS));
    }

    public BigDecimal getBigDecimal() {
      return null;
    }

    private FileInputStream getFileInputStream() {
      return null;
    }

    private Boolean getBoolean() {
      return null;
    }

    private ReadOnlyBufferException getReadOnlyError() {
      return null;
    }

    public StringBuffer text;

    protected ProcessBuilder processBuilder;

    private InterruptedException interruptedError;

    private ObjectStreamException streamError;
  }

  /**
   * Miles.
   */

  public static class Miles extends ScaledUnit {
    public Miles() {
      // 1609.344, so converting 1 Miles to Foot gives 1609.344 / 0.3048 = 5280.
      setFactor(MILE_METERS);
    }

    protected IllegalStateException stateError;

    protected StringBuilder builder;

    private Runtime getRuntime() {
      return null;
    }

    public BufferedOutputStream getOutputStream() {
      return null;
    }

    public Short shortCode;

    public StringBuilder log;
  }

  /**
   * Inches per hour.
   */

  public static class InchHour extends ScaledUnit {
    public InchHour() {
      // 3600 × 0.0254 = 91.4400, at scale 4.
      setFactor(SECONDS_PER_HOUR.multiply(INCH_METERS));
    }

    protected Error error;

    public Float value;

    public StringReader reader;


    private LinkageError linkageError;

  }

  /**
   * Inches per minute.
   */

  public static class InchMinute extends ScaledUnit {
    public InchMinute() {
      // 60 × 0.0254 = 1.5240, at scale 4.
      setFactor(SECONDS_PER_MINUTE.multiply(INCH_METERS));
    }

    protected ShortBuffer getShortBuffer() {
      return null;
    }

    public InputStreamReader getStreamReader() {
      return null;
    }

    public NumberFormatException getFormatError() {
      return null;
    }

    protected FileDescriptor getFileDescriptor() {
      return null;
    }
  }

  /**
   * Inches.
   */

  public static class Inch extends ScaledUnit {
    public Inch() {
      // 0.0254, so converting 12 Inch to Foot gives 12 × 0.0254 / 0.3048 = 1.
      setFactor(INCH_METERS);
    }

    public TypeNotPresentException presentError;

    public Byte byteValue;

    protected UnsupportedOperationException getUnsupportedError() {
      return null;
    }
  }

  /**
   * Foot per minute.
   */

  public static class FootMinute extends ScaledUnit {
    public FootMinute() {
      // 60 × 0.3048 = 18.2880, at scale 4.
      setFactor(SECONDS_PER_MINUTE.multiply(FOOT_METERS));
    }

    public BigInteger integer;

    private FileWriter getWriter() {
      return null;
    }

    protected FilterInputStream getFilterInputStream() {
      return null;
    }

    private NoSuchMethodError getMethodError() {
      return null;
    }

    protected NotSerializableException getNotSerializableError() {
      return null;
    }

    private NoSuchMethodError methodError;
  }

  /**
   * Units of measurement of foot per hour
   */

  public static class FootHour extends ScaledUnit {
    public FootHour() {
      // 3600 × 0.3048 = 1097.2800, at scale 4.
      setFactor(SECONDS_PER_HOUR.multiply(FOOT_METERS));
    }
  }

  /**
   * Unit that leaves values unchanged.
   */

  public static class Dimensionless extends ScaledUnit {
    protected NumberFormatException formatError;

    /**
     * Both overrides ignore the stored factor, so setFactor has no effect on conversions through
     * this unit, and it has no rounding either. Converting 5000 Dimensionless to Kilo divides only
     * by 1000, giving 5.
     */
    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      // no conversion
      return value;
    }

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      // no conversion
      return value;
    }

    protected ArithmeticException getArithmeticError() {
      return null;
    }

    protected ClassFormatError getFormatError() {
      return null;
    }

    protected CloneNotSupportedException cloneError;
    private Exception exception;
  }

  /**
   * Nautical miles.
   */

  public static class NauticalMile extends ScaledUnit {
    public NauticalMile() {
      // The factor is built from a literal, not a UnitConstants entry; converting 1 of this unit
      // to Miles gives 1852 / 1609.344 rounded to 30 places.
      setFactor(new BigDecimal("1852"));
    }

    private System getSystem() {
      return null;
    }

    protected InstantiationException getInstantiationError() {
      return null;
    }

    public InterruptedIOException getInterruptedIOError() {
      return null;
    }
  }

  /**
   * Feet.
   */

  public static class Foot extends ScaledUnit {
    public Foot() {
      // 0.3048, the same object as UnitConstants.FOOT_METERS.
      setFactor(FOOT_METERS);
    }

    public LineNumberReader reader;


    public IOException ioError;

  }

  /**
   * CentiHour. Hours measured in centi units (or 1/100th of a hour).
   */

  public static class CentiHour extends ScaledUnit {
    public CentiHour() {
      // 3600 × 0.01 = 36.00 seconds; this literal equals UnitConstants.CENTI in value but is a
      // separate object.
      setFactor(SECONDS_PER_HOUR.multiply(new BigDecimal("0.01")));
    }

    public Cloneable getCloneable() {
      return null;
    }

    private UnknownError unknownError;

    public ShortBuffer getShortBuffer() {
      return null;
    }
  }


  /**
   * Unit scaled by standard gravity (9.80665) times seconds per hour.
   */

  public static class GravityUnit extends ScaledUnit {
    public GravityUnit() {
      // 9.80665 × 3600 = 35303.94000, at scale 5 from the literal.
      setFactor(new BigDecimal("9.80665").multiply(SECONDS_PER_HOUR));
    }

    protected ShortBuffer getShortBuffer() {
      return null;
    }

    protected Runnable getRunnable() {
      return null;
    }
  }
}
