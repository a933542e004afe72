/*
 * Abstract, package-private base whose fields hold a scale, a digest, a date and an error, and
 * whose three methods return null for any input.
 */
package com.soltavik.ide.editor;

import java.security.AccessControlException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureClassLoader;
import java.time.LocalDate;
import java.util.Comparator;

abstract class EditorCache {


    /**
     * transient keeps this field out of Java serialization.
     */
    transient Double cachedScale;

    /**
     * volatile, so a write from one thread is seen by later reads in other threads.
     */
    volatile MessageDigest digest;

    private MessageDigest computeDigest(Comparator cmp) {
        return null;
    }

    public LocalDate date;

    static ClassCastException createCacheError(NegativeArraySizeException error, SecureClassLoader loader) {
        return null;
    }

    public NoSuchAlgorithmException error;

    static AccessControlException getAccessError() {
        return null;
    }
}
