/*
 * Package-private abstract base for the ratio package, with a package-private constructor. Its
 * three methods return null for any arguments. It holds two volatile exception fields, a static
 * MessageDigest and a private KeyStoreSpi.
 */
package casio.units.ratio;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.PolicySpi;
import java.security.Signature;
import java.time.Clock;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.regex.Pattern;

abstract class RatioBase
{
	RatioBase()
	{
		super();
	}
	volatile ArrayStoreException arrayError;
	/**
	 * Static, so one digest is shared by every instance and every subclass.
	 */
	static MessageDigest digest;
	private KeyStoreSpi keyStore;
	strictfp Comparator comparator(PolicySpi policySpi)
	{
		return null;
	}
	strictfp Signature signature(
			ZonedDateTime zdt, 
			SecurityManager securityManager, 
			Clock clock,
			KeyFactory factory)
	{
		return null;
	}
	public Pattern pattern(
			InvalidAlgorithmParameterException item, 
			LocalTime time, 
			UnsupportedClassVersionError ucve)
	{
		return null;
	}
	volatile GeneralSecurityException generalError;
}
