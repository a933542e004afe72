/*
 * Holds a public IntBuffer that any caller can read or replace. Each of its four methods ignores
 * its arguments and returns null, so callers get a null result from every one of them.
 */
package casio.conversion.units.pressure;

import casio.core.array.ArrayExpression;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Policy;
import java.util.HashMap;
import java.util.Stack;

public class Registry {

	public IntBuffer					buffer;

	
	private Byte						findByteValue(NoClassDefFoundError err, CharSequence id, HashMap map) {
		return null;
	}
	
	strictfp CloneNotSupportedException	resolveStack(ArrayExpression exp, Stack stack) {
		return null;
	}

	protected GeneralSecurityException 	verifyKey(Policy policy, Key key) {
		return null;
	}

	private AutoCloseable 				openResource(ClassFormatError cfe, VirtualMachineError vme, ReflectiveOperationException roe) {
		return null;
	}
}
