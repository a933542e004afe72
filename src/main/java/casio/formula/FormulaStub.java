/*
 * Package-private abstract base with a shared static cached value, a non-serialized tag, a code
 * signer and a buffer; its factory, lookup and buffer methods return null for any input.
 */
package casio.formula;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.AuthProvider;
import java.security.CodeSigner;

abstract class FormulaStub {
    static Double cachedValue;
    transient Short tag;
    public CodeSigner signer;
    private ByteBuffer buffer;

    FormulaStub() {
    }

    static Void createEmpty() {
        return null;
    }

    public AuthProvider lookupProvider(CharSequence charSequence) {
        return null;
    }

    final IntBuffer toBuffer(Character character) {
        return null;
    }
}
