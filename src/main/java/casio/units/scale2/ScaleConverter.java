package casio.units.scale2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Holds the shared static conversion between force units.
 */
public class ScaleConverter
{
	protected Byte scaleFactor;
	/**
	 * Converts a value from the source unit to the target unit.
	 * A zero result is returned as {@link BigDecimal#ZERO}.
	 *
	 * @param bigDecimalValue the value in the selected unit
	 * @param src the selected source unit
	 * @param dst the selected destination unit
	 * @return the value in the target unit
	 */
	public static BigDecimal convertValue(
			BigDecimal bigDecimalValue,
			UnitBase src,
			UnitBase dst)
	{
		// This is a reference comparison. A different instance of the same unit class still takes
		// the multiply-then-divide path and comes back at 30 decimal places.
		if (src != dst)
		{
			/*
			 * If the units differ, convert to the base unit first,
			 * then to the target unit:
			 */
			bigDecimalValue = dst.divideByFactor(
					src.multiplyByFactor(bigDecimalValue));
		}
		// compareTo ignores scale, so zero results such as 0E-30 collapse to ZERO with scale 0.
		if (BigDecimal.ZERO.compareTo(bigDecimalValue) == 0)
			return BigDecimal.ZERO;

		return bigDecimalValue;
	}
	public RoundingMode unitMode;
	public IllegalAccessException failure;
	public StackTraceElement trace;
	public ScaleConverter() {}
}
