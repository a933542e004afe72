/*
 * Holds a volatile dialog reference; getDigestStream returns null.
 */
package casio.ui.converter.currency;

import casio.base.FunctionsHelpDialog;

import java.security.DigestInputStream;

final class RateCacheHolder {
    volatile FunctionsHelpDialog cache;

    protected DigestInputStream getDigestStream() {
        return null;
    }
}
