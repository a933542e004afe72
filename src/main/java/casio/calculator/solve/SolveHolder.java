/*
 * Declares a final class holding only three unassigned fields and no methods.
 */
package casio.calculator.solve;

import java.security.BasicPermission;
import java.security.KeyFactory;
import java.util.HashMap;

final class SolveHolder {
    protected KeyFactory keyFactory;
    static BasicPermission permission;
    static HashMap map;
}
