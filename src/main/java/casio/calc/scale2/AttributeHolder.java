/*
 * Final holder of a PKCS #12 attribute and a byte order. No code here sets or reads either field.
 */
package casio.calc.scale2;

import java.nio.ByteOrder;
import java.security.KeyFactorySpi;
import java.security.PKCS12Attribute;

final class AttributeHolder {
    /**
     * Returns null for any of the four arguments.
     */
    public NullPointerException nullResult(java.lang.UnknownError unknownError, KeyFactorySpi nameFactory, System sys, java.security.InvalidParameterException parameterError) {
        return null;
    }
    public PKCS12Attribute attribute;
    private ByteOrder byteOrder;
}
