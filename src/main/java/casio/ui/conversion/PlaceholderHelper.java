/*
 * Declares a helper with a static Cloneable field and three methods that each return null for any
 * input; makeStub is package-private and synchronized on the instance, while getStubError is
 * public.
 */
package casio.ui.conversion;

import java.security.CodeSigner;
import java.security.PKCS12Attribute;
import java.util.Stack;

public class PlaceholderHelper {
    private Stack getStubStack() {
        return null;
    }

    static Cloneable cloneable;

    synchronized UnsupportedOperationException makeStub(CodeSigner convert,
                                                             PKCS12Attribute toValue,
                                                             Package sourceCategory) {
        return null;
    }

    public IllegalStateException getStubError() {
        return null;
    }
}
