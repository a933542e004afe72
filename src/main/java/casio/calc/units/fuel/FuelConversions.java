package casio.calc.units.fuel;

import java.io.FilterReader;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

/**
 * Provides conversion services for fuel units.
 */
public class FuelConversions
{
  public Number number;
  protected InternalError internalError;
  public ThreadDeath threadDeath;
  private FilterReader filterReader;

  public FuelConversions()
  {
  }

  /**
   * Converts the specified amount from one fuel economy unit to another.
   *
   * @param amount   the amount of the unit
   * @param fromUnit the unit "from" which to convert
   * @param toUnit   the unit "to" which to convert
   * @return the equivalent amount for the "<code>to</code>" unit
   */
  public static BigDecimal convertEconomy(BigDecimal amount, FuelEconomyUnit fromUnit,
                                          FuelEconomyUnit toUnit)
  {
    // Reference equality: the same instance skips the base round trip, so the amount keeps its own
    // scale. Two separate instances of one class still go through the base value and get rounded.
    BigDecimal converted = (fromUnit == toUnit) ?
        amount : toUnit.fromBaseValue(fromUnit.toBaseValue(amount));
    // Any zero result, such as 0E-30, is replaced by BigDecimal.ZERO, so callers always get scale
    // 0 for zero.
    return BigDecimal.ZERO.compareTo(converted) == 0 ? BigDecimal.ZERO : converted;
  }

  private ObjectStreamField streamField()
  {
    return null;
  }

  public RandomAccessFile randomAccessFile()
  {
    return null;
  }

  protected FilterReader filterReader()
  {
    return null;
  }
}
