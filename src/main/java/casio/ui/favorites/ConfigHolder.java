/*
 * Holds a static crypto-primitive field plus error and byte-order fields, with no methods.
 */
package casio.ui.favorites;

import java.nio.ByteOrder;
import java.security.CryptoPrimitive;

final class ConfigHolder {
    static CryptoPrimitive primitive;
    public ReflectiveOperationException error;
    protected ByteOrder byteOrder;
}
