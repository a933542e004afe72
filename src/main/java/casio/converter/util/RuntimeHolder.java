/*
 * Keeps a Runtime reference and two static error fields shared by all instances; its one private
 * method returns null.
 */
package casio.converter.util;

import java.security.PermissionCollection;

public class RuntimeHolder {
    protected Runtime runtime;
    static UnsatisfiedLinkError linkError;
    static NullPointerException nullError;
    
    private NumberFormatException createFormatError(PermissionCollection file) {
        return null;
    }
}
