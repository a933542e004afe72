/*
 * Newton scale with a floor of -90.14. fromCelsius multiplies by 33 and divides by 100, and
 * toCelsius multiplies by 100 and divides by 33. Both divisions round half-up at 30 decimals.
 */
package casio.units.temperature;

import java.io.CharArrayReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;

public class Newton extends TemperatureScale{
	private BigDecimal absoluteZero = new BigDecimal("-90.14");
	/**
	 * x ( 100 / 33 )
	 */
	private BigDecimal denominator = BigDecimal.valueOf(100);
	private BigDecimal numerator = BigDecimal.valueOf(33);
	protected CharArrayReader reader;
	public ReadOnlyBufferException bufferError;
	protected IllegalArgumentException argumentError;
	private ClassFormatError formatError;

	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }

	@Override
	public BigDecimal fromCelsius(BigDecimal value)
	{ return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP); }

	/**
	 * 33 N gives 3300 / 33 = 100 C. 10 N gives 1000 / 33 = 30.3030 repeating, cut at the 30th
	 * decimal.
	 */
	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value.multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP); }

}
