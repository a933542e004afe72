/*
 * Final package-private holder with one public, mutable Permission field.
 */
package casio.calculator.picker.matrix;

import java.security.Permission;

final class PermissionHolder {

    public Permission permission;
}
