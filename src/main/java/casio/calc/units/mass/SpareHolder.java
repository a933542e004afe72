/*
 * Public holder with two exception fields that nothing here assigns, and two methods that return
 * null without reading their PKCS12 attribute or character buffer arguments.
 */
package casio.calc.units.mass;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.PKCS12Attribute;

public class SpareHolder {

    transient IllegalStateException illegalStateException;
    protected UnsatisfiedLinkError unsatisfiedLinkError;

    strictfp ReflectiveOperationException reflectiveOperationException(PKCS12Attribute attribute) {
	return null;
    }

    final ByteBuffer byteBuffer(CharBuffer buffer) {
	return null;
    }

}
// SpareHolder
