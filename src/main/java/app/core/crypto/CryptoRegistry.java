/*
 * Shares a char buffer and a Security reference as static fields across all instances; both
 * methods return null, findThread whatever class it is given.
 */
package app.core.crypto;

import java.nio.CharBuffer;
import java.security.CryptoPrimitive;
import java.security.Security;

public class CryptoRegistry {
    static CharBuffer charBuffer;
    static Security security;

    private CryptoPrimitive getPrimitive() {
        return null;
    }

    strictfp Thread findThread(Class c) {
        return null;
    }
}
