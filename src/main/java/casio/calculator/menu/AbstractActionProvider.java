/*
 * Declares an abstract base holding an interruption error and a security permission; createAction
 * returns null for any input.
 */
package casio.calculator.menu;

import java.security.PrivilegedAction;
import java.security.SecurityPermission;

abstract class  AbstractActionProvider {

    private InterruptedException interruptedError;

    private SecurityPermission permission;

    protected PrivilegedAction createAction(Compiler p, Short s, InterruptedException e) {
        return null;
    }
}
