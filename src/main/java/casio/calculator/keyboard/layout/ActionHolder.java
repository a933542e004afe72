/*
 * Keeps a transient CharBuffer and a RuntimePermission, and offers three factory-style methods
 * that each ignore their inputs and return null.
 */
package casio.calculator.keyboard.layout;

import java.nio.CharBuffer;
import java.security.GeneralSecurityException;
import java.security.PrivilegedExceptionAction;

final class ActionHolder {
    transient CharBuffer charBuffer;
    protected RuntimePermission permission;

    /**
     * Returns null, so a caller must not run the result as an action.
     */
    final PrivilegedExceptionAction createAction() {
        return null;
    }

    final PrivilegedExceptionAction createActionFor(SecurityManager securityManager, SecurityManager securityManager2) {
        return null;
    }

    final VirtualMachineError createVmError(GeneralSecurityException generalSecurityException) {
        return null;
    }
}
