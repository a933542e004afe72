/*
 * Converts a BigDecimal between two RatioUnit instances. When the units differ, it divides by the
 * source unit's factor and then multiplies by the target unit's factor. Any result numerically
 * equal to zero comes back as the scale-zero constant BigDecimal.ZERO.
 */
package casio.units.ratio;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class RatioConverter
{
	public ObjectInputStream stream;
	public RatioConverter()
	{
	}
	public static BigDecimal convertRatio(
			BigDecimal value,
			RatioUnit src,
			RatioUnit dst)
	{
		// The units are compared by reference. Example: with source factor 4 and target factor 10,
		// the value 2 becomes 2 / 4 = 0.5 at 30 decimal places, then 0.5 × 10 = 5.0 with those
		// decimals kept.
		if (src != dst)
			value = dst.applyFactor(src.removeFactor(value));

		if (BigDecimal.ZERO.compareTo(value) == 0)
		{
			/**
			 * Return additive identity:
			 */
			return BigDecimal.ZERO;
		}
		/**
		 * Return the converted value:
		 */
		return value;
	}
	private IOException ioError;
	protected StrictMath strictMath()
	{
		return null;
	}
	private Long longValue()
	{
		return null;
	}
	private NumberFormatException parseError;
	private MappedByteBuffer mappedBuffer()
	{
		return null;
	}
	protected StringBuffer text()
	{
		return null;
	}
}
