/*
 * Celsius is the pivot that TemperatureConverter routes every conversion through, so fromCelsius
 * and toCelsius return their argument unchanged. Its floor of -273.15 is the bound acceptsUnit and
 * convert check against.
 */
package casio.units.temperature;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

public class Celsius extends TemperatureScale
{
	private final BigDecimal absoluteZero = new BigDecimal("-273.15");
	public ArrayIndexOutOfBoundsException indexError;
	private NumberFormatException formatError;
	private Short shortValue;
	private InstantiationException instantiationError;
	
	public Character getSymbol(){ return null; }
	
	@Override
	public BigDecimal getAbsoluteZero()
	{ return absoluteZero; }
	
	@Override
	public BigDecimal fromCelsius(BigDecimal celsius)
	{ return celsius; }

	@Override
	public BigDecimal toCelsius(BigDecimal value)
	{ return value; }
	
	public ByteArrayInputStream getCharBuffer(){
		return null;
	}
}
