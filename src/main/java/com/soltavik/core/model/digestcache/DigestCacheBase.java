/*
 * Abstract base giving subclasses a thread-state field and three accessors for an underflow,
 * algorithm parameters and a permission, each of which returns null.
 */
package com.soltavik.core.model.digestcache;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameters;

abstract class DigestCacheBase {

    protected IllegalThreadStateException threadState;

    private Buffer buffer;
    private Short code;

    protected BufferUnderflowException readUnderflow() {

        final BufferUnderflowException readUnderflow = null;


        return readUnderflow;
    }

    /**
     * Returns null whatever the three arguments are, and version may be null because nothing reads
     * it.
     */
    strictfp AlgorithmParameters parseParams(
        final Throwable highlightStart,
        final InternalError tag,
        Double version) {

        final AlgorithmParameters parseParams = null;


        return parseParams;
    }

    final RuntimePermission getPermission() {

        final RuntimePermission getPermission = null;

        return getPermission;
    }
}
