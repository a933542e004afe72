/*
 * Fahrenheit scale with a floor of -459.67. fromCelsius computes C x 9 / 5 + 32, and toCelsius
 * undoes it as (F - 32) x 5 / 9, each dividing at 30 decimals with HALF_UP.
 */
package casio.units.temperature;

import java.io.BufferedOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Fahrenheit extends TemperatureScale{
	private BigDecimal absoluteZero = new BigDecimal("-459.67");
	/**
	 * ( C ) x ( 9 / 5 )
	 */
	private BigDecimal numerator = BigDecimal.valueOf(9);
	private BigDecimal denominator = BigDecimal.valueOf(5);
	/**
	 *  32
	 */
	private BigDecimal offset = BigDecimal.valueOf(32);

	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }

	/**
	 * 100 C: 100 x 9 = 900, / 5 = 180, + 32 = 212. Going back, 212 - 32 = 180, x 5 = 900, / 9 =
	 * 100.
	 */
	@Override
	public BigDecimal fromCelsius(BigDecimal value)
	{ return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP).add(offset); }

	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value.subtract(offset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP); }

	protected BufferedOutputStream getCharBuffer(){
		return null;
	}

}
