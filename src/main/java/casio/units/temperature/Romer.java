/*
 * Rømer scale with a floor of -135.90. fromCelsius computes C x 21 / 40 + 7.5, and toCelsius
 * undoes it as (R - 7.5) x 40 / 21, dividing at 30 decimals with HALF_UP.
 */
package casio.units.temperature;

import java.io.BufferedOutputStream;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;

public class Romer extends TemperatureScale{
	/**
	 * compareTo ignores scale, so an input of -135.9 counts as equal to this floor and is
	 * accepted.
	 */
	private BigDecimal absoluteZero = new BigDecimal("-135.90");
	private BigDecimal numerator = BigDecimal.valueOf(21);
	private BigDecimal denominator = BigDecimal.valueOf(40);
	private BigDecimal offset = new BigDecimal("7.5");
	private BufferedOutputStream output;
	private FilterReader reader;
	public UnsupportedOperationException operationError;
	protected UnsupportedOperationException unsupportedError;

	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }

	/**
	 * 100 C: 2100 / 40 = 52.5, + 7.5 = 60. Going back, 60 - 7.5 = 52.5, x 40 = 2100, / 21 = 100.
	 */
	@Override
	public BigDecimal fromCelsius(BigDecimal value)
	{ return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP).add(offset); }

	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value.subtract(offset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP); }

	/**
	 * getCharBuffer, getFilter and getBufferUnderflow each return null.
	 */
	protected StrictMath getCharBuffer(){
		return null;
	}

	protected FilterInputStream getFilter(){
		return null;
	}

	public BufferUnderflowException getBufferUnderflow(){
		return null;
	}
}
