/*
 * Package-private abstract holder of four helper methods over signing, digest, permission and date
 * types. Each returns null without reading its arguments, and verifyDigest also locks the instance
 * while it runs.
 */
package casio.calc.units.security;

import java.security.AllPermission;
import java.security.DigestOutputStream;
import java.security.MessageDigestSpi;
import java.security.SignedObject;
import java.time.LocalDateTime;
import java.time.YearMonth;

abstract class AngleHolder {

    synchronized ClassNotFoundException verifyDigest(SignedObject object, MessageDigestSpi digestSpi) {
	return null;
    }

    strictfp StringIndexOutOfBoundsException checkMonth(YearMonth yearMonth, BootstrapMethodError bootstrapMethodError, Object object) {
	return null;
    }
    protected DigestOutputStream wrapDigestStream(Cloneable cloneable, UnsupportedClassVersionError unsupportedClassVersionError, AllPermission allPermission) {
	return null;
    }

    static ArrayStoreException buildArrayError(Throwable throwable, LocalDateTime localDateTime) {
	return null;
    }

}
// AngleHolder
