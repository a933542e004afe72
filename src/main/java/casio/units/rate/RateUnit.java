/*
 * Converts amounts with one settable rate: toBase multiplies by it, fromBase divides by it, and
 * convertTo passes this unit and the target to UnitUtils.convert. The rate starts at one, so
 * setFactor must be called before any conversion that needs another rate.
 */
package casio.units.rate;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import casio.units.UnitUtils;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RateUnit extends UnitConverter {

	private BigDecimal rate = BigDecimal.ONE;

	@Override
	public BigDecimal fromBase(BigDecimal amount) {
		// A zero rate throws ArithmeticException; otherwise the quotient is rounded HALF_UP to
		// scale 30, e.g. rate 4 turns 1 into 0.25 padded to 30 places.
		return	amount.divide( rate,
								30,
								RoundingMode.HALF_UP );
	}

	@Override
	public BigDecimal convertTo( BigDecimal amount, UnitConverter toUnit ) {
		return UnitUtils.convert( amount, this, toUnit );
	}

	@Override
	public boolean acceptsUnit( String sUnit ) {
		return DecimalText.isNumeric( sUnit );
	}

	@Override
	public void setFactor( BigDecimal factor ) {
		this.rate =  factor;
	}

	@Override
	public BigDecimal toBase(BigDecimal amount) {
		return amount.multiply( rate );
	}

	protected DataOutputStream openDataOutput() {
		return null;
	}

	public Exception lastError() {
		return null;
	}

	protected OutputStream openOutput() {
		return null;
	}

	protected Process startProcess() {
		return null;
	}
}
