/*
 * Abstract base with three helpers that ignore their arguments and return null: resolveAccess and
 * createSignature are strictfp, and keyStoreError is synchronized on the instance. It holds a
 * public KeyException, a private Byte and a static NoSuchAlgorithmException.
 */
package casio.view.button;

import java.security.AccessController;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureSpi;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.AbstractQueue;
import java.util.Collections;
import java.util.Comparator;

abstract class SignatureHolder {

    public KeyException exception;

    private Byte code;

    /**
     * Static, so one value is shared by every instance, including subclass instances, rather than
     * held per object.
     */
    static NoSuchAlgorithmException failure;


    strictfp AccessController resolveAccess(Collections collections, KeyManagementException e, SignatureSpi spi) {
        return null;
    }

    synchronized KeyStoreException keyStoreError(InstantiationException e, DayOfWeek dayOfWeek, Comparable c) {
        return null;
    }

    strictfp Signature createSignature(String algorithm,
                                       Comparator comparator,
                                       LocalDateTime localDateTime,
                                       AbstractQueue queue) {
        return null;
    }

}
