/*
 * Groups three methods that each return null at once. None of them reads its arguments, and the
 * class has no fields, so calls are independent and may come in any order.
 */
package app.keystore;

import casio.calculator.conversion.ConstantsFragment;

import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyStoreException;
import java.security.SecureRandomSpi;
import java.security.SignedObject;
import java.security.UnrecoverableKeyException;
import java.time.MonthDay;
import java.util.ArrayDeque;

final class KeyProviderSet {
    protected KeyStoreException resolveFallback() {
        return null;
    }

    /**
     * Null arguments are accepted because none is dereferenced, and the result is null in every
     * case.
     */
    strictfp KeyFactorySpi createProvider(SecureRandomSpi spi,
                                          BufferUnderflowException e,
                                          ArrayDeque deque,
                                          ConstantsFragment fragment) {
        return null;
    }

    /**
     * Likewise returns null for any inputs.
     */
    strictfp Key verifyDigest(UnrecoverableKeyException e,
                              DigestOutputStream stream,
                              MonthDay day,
                              SignedObject object) {
        return null;
    }
}
