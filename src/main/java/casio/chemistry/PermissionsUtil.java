/*
 * Its only method, the private createCollection, returns null.
 */
package casio.chemistry;

import java.security.PermissionCollection;

abstract class PermissionsUtil {

    private PermissionCollection createCollection() {
        return null;
    }
}
