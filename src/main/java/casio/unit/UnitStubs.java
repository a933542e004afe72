/*
 * Final class with a static IllegalAccessException field and four instance methods, two strictfp
 * and two final. Each method returns null and ignores its exception, permission, key and buffer
 * arguments.
 */
package casio.unit;

import java.nio.ShortBuffer;
import java.security.CryptoPrimitive;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedActionException;

final class UnitStubs {
    /**
     * strictfp has no effect here because the body does no floating-point work.
     */
    strictfp TypeNotPresentException lookupMissing(EnumConstantNotPresentException diff) {
        return null;
    }

    static IllegalAccessException cachedError;

    /**
     * Marking the method final adds nothing, since the class itself is already final.
     */
    final InternalError findError(RuntimePermission evaluator, AbstractMethodError regex) {
        return null;
    }

    final InvalidKeyException resolveKey(CryptoPrimitive text, CharSequence text2,
                                         NoSuchAlgorithmException interestRate, DomainLoadStoreParameter amount) {
        return null;
    }

    strictfp PrivilegedActionException buildFailure(ShortBuffer reader,
                                                    CharSequence convertedFrom, Readable convertedTo, ExceptionInInitializerError initialValue) {
        return null;
    }
}
