/*
 * Public holder of four fields of unrelated library types, plus createAction, which returns null
 * whatever error it is given.
 */
package casio.calculator.units.length;

import java.nio.ReadOnlyBufferException;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedExceptionAction;

public class Registry {

	public ReadOnlyBufferException buffer;
	public InvalidAlgorithmParameterException title;
	transient Runtime cache;
	public Thread worker;

	public PrivilegedExceptionAction createAction(ExceptionInInitializerError error) {
		return null;
	}

}
