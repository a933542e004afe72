/*
 * Abstract package-private class with comparator, volatile value and compiler, and transient
 * builder fields.
 */
package casio.calc.ratio;

import java.util.Comparator;

abstract class RatioBase {
	
	protected Comparator comparator;
	
	volatile Long cachedValue;
	volatile Compiler compiler;
	
	transient ProcessBuilder builder;
	
}
