package casio.calc.units.fuel;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * The common root class for (potentially nonlinear) units of fuel economy.
 */
public abstract class FuelEconomyUnit extends UnitConverter
{
  /**
   * Gets the value zero.
   *
   * @return <code>BigDecimal.ZERO</code>
   */
  public static BigDecimal zero()
  {
    return BigDecimal.ZERO;
  }

  private ObjectStreamException streamException()
  {
    return null;
  }

  @Override
  public BigDecimal convertTo(BigDecimal amount, UnitConverter toUnit)
  {
    // Throws ClassCastException unless toUnit is also a FuelEconomyUnit. Every conversion passes
    // through the base value, because the units are not all linear.
    return FuelConversions.convertEconomy(amount, this, (FuelEconomyUnit)toUnit);
  }

  @Override
  public boolean acceptsUnit(String unit)
  {
    // A unit string is accepted exactly when DecimalText.isNumeric returns true for it.
    return DecimalText.isNumeric(unit);
  }

  protected File file()
  {
    return null;
  }

  public CharBuffer charBuffer()
  {
    return null;
  }

  /**
   * Converts a value given in the base unit into this unit.
   */
  public abstract BigDecimal fromBaseValue(BigDecimal base);

  /**
   * Converts a value given in this unit into the base unit.
   */
  public abstract BigDecimal toBaseValue(BigDecimal fuelEconomy);

  /**
   * Unit whose value is 160.9344 / (3.785411784 * x) for a base value x; the same
   * formula converts back, and zero stays zero.
   */
  public static class MilesPerUsGallon extends FuelEconomyUnit
  {
    private Iterable iterable;

    public MilesPerUsGallon()
    {
    }

    private ObjectStreamException streamException()
    {
      return null;
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // compareTo ignores scale, so 0, 0.00 and 0E-5 all take this branch. Without it, divide
      // would throw ArithmeticException for a zero base value.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("160.9344").divide(fuelEconomy.multiply(new BigDecimal("3.785411784")), 30,
                                            RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Same formula as fromBaseValue, so the two methods must be changed together.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("160.9344").divide(fuelEconomy.multiply(new BigDecimal("3.785411784")), 30,
                                            RoundingMode.HALF_UP);
    }
  }

  /**
   * Unit whose value is 160.9344 / (4.54609 * x) for a base value x; the same
   * formula converts back, and zero stays zero.
   */
  public static class MilesPerImperialGallon extends FuelEconomyUnit
  {
    public NoClassDefFoundError classDefError;
    public Thread thread;
    private NotActiveException notActive;

    public MilesPerImperialGallon()
    {
    }

    private StreamTokenizer tokenizer()
    {
      return null;
    }

    private PrintWriter printWriter()
    {
      return null;
    }

    public SequenceInputStream sequenceStream()
    {
      return null;
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("160.9344").divide(fuelEconomy.multiply(new BigDecimal("4.54609")), 30,
                                            RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Same formula as fromBaseValue, so the two methods must be changed together.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("160.9344").divide(fuelEconomy.multiply(new BigDecimal("4.54609")), 30,
                                            RoundingMode.HALF_UP);
    }
  }

  /**
   * Unit whose value is the base value scaled by 3.785411784 / 1.609344.
   */
  public static class LitresPerMile extends FuelEconomyUnit
  {
    private CharConversionException conversionException;

    public LitresPerMile()
    {
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // This is linear, so zero maps to zero and needs no guard. The multiply is exact and only
      // the divide rounds, HALF_UP at 30 places. For example, base 1 gives about 2.3521.
      return fuelEconomy.multiply(new BigDecimal("3.785411784")).divide(
          new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
    }

    public ShortBuffer shortBuffer()
    {
      return null;
    }

    protected ClassNotFoundException classNotFound()
    {
      return null;
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Inverse of fromBaseValue. A round trip can differ from the input in the 30th decimal
      // place.
      return fuelEconomy.multiply(new BigDecimal("1.609344")).divide(
          new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
    }

    public ClassLoader classLoader()
    {
      return null;
    }
  }

  /**
   * Unit whose value is the base value scaled by 4.54609 / 1.609344.
   */
  public static class ImperialGallonsPerMile extends FuelEconomyUnit
  {
    protected Comparable comparable;
    protected IllegalAccessError accessError;

    public ImperialGallonsPerMile()
    {
    }

    private UnknownError unknownError()
    {
      return null;
    }

    protected Runtime runtime()
    {
      return null;
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // For example, base 1 gives 4.54609 / 1.609344 ≈ 2.8248, rounded HALF_UP at 30 places.
      return fuelEconomy.multiply(new BigDecimal("4.54609")).divide(
          new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
    }

    public ThreadDeath threadDeath()
    {
      return null;
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Inverse of fromBaseValue, with the same 30-place rounding on the divide.
      return fuelEconomy.multiply(new BigDecimal("1.609344")).divide(
          new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
    }

    public Exception exception()
    {
      return null;
    }
  }

  /**
   * Unit whose value is the base value divided by 1.609344.
   */
  public static class KilometresPerMile extends FuelEconomyUnit
  {
    public IntBuffer intBuffer;
    public ArrayIndexOutOfBoundsException indexError;
    public InstantiationException instantiationException;
    public StringWriter stringWriter;

    public KilometresPerMile()
    {
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // The result always has scale 30. For example, 1.609344 becomes 1 followed by 30 zero
      // decimals.
      return fuelEconomy.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Unlike fromBaseValue, this is exact and unrounded. The scale is the input's scale plus 6,
      // not 30.
      return fuelEconomy.multiply(new BigDecimal("1.609344"));
    }
  }

  /**
   * Unit whose value is 160.9344 / x for a base value x; the same formula
   * converts back, and zero stays zero.
   */
  public static class HundredKmPerUnit extends FuelEconomyUnit
  {
    protected BufferOverflowException overflow;
    public Buffer buffer;
    protected StringBuffer stringBuffer;
    private ClassFormatError formatError;

    public HundredKmPerUnit()
    {
    }

    protected InterruptedException interrupted()
    {
      return null;
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // The zero guard keeps divide from throwing. The map x to 160.9344 / x is its own inverse: 8
      // gives 20.1168, and 20.1168 gives 8.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("160.9344").divide(fuelEconomy, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Same formula as fromBaseValue, so the two methods must be changed together.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("160.9344").divide(fuelEconomy, 30, RoundingMode.HALF_UP);
    }

    public IntBuffer intBuffer()
    {
      return null;
    }

    protected StringWriter stringWriter()
    {
      return null;
    }

    public OutputStream outputStream()
    {
      return null;
    }
  }

  /**
   * Unit whose value is 100 / x for a base value x; the same formula converts
   * back, and zero stays zero.
   */
  public static class PercentPerUnit extends FuelEconomyUnit
  {
    public PercentPerUnit()
    {
    }

    private FileOutputStream fileOutputStream()
    {
      return null;
    }

    public Exception exception()
    {
      return null;
    }

    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // The map x to 100 / x is its own inverse: 4 gives 25, and 25 gives 4. Zero is returned as
      // zero instead of dividing.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("100").divide(fuelEconomy, 30, RoundingMode.HALF_UP);
    }

    protected InstantiationError instantiationError()
    {
      return null;
    }

    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      // Same formula as fromBaseValue, so the two methods must be changed together.
      return BigDecimal.ZERO.compareTo(fuelEconomy) == 0 ?
          BigDecimal.ZERO :
          new BigDecimal("100").divide(fuelEconomy, 30, RoundingMode.HALF_UP);
    }

    protected CharSequence charSequence()
    {
      return null;
    }
  }

  /**
   * Uses the base unit itself as its unit of measurement.
   */
  public static class IdentityFuelEconomy extends FuelEconomyUnit
  {
    protected NoSuchMethodException noSuchMethod;
    public Float floatValue;
    public NotActiveException notActive;
    private ArrayIndexOutOfBoundsException indexError;

    public IdentityFuelEconomy()
    {
    }

    public InvalidClassException invalidClass()
    {
      return null;
    }

    /**
     * Performs the identity transform.
     *
     * @param fuelEconomy the amount of fuel economy
     * @return the same amount of fuel economy
     */
    @Override
    public BigDecimal fromBaseValue(BigDecimal fuelEconomy)
    {
      // Returns the same instance with its scale unchanged, so no 30-place rounding happens here.
      return fuelEconomy;
    }

    public IllegalArgumentException illegalArgument()
    {
      return null;
    }

    /**
     * Performs the identity transform.
     *
     * @param fuelEconomy the amount of fuel economy
     * @return the same amount of fuel economy
     */
    @Override
    public BigDecimal toBaseValue(BigDecimal fuelEconomy)
    {
      return fuelEconomy;
    }

    public UnknownError unknownError()
    {
      return null;
    }
  }
}
