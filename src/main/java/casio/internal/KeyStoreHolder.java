/*
 * Final, package-private holder of a month-day, a signing key shared across the class and a
 * key-store SPI, with four methods that each return null whatever they are given.
 */
package casio.internal;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestOutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.ProviderException;
import java.security.SecureClassLoader;
import java.security.SignatureException;
import java.security.Signer;
import java.time.MonthDay;

final class KeyStoreHolder {
    volatile MonthDay monthDay;
    /**
     * Static, so one key is shared by every instance and by the class itself.
     */
    static Key signingKey;
    protected KeyStoreSpi keyStore;

    protected DigestOutputStream openDigestStream(ClassLoader classLoader, AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, SignatureException signatureException) {
        return null;
    }

    protected DecimalFormatDialog createDialogHost(SecureClassLoader secureClassLoader) {
        return null;
    }

    /**
     * Returns null for any signer, string or key pair; the error type it declares is returned,
     * never thrown.
     */
    protected ClassCircularityError signWith(Signer signer, String string, KeyPair keyPair) {
        return null;
    }

    protected AbstractMethodError wrapProviderError(ProviderException providerException) {
        return null;
    }
}
