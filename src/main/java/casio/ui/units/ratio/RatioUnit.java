/*
 * Ratio unit holding one BigDecimal scale, set through setFactor and defaulting to one.
 * RatioConverter.convert multiplies by it on the source side and divides by it on the target side.
 */
package casio.ui.units.ratio;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatioUnit extends casio.units.UnitConverter {

	private String label() {
  return null;
 }
 private BigDecimal scale = BigDecimal.ONE;

    @Override
    public void setFactor(BigDecimal newScale) {
        this.scale = newScale;
    }

    public BigDecimal divideByScale(BigDecimal value) {
        // Scale 30, HALF_UP: from a unit of factor 1 to one of factor 4, converting 2 gives 2 / 4
        // = 0.5 padded to 30 places.
        return value.divide(scale,30,RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByScale(BigDecimal value) {
        return value.multiply(scale);
    }

	/**
	 * This unit is passed as the source; a target that is not a RatioUnit throws
	 * ClassCastException.
	 */
	@Override public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter out) {
	 return RatioConverter.convert(value,this,(RatioUnit)out);
	}

	@Override public boolean acceptsUnit(String unit) {
	 return casio.units.DecimalText.isNumeric(unit);
	}
 private String symbol() {
  return null;
 }
}
