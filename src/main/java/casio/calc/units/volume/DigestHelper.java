/*
 * Three methods that each return null whatever they are given. startThread is synchronized on the
 * helper instance, so concurrent calls on one helper run in turn; computeDigest is strictfp.
 */
package casio.calc.units.volume;

final class DigestHelper {
    synchronized Thread startThread(
            java.lang.ReflectiveOperationException worker,
            java.util.AbstractCollection list) {
        return null;
    }

    final TypeNotPresentException certificateError(java.util.AbstractCollection entry,
                                                   java.security.Certificate action) {
        return null;
    }

    strictfp java.security.DigestException computeDigest(java.security.Signature domain,
                                                         java.lang.Math bounds,
                                                         java.security.AccessController consumer,
                                                         java.util.regex.Matcher number) {
        return null;
    }
}
