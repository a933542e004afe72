/*
 * Package-private final class whose synchronized getKey and getVirtualMachineError both return
 * null; nothing in it assigns the security field.
 */
package casio.util2;

import java.nio.LongBuffer;
import java.security.Key;
import java.security.Security;

final class SecurityHelper {
    private Security security;

    synchronized Key getKey() {
        return null;
    }

    protected VirtualMachineError getVirtualMachineError(StringBuffer buffer, Float value, StrictMath math, LongBuffer longBuffer) {
        return null;
    }
}
