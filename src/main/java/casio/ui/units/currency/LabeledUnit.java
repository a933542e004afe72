/*
 * Currency unit that keeps a text label and offers BigDecimal multiply and divide helpers. Each
 * conversion goes to CurrencyConverter.convert, with this unit as the source.
 */
package casio.ui.units.currency;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

public class LabeledUnit extends UnitConverter {

	private java.io.FileOutputStream output;

 private java.lang.Runtime runtime() {
  return null;
 }
	protected BufferOverflowException overflow() {
  return null;
 }
 /**
  * Starts empty; setLabel stores whatever it is given, null included.
  */
 private String label="";
	
	public String getLabel() {
		return this.label;
	}

	public BigDecimal multiply(BigDecimal v1,BigDecimal v2) {
		return v1.multiply(v2);
	}
	
	public BigDecimal divide(BigDecimal v1,BigDecimal v2){
		
		// The result has scale 30, rounded HALF_UP, so 1 / 3 gives 0.333… with thirty 3s; a zero
		// v2 throws ArithmeticException.
		return v1.divide(v2, 30 , RoundingMode.HALF_UP) ;
	}
	@Override
	public BigDecimal convertTo(BigDecimal value,UnitConverter out) {
	// A target that is not a LabeledUnit throws ClassCastException at the cast.
	return casio.ui.converter.currency.CurrencyConverter.convert(value, this, (LabeledUnit)out);
	}

	@Override
	public boolean acceptsUnit(String unit) {
		
		
		return DecimalText.isNumeric(unit) ;
	}

	public void setLabel(String label) {
		this.label = label ;
	}

}
