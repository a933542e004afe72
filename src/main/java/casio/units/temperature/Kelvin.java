/*
 * Kelvin scale with a floor of zero. It differs from Celsius only by the 273.15 offset, so both
 * directions are exact additions or subtractions with no division or rounding.
 */
package casio.units.temperature;

import java.io.BufferedOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.FloatBuffer;

public class Kelvin extends TemperatureScale
{
	public NoSuchFieldException fieldError;
	private BigDecimal absoluteZero = BigDecimal.ZERO;
	private BigDecimal offset = new BigDecimal("273.15");
	private FloatBuffer buffer;
	protected UnsupportedEncodingException encodingError;
	protected IOException ioError;
	
	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }
	
	/**
	 * 0 C gives 273.15 K, and -273.15 C gives 0, the same value as absoluteZero.
	 */
	@Override
	public BigDecimal fromCelsius(BigDecimal celsius)
	{ return celsius.add(offset); }

	/**
	 * Subtracting keeps the larger scale of the two operands, so 300 K gives 26.85 C.
	 */
	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value.subtract(offset); }

	public Character getCharBuffer(){
		return null;
	}

	private BufferedOutputStream getOutput(){
		return null;
	}

	public FilterInputStream getFilter(){
		return null;
	}
}
