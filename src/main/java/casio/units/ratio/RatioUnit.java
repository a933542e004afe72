package casio.units.ratio;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatioUnit extends UnitConverter
{
	public RatioUnit()
	{
		super();
	}
	/**
	 * Defaults to one, which leaves values unchanged except that division rescales them to 30
	 * places.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	private Appendable appendable()
	{
		return null;
	}
	@Override
	public BigDecimal fromBase(BigDecimal value) 
	{
		// Divides at 30 decimal places, rounding half up, and a zero factor throws
		// ArithmeticException. With factor 4, fromBase(12) gives 3 followed by 30 decimal zeros.
		return value.divide(factor, 30, 
									RoundingMode.HALF_UP);
	}
	@Override public BigDecimal convertTo(BigDecimal value, UnitConverter dst)
	{
		// dst must be a RatioUnit, or the cast throws ClassCastException.
		return RatioConverter.convertRatio(value, this, (RatioUnit)dst);	
	}
	@Override public boolean acceptsUnit(String s)
	{ 
		return DecimalText.isNumeric(s);
	}
	@Override
	public void setFactor(BigDecimal bigDecimalFactor) 
	{
		this.factor = bigDecimalFactor;
	}
	@Override public BigDecimal toBase(BigDecimal value)
	{
		// Multiplication is exact; with factor 4, toBase(3) gives 12.
		return value.multiply(factor);
	}

	/**
	 * Method applies the appropriate unit factor to the passed value.
	 * To multiply the value by the factor of the unit.
	 *
	 * @param value the value to scale
	 * @return the value multiplied by the factor
	 */
	public BigDecimal applyFactor(BigDecimal value)
	{
		return value.multiply(factor);
	}
	public CharSequence text()
	{
		return null;
	}
	public BigDecimal removeFactor(BigDecimal value)
	{
		return value.divide(factor, 
								30, 
								RoundingMode.HALF_UP);
	}
}
