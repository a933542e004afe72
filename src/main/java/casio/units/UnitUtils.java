package casio.units;

import java.io.DataInputStream;
import java.math.BigDecimal;

/**
 * Utility for unit conversion. Contains static methods used by converters to perform the mathematical
 * operations required to transfer values between units.
 */
public class UnitUtils {
  protected DataInputStream input;

  /**
 * Converts the value from one unit to another unit.
 *
   * @param  value the value to convert.
   * @param  fromUnit the unit that the value is represented in.
   * @param  toUnit the unit to convert to.
 * @return the value converted from the current unit to the new unit.
   */

  public static BigDecimal convert(BigDecimal value, UnitConverter fromUnit, UnitConverter toUnit) {
    BigDecimal converted;
    // Units are compared by reference, so two distinct converter objects for the same unit still
    // go through toBase and fromBase.
    if (fromUnit != toUnit) {
      converted = toUnit.fromBase(fromUnit.toBase(value));
    }
    else {
      converted = value;
    }

    // Any zero, such as 0.000 or 0E-30, becomes BigDecimal.ZERO with scale 0. A null value fails
    // here with NullPointerException even when both units are the same.
    if (BigDecimal.ZERO.compareTo(converted) == 0) {
      converted = BigDecimal.ZERO;
    }

    return converted;
  }

}
