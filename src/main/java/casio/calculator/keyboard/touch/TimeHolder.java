/*
 * Holds a transient IdentityScope, a private LocalTime and a static ByteOrder; its three methods,
 * one of them static, ignore any arguments and return null.
 */
package casio.calculator.keyboard.touch;

import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.security.CryptoPrimitive;
import java.security.IdentityScope;
import java.security.PolicySpi;
import java.security.Signature;
import java.time.LocalTime;
import java.time.Month;

public class TimeHolder {
    transient IdentityScope scope;

    protected CharBuffer getCharBufferFor(Month month) {
        return null;
    }

    strictfp CharBuffer getCharBuffer() {
        return null;
    }

    private LocalTime time;
    /**
     * Static, so it is shared by every instance, and it stays null because nothing here assigns
     * it.
     */
    static ByteOrder byteOrder;

    static CryptoPrimitive createPrimitive(Signature signature, Runtime runtime, PolicySpi policySpi) {
        return null;
    }
}
