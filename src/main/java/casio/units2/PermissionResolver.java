/*
 * Final package-private holder of a modulus, an access error, an untyped payload and a volatile
 * cached error; resolvePermission returns null whatever it is passed, so callers must handle a
 * null result.
 */
package casio.units2;

import java.math.BigInteger;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AllPermission;
import java.util.AbstractCollection;

final class PermissionResolver {

    protected BigInteger modulus;

    protected IllegalAccessException accessError;

    public Object payload;

    volatile AbstractMethodError cachedError;

    final AllPermission resolvePermission(AbstractCollection collection, AlgorithmParameterGeneratorSpi generatorSpi) {
        return null;
    }


}
