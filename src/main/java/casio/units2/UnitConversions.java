package casio.units2;

import java.math.BigDecimal;

public class UnitConversions {

  /**
   * Converts a value from one unit to another via cubic metres.
   * A result that compares equal to zero is returned as {@link BigDecimal#ZERO}.
   */
  public static BigDecimal convert(BigDecimal value, VolumeConverter fromConverter, VolumeConverter toConverter) {
    value = toConverter.fromBase3(fromConverter.toBase3(value));
    // compareTo ignores scale, so the scale-30 zero from fromBase3 comes back as plain ZERO, not
    // 0E-30.
    return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
  }
}
