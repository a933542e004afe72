/*
 * Réaumur scale with a floor of -218.52, which equals -273.15 x 4 / 5. It scales by 4 / 5 from
 * Celsius and by 5 / 4 back, rounding half-up at 30 decimals.
 */
package casio.units.temperature;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Reaumur extends TemperatureScale{
	private BigDecimal absoluteZero = new BigDecimal("-218.52");
	private BigDecimal numerator = BigDecimal.valueOf(4);
	private BigDecimal denominator = BigDecimal.valueOf(5);

	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }


	/**
	 * 100 C: 100 x 4 = 400, / 5 = 80.
	 */
	@Override
	public BigDecimal fromCelsius(BigDecimal value)
	{ return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP); }

	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value.multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP); }

	public StringWriter getCharBuffer(){
		return null;
	}
}
