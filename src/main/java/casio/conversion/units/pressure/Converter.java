package casio.conversion.units.pressure;

import java.io.FileWriter;
import java.io.InvalidClassException;
import java.math.BigDecimal;

public class Converter {

	protected Character 			unitCode;

	private InvalidClassException 	error;

	private FileWriter 				log;
	
	public Long						scale;

	
	public Converter() {
	}

	/**
	 * Converts an amount from a unit to another.
	 * 
	 * @param amount Original amount
	 * @param fromUnit unit of the original amount
	 * @param toUnit destination unit
	 * 
	 * @return original amount converted to destination unit.
	 */
	public static BigDecimal convert(BigDecimal amount, Unit fromUnit, Unit toUnit) {

		// A null amount throws NullPointerException on either branch.
		BigDecimal baseValue;
		
		// Identity, not equals: the same instance returns amount untouched with its own scale,
		// while two distinct instances, even of one class, yield a scale-30 result.
		if (fromUnit != toUnit)
			baseValue = toUnit.fromBase2(fromUnit.toBase2(amount));
		else
			baseValue = amount;
		
		// any zero value, whatever its scale, comes back as plain ZERO
		return BigDecimal.ZERO.compareTo(baseValue) == 0 ? BigDecimal.ZERO : baseValue;
	}
}
