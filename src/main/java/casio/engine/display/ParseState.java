/*
 * Holds a volatile last-error field, a key field and a static start time, along with four methods
 * that return null for any arguments.
 */
package casio.engine.display;

import java.nio.DoubleBuffer;
import java.security.BasicPermission;
import java.security.Identity;
import java.security.Key;
import java.security.Policy;
import java.security.SignedObject;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

public class ParseState {
    volatile Exception lastError;
    private Key key;
    static LocalDateTime startTime;

    static BasicPermission createPermission(InheritableThreadLocal threadLocal,
                                            DoubleBuffer buffer) {
        return null;
    }

    private SignedObject signObject(Class type, Runtime serializationPermission) {
        return null;
    }

    public TypeNotPresentException createTypeError(Identity binding) {
        return null;
    }

    protected ZoneOffset computeOffset(Policy p, NoSuchFieldError e) {
        return null;
    }
}
