/*
 * Holds two exception fields that nothing here sets; createFieldError returns null.
 */
package casio.ui2;

import java.security.AccessControlException;

public class ReflectionCache {
    private ReflectiveOperationException reflectError;
    static AccessControlException accessError;

    protected NoSuchFieldError createFieldError() {
        return null;
    }
}
