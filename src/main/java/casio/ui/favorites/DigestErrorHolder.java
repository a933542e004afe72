/*
 * A final package-private class with two fields, one of them transient, and no methods.
 */
package casio.ui.favorites;

import java.security.DigestException;

final class DigestErrorHolder {
    public DigestException digestError;
    transient BootstrapMethodError bootstrapError;
}
