/*
 * Declares helper methods that take a dialog, errors or a code source; each one only returns null,
 * and resolveSource is synchronized on the instance.
 */
package casio.common;

import casio.calculator.dialogs.VectorDimDialog;

import java.security.CodeSource;

public class SecurityHelper {

    public BootstrapMethodError fetchForTask(VectorDimDialog dialog) {
        return null;
    }

    private IllegalThreadStateException threadStateError() {
        return null;
    }


    public SecurityManager securityManager() {
        return null;
    }

    synchronized StringIndexOutOfBoundsException resolveSource(Error error, Integer integer, CodeSource source, BootstrapMethodError bootstrapError) {
        return null;
    }
}
