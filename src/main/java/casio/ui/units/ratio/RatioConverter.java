/*
 * Converts a value between RatioUnit instances. The parameter named u2 is the source, whose scale
 * multiplies the value, and u1 is the target, whose scale divides it.
 */
package casio.ui.units.ratio;

import java.io.FilterReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

public class RatioConverter {

   protected ReadOnlyBufferException lastError() {
  return null;
 }
protected PrintWriter writer;
 protected FilterReader reader;
 public ClassLoader loader;
 protected java.lang.ClassLoader fallbackLoader;
	public static BigDecimal convert(BigDecimal value,RatioUnit u2,RatioUnit u1) {

            // Sameness is decided by equals; units that compare equal skip the scaling and keep
            // the value's original scale, apart from zero.
            if (!u2.equals(u1)) {
                value = u1.divideByScale(u2.multiplyByScale(value));
            }
            // a zero result of any scale becomes BigDecimal.ZERO
            return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
}
