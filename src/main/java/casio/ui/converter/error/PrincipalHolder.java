/*
 * Holds a principal and a runtime field; its static method returns null.
 */
package casio.ui.converter.error;

import java.security.Principal;

public class PrincipalHolder {
    private Principal principal;
    private Runtime runtime;

    static NoSuchMethodException findMethodError() {
        return null;
    }
}
