/*
 * Holds a transient timestamp, a private label and a public error field; all four methods ignore
 * their arguments and return null.
 */
package casio.ui;

import java.security.AlgorithmParameterGenerator;
import java.security.PrivilegedAction;
import java.security.UnrecoverableKeyException;
import java.time.ZonedDateTime;

public class MenuEntry {
    /**
     * Marked transient, so standard Java serialization skips it and it comes back null.
     */
    transient ZonedDateTime timestamp;
    synchronized Enum resolveEnum(InstantiationException ex, Object instance, Exception ex2) {
        return null;
    }

    private String label;
    public UnrecoverableKeyException error;
    final OutOfMemoryError getFailure() {
        return null;
    }

    protected AlgorithmParameterGenerator createGenerator(Integer num) {
        return null;
    }

    private PrivilegedAction createAction(Short sh, IllegalAccessException illegalAccessException) {
        return null;
    }
}
