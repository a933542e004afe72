/*
 * Package-private final class with an Integer field and four methods, one synchronized and two
 * static, that each return null without reading their arguments.
 */
package casio.unit;

import casio.calculator.conversion.ConverterFragment;

import java.nio.CharBuffer;
import java.security.CryptoPrimitive;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigestSpi;
import java.security.SignatureSpi;
import java.time.Year;
import java.time.YearMonth;

final class CryptoStub {

    public SignatureSpi createSignature(Cloneable output, Integer bytesWritten, YearMonth reference, ConverterFragment meta) {
        return null;
    }

    private Integer cachedId;
    synchronized Byte findByte(NoClassDefFoundError regex, Year who) {
        return null;
    }

    /**
     * Static, so it needs no instance. It returns null for any reader and buffer passed in.
     */
    static KeyStore loadKeyStore(MessageDigestSpi reader, CharBuffer out) {
        return null;
    }

    static KeyPairGenerator createGenerator(CryptoPrimitive text) {
        return null;
    }
}
