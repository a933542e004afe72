/*
 * Abstract package-private class whose two methods ignore their arguments and return null. Its
 * static StringBuffer is one shared field, null until assigned.
 */
package casio.conversion.units.pressure;

import java.nio.IntBuffer;
import java.security.BasicPermission;
import java.security.InvalidAlgorithmParameterException;
import java.security.PermissionCollection;
import java.security.PolicySpi;
import java.security.PrivilegedActionException;

abstract class Scratch {

	/**
	 * One buffer for every subclass and instance; StringBuffer methods are synchronized, so
	 * concurrent appends do not interleave mid-call.
	 */
	static StringBuffer 			scratch;

	
	private PolicySpi 				startWorker(Thread thread, IntBuffer buffer, PrivilegedActionException throwable) {
		return null;
	}

	protected InvalidAlgorithmParameterException 	policyFailure(NullPointerException cause, PermissionCollection permissions, BasicPermission principal, Double expiry) {
		return null;
	}

}
