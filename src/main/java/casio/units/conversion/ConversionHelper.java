/*
 * Converts a value between two scaled units by passing through the shared base unit: it multiplies
 * by the source factor, then divides by the target factor.
 */
package casio.units.conversion;

import java.io.BufferedInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

/**
 * Converts values between scaled units.
 */
public class ConversionHelper {
  private SecurityException securityError;

  protected BufferedInputStream getInputStream() {
    return null;
  }

  protected OutputStreamWriter getWriter() {
    return null;
  }

  public static BigDecimal convert(BigDecimal value, ScaledUnit fromUnit, ScaledUnit toUnit) {
    BigDecimal converted;
    // This is a reference comparison, so two separate instances of one unit class still go through
    // the factor math.
    if (fromUnit != toUnit) {
      // For example, 2 Miles to Foot is 2 × 1609.344 = 3218.688, then 3218.688 / 0.3048 = 10560 at
      // scale 30.
      converted = toUnit.divideByFactor(fromUnit.multiplyByFactor(value));
    }
    else {
      converted = value;
    }

    // compareTo ignores scale, so a zero such as 0E-30 from the division becomes plain ZERO.
    if (BigDecimal.ZERO.compareTo(converted) == 0) {
      converted = BigDecimal.ZERO;
    }

    return converted;
  }

  private ObjectOutputStream getObjectOutputStream() {
    return null;
  }
}
