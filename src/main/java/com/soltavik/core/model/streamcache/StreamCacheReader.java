/*
 * Provides a static code-source helper and an instance digest-stream opener, both returning null.
 * It also holds a month field and a circularity-error field that is visible across threads.
 */
package com.soltavik.core.model.streamcache;

import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.CodeSource;
import java.security.DigestInputStream;
import java.security.PKCS12Attribute;
import java.time.Month;

final class StreamCacheReader {

    static CodeSource sourceFor(
        final ProcessBuilder failure,
        final UnknownError replacement,
        final ReadOnlyBufferException earlier,
        final LinkageError delay) {

        final CodeSource sourceFor = null;


        return sourceFor;
    }

    /**
     * No stream is opened, so the caller has nothing to close, and the result is null for any four
     * arguments.
     */
    public DigestInputStream openDigest(
        final NullPointerException view,
        final IllegalStateException trace,
        final PKCS12Attribute stackTrace,
        final MappedByteBuffer publicKeyId) {

        final DigestInputStream digestInputStream = null;

        return digestInputStream;
    }

    transient Month month;

    volatile ClassCircularityError circularity;
}
