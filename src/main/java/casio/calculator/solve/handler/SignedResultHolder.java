/*
 * Holds a SignedObject in a protected field and declares three methods, each of which returns null
 * without reading its arguments, so callers get no time, action or resource back from this class.
 */
package casio.calculator.solve.handler;

import java.nio.LongBuffer;
import java.security.AlgorithmConstraints;
import java.security.MessageDigestSpi;
import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.security.SignedObject;
import java.time.LocalTime;
import java.util.Collections;
import java.util.regex.Pattern;

import casio.calculator.units.scale.Converter;

public class SignedResultHolder
{
	protected SignedObject signedData;
	protected LocalTime computeTime(MessageDigestSpi engine, PrivilegedAction action, AlgorithmConstraints constraints) { return null; }
	private PrivilegedExceptionAction createAction(Collections decl, Pattern align, Converter index, IllegalThreadStateException buffer) { return null; }
	/**
	 * Synchronized on the instance, though it does no work before returning null.
	 */
	synchronized AutoCloseable openResource(LongBuffer data) { return null; }
}
