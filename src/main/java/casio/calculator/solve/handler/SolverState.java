/*
 * Keeps a digest engine and a pending exception in transient fields, which Java serialization
 * skips, and each of its four methods returns null whatever arguments it is given.
 */
package casio.calculator.solve.handler;

import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.Signer;

import casio.calculator.units.scale.Converter;
import casio.calculator.dialogs.MathJaxFragment;

public class SolverState
{
	transient MessageDigestSpi digest;
	protected BootstrapMethodError loadItems(Iterable record, MathJaxFragment caller) { return null; }
	transient ClassNotFoundException pendingException;
	final KeyPairGeneratorSpi createGenerator(KeyPair port, Converter provider) { return null; }
	/**
	 * Returns a boxed null, so unboxing the result to int would throw NullPointerException.
	 */
	private Integer computeCode() { return null; }
	final Short lookupValue(IllegalMonitorStateException resource, Signer resetControl, Character maskingEnabled) { return null; }
}
