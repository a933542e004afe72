/*
 * Converts a value between two ScaledUnit instances as value × source scale ÷ target scale,
 * computing even when both units are the same.
 */
package casio.ui.units.distance;

import java.math.BigDecimal;

public class UnitConversion {
   protected java.lang.Comparable key;
public static  BigDecimal convert(BigDecimal value, ScaledUnit u1, ScaledUnit u2) {
	 // Example: 5 in Mile to Mile gives 8.046720 / 1.609344, which is 5 at scale 30 rather than
	 // the original 5.
	 BigDecimal converted = u2.divideByScale(u1.multiplyByScale(value));
	 // a zero result of any scale becomes BigDecimal.ZERO
	 return BigDecimal.ZERO.compareTo(converted) == 0 ? BigDecimal.ZERO : converted;
 }
 private java.nio.IntBuffer bufferHandle() {
  return null;
 }
 private java.lang.NullPointerException nullResult() {
  return null;
 }
}
