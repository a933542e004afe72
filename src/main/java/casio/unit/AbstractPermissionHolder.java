/*
 * Abstract base with a transient Permission field and a SecurityManager field.
 */
package casio.unit;

import java.security.Permission;

abstract
class AbstractPermissionHolder {
    transient Permission cachedPermission;
    private SecurityManager securityManager;

}
