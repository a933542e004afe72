package casio.units;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

/**
 * Provides utilities for unit conversion, such as formatting of {@link BigDecimal} values.
 *
 */
public class DecimalText {
  protected DataInputStream input;
  protected IllegalArgumentException argumentError;

  /**
   * Converts the plain string representation, obtained by {@link BigDecimal#toPlainString()}, stripped of trailing zeros.
   * @param value the value to convert.
   * @return the plain string representation, obtained by {@link BigDecimal#toPlainString()}, stripped of trailing zeros.
   */

  public static String toPlainString2(BigDecimal value) {
    // Strips zeros before formatting so trailing zeros disappear without exponent notation:
    // "1.500" gives "1.5", and 100 gives "100" rather than "1E+2".
    return value.stripTrailingZeros().toPlainString();
  }

  /**
 * Determines if the specified string represents a numeric value.
   * @param string the string to test.
 * @return `true` if the string represents a numeric value, `false` otherwise.
   */

  public static boolean isNumeric(String string) {
    // Null is rejected here so it never reaches the constructor.
    if (string == null) {
      return false;
    }
    // Accepts whatever the BigDecimal constructor parses, including a sign and exponents like
    // "1E3". Surrounding whitespace makes it throw, so " 1" is false.
    try {
      new BigDecimal(string);
    }
    catch (Exception exception) {
      return false;
    }

    return true;
  }

  private ShortBuffer getShortBuffer() {
    return null;
  }

  public IndexOutOfBoundsException getIndexError() {
    return null;
  }

  public NegativeArraySizeException getNegativeSizeException() {
    return null;
  }
}
