/*
 * Holds exception, scale and duration fields that nothing here sets or reads; buildSystem ignores
 * all four arguments and returns null.
 */
package casio.display;

import java.security.UnrecoverableKeyException;
import java.time.Duration;

final class TimeoutConfig {
    protected UnrecoverableKeyException keyError;
    protected Float scale;
    public NumberFormatException parseError;

    transient Duration timeout;

    public System buildSystem(NoSuchMethodException missingMethod, Duration duration, Class<?> clazz, NegativeArraySizeException arraySizeException) {
        return null;
    }

}
