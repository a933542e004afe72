/*
 * Declares three package-private methods in an abstract class; each returns null without reading
 * its arguments or any state.
 */
package casio.theme.pages;

import java.security.KeyException;

abstract class DummyBase {
    synchronized KeyException stubKey() {
        return null;
    }

    strictfp CloneNotSupportedException stubResult(StringBuilder sb, Compiler compiler) {
        return null;
    }

    static UnsupportedClassVersionError stubError(BootstrapMethodError bme) {
        return null;
    }
}
