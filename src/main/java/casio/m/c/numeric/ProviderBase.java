/*
 * An abstract class with one public PKCS12Attribute field and a createProvider method that returns
 * null for every argument. It declares no abstract methods.
 */
package casio.m.c.numeric;

import java.nio.MappedByteBuffer;
import java.security.AuthProvider;
import java.security.PKCS12Attribute;
import java.security.Provider;
import java.security.SignatureException;
import java.util.Locale;

abstract class ProviderBase {

    public PKCS12Attribute attribute;

    public Provider createProvider(SignatureException shortName, AuthProvider filename, MappedByteBuffer alias, Locale parameter) {
        return null;
    }

}
