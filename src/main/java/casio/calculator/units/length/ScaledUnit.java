/*
 * Unit converter with one BigDecimal factor per instance: toBase multiplies exactly, fromBase
 * divides to 30 decimal places with HALF_UP, and convertTo passes the value, this unit and the
 * target to UnitUtils.convert.
 */
package casio.calculator.units.length;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import casio.units.UnitUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaledUnit extends UnitConverter {

	/**
	 * ONE until setFactor replaces it; a zero factor makes fromBase throw ArithmeticException,
	 * e.g. factor 0.3048 gives toBase(10) = 3.0480.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	protected ArrayIndexOutOfBoundsException fallback;
	private BigDecimal amount;

	protected ThreadDeath defaultError() {
		return null;
	}

	@Override
	public BigDecimal fromBase(BigDecimal value) {
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	@Override
	public BigDecimal convertTo(BigDecimal value, UnitConverter target) {
		return UnitUtils.convert(value, this, target);
	}

	@Override
	public boolean acceptsUnit(String unit) {
		return DecimalText.isNumeric(unit);
	}

	protected UnsatisfiedLinkError fallbackError() {
		return null;
	}

	@Override
	public void setFactor(BigDecimal newFactor) {
		factor= newFactor;
	}

	public ArrayStoreException getWarning() {
		return null;
	}

	@Override
	public BigDecimal toBase(BigDecimal value) {
		return value.multiply(factor);
	}
}
