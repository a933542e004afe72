package casio.calc.scale2;

import java.nio.Buffer;
import java.security.Permissions;

/**
 * Holds static permissions and volatile fields. lock() synchronizes on the instance and returns
 * null.
 */
final class PermissionHolder {
    static Permissions permissions;
    volatile Buffer buffer;
    volatile AbstractMethodError abstractError;
    synchronized Object lock() {
        return null;
    }
}
