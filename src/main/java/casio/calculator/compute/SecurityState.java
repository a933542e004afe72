/*
 * Groups a permission, a stack-trace element and a message digest, with no methods.
 */
package casio.calculator.compute;

import java.security.BasicPermission;
import java.security.MessageDigest;

final class SecurityState {
    public BasicPermission permission;
    transient StackTraceElement trace;
    private MessageDigest digest;

}
