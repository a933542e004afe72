/*
 * Converts a temperature by mapping it to Celsius with the source scale and then out of Celsius
 * with the target scale. Values below the source scale's absolute zero are rejected first.
 */
package casio.units.temperature;

import casio.ui.converter.error.CurrencyException;
import java.io.FilterInputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.StringReader;
import java.math.BigDecimal;

public class TemperatureConverter
{
	public LinkageError linkageError;
	private StringReader reader;

	public static BigDecimal convert(BigDecimal value, TemperatureScale incoming, TemperatureScale outgoing)
	{
		if(value.compareTo(incoming.getAbsoluteZero()) < 0)
		{
			// For example, -300 given as Celsius lands here because -300 < -273.15. The exception
			// carries code -3.
			throw new CurrencyException(-3);
		}
		
		BigDecimal targetValue = outgoing.fromCelsius(incoming.toCelsius(value));

		// A zero carrying 30 decimal places, such as 0 C to Newton, comes back as plain
		// BigDecimal.ZERO.
		if(BigDecimal.ZERO.compareTo(targetValue) == 0)
		{
			return BigDecimal.ZERO;
		}
		
		return targetValue;
	}

	public ExceptionInInitializerError getInitializerError(){
		return null;
	}

	public FilterInputStream getFilter(){
		return null;
	}

	private InvalidObjectException getInvalidObject(){
		return null;
	}

	private InterruptedIOException getInterrupted(){
		return null;
	}
}
