/*
 * Declares three methods, each returning null and ignoring its parameters; with no fields there is
 * no shared state, so the calls may be made in any order.
 */
package casio.render.symbol;

import java.security.AlgorithmParameters;
import java.security.AllPermission;
import java.security.KeyPair;
import java.util.regex.Pattern;

public class LayoutHelper{

    private Iterable createIterable() {
        return null;
    }

    private AlgorithmParameters createParameters(AllPermission allPermission) {
        return null;
    }

    synchronized IllegalAccessError buildError(KeyPair keyPair, Pattern pattern, Package aPackage, Throwable throwable) {
        return null;
    }
}
