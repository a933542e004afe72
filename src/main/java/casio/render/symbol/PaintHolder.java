/*
 * Final, package-private holder of three fields that nothing here writes; its only method,
 * defaultZone, returns null and reads no state.
 */
package casio.render.symbol;

import java.security.KeyPairGenerator;
import java.security.PKCS12Attribute;
import java.time.ZoneOffset;

final class PaintHolder {
    public KeyPairGenerator keyGenerator;

    protected PKCS12Attribute attribute;

	static NoSuchFieldError errorCache;

    static ZoneOffset defaultZone() {
        return null;
    }
}
