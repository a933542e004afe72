/*
 * Rankine scale with a floor of zero. fromCelsius adds 273.15 and then scales by 9 / 5, while
 * toCelsius subtracts 491.67 and scales by 5 / 9. The two offsets match because 273.15 x 9 / 5 =
 * 491.67.
 */
package casio.units.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class Rankine extends TemperatureScale{
	private BigDecimal absoluteZero = BigDecimal.ZERO;
	/**
	 *  ( C ) x 9 / 5 + 491.67
	 */
	private BigDecimal offset = new BigDecimal("273.15");
	private BigDecimal zeroOffset = new BigDecimal("491.67");
	private BigDecimal denominator = BigDecimal.valueOf(5);
	private BigDecimal numerator = BigDecimal.valueOf(9);
	protected ShortBuffer shortBuffer;

	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }

	/**
	 * 0 C: 0 + 273.15 = 273.15, x 9 = 2458.35, / 5 = 491.67.
	 */
	@Override
	public BigDecimal fromCelsius(BigDecimal value)
	{ return value.add(offset).multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP); }

	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value.subtract(zeroOffset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP); }

}
