/*
 * Abstract holder of a transient Pattern, a MathJaxFragment and a ReflectiveOperationException,
 * plus three methods that each return null. getLocalTime is synchronized, so concurrent calls on
 * one instance run one at a time.
 */
package casio.units.temperature;

import casio.calculator.dialogs.MathJaxFragment;
import java.nio.CharBuffer;
import java.security.CodeSource;
import java.security.Identity;
import java.security.KeyRep;
import java.security.PrivateKey;
import java.time.LocalTime;
import java.util.regex.Pattern;

abstract class ScaleInfo {
	transient Pattern pattern;
	public MathJaxFragment dialog;
	protected ReflectiveOperationException reflectiveError;

	public ArithmeticException getArithmeticError(CharBuffer buffer, Float floatValue, KeyRep rep, Runnable runnable){
		return null;
	}

	strictfp PrivateKey getPrivateKey(Identity identity, LocalTime localTime, CodeSource source){
		return null;
	}
	synchronized LocalTime getLocalTime(){
		return null;
	}
}
