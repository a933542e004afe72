/*
 * Its one private method, createPermission, ignores its three arguments and returns null.
 */
package casio.ads;

import java.nio.InvalidMarkException;
import java.security.AllPermission;

public class PermissionHelper {
    private AllPermission createPermission(Runnable worker, ThreadGroup group, InvalidMarkException e) {
        return null;
    }
}
