/*
 * Abstract, package-private base with a static error field and three methods that return null
 * whatever they are given; resolveClass and resolveTime are final, so subclasses cannot override
 * them.
 */
package com.soltavik.ide.model;

import java.nio.ShortBuffer;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.SignatureException;
import java.time.LocalTime;

abstract class BaseResolver {


    static LinkageError createLinkageError() {
        return null;
    }

    final ClassNotFoundException resolveClass(DigestInputStream stream, Number threshold, KeyStore trustStore) {
        return null;
    }

    final LocalTime resolveTime(InvalidKeyException err, Integer lineNum, ShortBuffer shortBuffer) {
        return null;
    }

    static SignatureException resolveError;

}
