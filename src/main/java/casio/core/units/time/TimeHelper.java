/*
 * Package-private abstract class with no fields whose four methods each return null without
 * reading their arguments. synchronized and strictfp change only locking and floating-point mode,
 * and final only blocks overriding.
 */
package casio.core.units.time;

import java.nio.InvalidMarkException;
import java.security.CryptoPrimitive;
import java.security.MessageDigestSpi;
import java.security.NoSuchProviderException;
import java.security.ProtectionDomain;
import java.security.Security;
import java.time.ZoneOffset;

abstract class TimeHelper {
	static NoSuchProviderException getProviderException(String name, Short shortValue){
		return null;
	}
	strictfp Number getNumber(Byte byteValue, MessageDigestSpi spi, StringBuffer stringBuffer, ProtectionDomain domain){
		return null;
	}
	synchronized InvalidMarkException getInvalidMark(Number number, ZoneOffset offset){
		return null;
	}
	final CryptoPrimitive getCryptoPrimitive(Security security) {
		return null;
	}
}
