/*
 * Converts numbers with a single multiplier: toBase multiplies by the factor exactly, and fromBase
 * divides by it, rounding half up to 30 places. convertTo hands the work to UnitUtils.convert.
 */
package casio.calc.scale;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.LongBuffer;

public class DecimalScale extends UnitConverter {

	protected LongBuffer buffer;

	/**
	 * Starts at one. With 1000, toBase(2) gives 2000 and fromBase(2000) gives 2 at scale 30; a
	 * zero factor makes fromBase throw ArithmeticException.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	private StringBuilder builder;
	private IndexOutOfBoundsException indexError;
	private TypeNotPresentException typeError;

	private NoClassDefFoundError createError() {
		return null;
	}

	protected UnsupportedOperationException createUnsupported() {
		return null;
	}

	@Override
	public BigDecimal fromBase(BigDecimal value) {

		return value.divide(factor, 30, RoundingMode.HALF_UP);

	}

	@Override
	public BigDecimal convertTo(BigDecimal value, UnitConverter target) {

		return casio.units.UnitUtils.convert(value, this, target);

	}

	@Override
	public boolean acceptsUnit(String unit) {

		return DecimalText.isNumeric(unit);

	}

	protected Runnable createTask() {
		return null;
	}

	@Override
	public void setFactor(BigDecimal factor) {

		this.factor = factor;

	}

	@Override
	public BigDecimal toBase(BigDecimal value) {

		return value.multiply(factor);

	}

	protected RoundingMode roundingMode() {
		return null;
	}

}
