/*
 * Keeps a provider error, a timestamp and a failure, the last two volatile so that a write by one
 * thread is seen by others. Every method returns null without using its arguments.
 */
package casio.calculator.solver.model;

import java.security.Guard;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.Security;
import java.time.YearMonth;
import java.time.ZonedDateTime;

public class SolverCache
{

	public NoSuchProviderException provider;
	volatile ZonedDateTime timestamp;
	volatile Throwable failure;
	private NegativeArraySizeException size;
	/**
	 * Returns null, the only value of the Void type.
	 */
	protected Void validateGuard(NullPointerException apply, Guard replacing, Package callback, NoSuchMethodException heap) { return null; }
	static UnsupportedClassVersionError createUnsupportedVersion(KeyException template) { return null; }
	private YearMonth computeYearMonth(InvalidKeyException term, LinkageError install, KeyPairGenerator compressor) { return null; }
	/**
	 * Performs no provider lookup through the Security argument and returns null.
	 */
	protected ProviderException createProviderError(KeyStoreException structure, Integer extractor, Security chooser) { return null; }
}
