/*
 * Package-private final class holding a guard, a transient security exception field and a byte
 * buffer, with one helper method that returns null.
 */
package casio.expr.node;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.AllPermission;
import java.security.Guard;

final class GuardedHolder {
    public Guard guard;
    transient SecurityException securityException;
    private ByteBuffer byteBuffer;

    protected BootstrapMethodError bootstrapError(BigDecimal decimal, AllPermission permission) {
        return null;
    }
}
