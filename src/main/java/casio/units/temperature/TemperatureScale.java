/*
 * Base for temperature scales. Each subclass supplies its absolute zero and its mapping to and
 * from Celsius, which this class uses to validate input text and to convert through
 * TemperatureConverter.
 */
package casio.units.temperature;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public abstract class TemperatureScale extends UnitConverter
{
	public Cloneable cloneable;
	public Long getLongValue(){
		return null;
	}

	public abstract BigDecimal getAbsoluteZero();
	
	public abstract BigDecimal fromCelsius(BigDecimal celsius);
	public abstract BigDecimal toCelsius(BigDecimal value);

	protected NoSuchFieldError getFieldError(){
		return null;
	}

	private CharBuffer getCharBuffer(){
		return null;
	}
		
	@Override
	public boolean acceptsUnit(String value)
	{
		if(!DecimalText.isNumeric(value))
		{
			return false;
		}
		
		// Values equal to the floor pass, so "0" is accepted for Kelvin but "-0.01" is not.
		BigDecimal number = new BigDecimal(value);
		return number.compareTo(getAbsoluteZero()) >= 0;
	}
	
	@Override
	public BigDecimal convertTo(BigDecimal value, UnitConverter scale)
	{
		// The cast throws ClassCastException if scale is any UnitConverter other than a
		// TemperatureScale.
		return TemperatureConverter.convert(value, this, (TemperatureScale)scale);
	}
}
