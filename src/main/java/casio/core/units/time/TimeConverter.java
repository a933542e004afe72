/*
 * Converts a time amount between two TimeUnit2 units through seconds. The source unit's toSeconds
 * feeds the target unit's fromSeconds.
 */
package casio.core.units.time;

import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

public class TimeConverter
{
	private BufferOverflowException bufferError;
	public InvalidObjectException invalidObject;
	public static BigDecimal convert(BigDecimal time, TimeUnit2 unitIn, TimeUnit2 unitOut)
	{
		BigDecimal seconds = unitIn.toSeconds(time);
		BigDecimal targetValue = unitOut.fromSeconds(seconds);

		// compareTo ignores scale, so a zero from a 30-decimal divide, such as 0E-30, comes back
		// as plain BigDecimal.ZERO.
		if(BigDecimal.ZERO.compareTo(targetValue) == 0)
		{
			return BigDecimal.ZERO;
		}
		
		return targetValue;
	}

	protected Double getDouble(){
		return null;
	}
}
