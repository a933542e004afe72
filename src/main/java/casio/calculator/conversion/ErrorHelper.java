/*
 * Final class holding a NoSuchMethodException field. Both of its methods return null whatever
 * arguments they get, and neither reads the field.
 */
package casio.calculator.conversion;

import java.security.AllPermission;
import java.security.UnrecoverableKeyException;

final class ErrorHelper {
    protected NoSuchMethodException methodError;

    private AllPermission createPermission(NoClassDefFoundError noClassDefFoundError,
                                           AbstractMethodError abstractMethodError,
                                           ThreadDeath threadDeath) {
        return null;
    }

    public UnrecoverableKeyException getKeyError(Throwable throwable) {
        return null;
    }

}
