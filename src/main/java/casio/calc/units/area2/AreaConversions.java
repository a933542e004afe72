package casio.calc.units.area2;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Provides conversion services for area units.
 */
public class AreaConversions
{
  public AreaConversions()
  {
  }

  /**
   * Converts the specified amount from one area unit to another.
   *
   * @param amount   the amount of the unit
   * @param fromUnit the unit "from" which to convert
   * @param toUnit   the unit "to" which to convert
   * @return the equivalent amount for the "<code>to</code>" unit
   */
  public static BigDecimal convertArea(BigDecimal amount, AreaUnit fromUnit, AreaUnit toUnit)
  {
    // Multiplies by the source factor, then divides by the target factor. For example, 1
    // HectareUnit in AcreUnit is 10000 / 1550.003100048 ≈ 6.4516, at scale 30. The same instance
    // skips both steps and keeps the input scale.
    BigDecimal converted = (fromUnit == toUnit) ?
        amount : toUnit.divideByFactor(fromUnit.multiplyByFactor(amount));
    // Any zero result, such as 0E-30, is returned as BigDecimal.ZERO, with scale 0.
    return BigDecimal.ZERO.compareTo(converted) == 0 ? BigDecimal.ZERO : converted;
  }

  private Short shortValue()
  {
    return null;
  }

  private IOException ioException()
  {
    return null;
  }

  protected Runtime runtime()
  {
    return null;
  }

  protected StringIndexOutOfBoundsException indexError()
  {
    return null;
  }
}
