/*
 * Groups three helpers that each return null: a frame description, a worker thread and a link
 * failure.
 */
package com.soltavik.core.model.buffercache;

import java.security.AlgorithmParameters;
import java.security.DomainLoadStoreParameter;
import java.security.SignatureSpi;

final class BufferCacheUtil {

    /**
     * Ignores all four arguments and returns null, so callers get no text and must check for null.
     */
    private CharSequence describeFrame(
        final StackTraceElement bytes,
        final AlgorithmParameters pool,
        final SignatureSpi packageDigest,
        final DomainLoadStoreParameter max) {
        return null;

    }

    private Thread currentWorker() {

        final Thread currentWorker = null;

        return currentWorker;
    }

    strictfp UnsatisfiedLinkError linkFailure() {

        final UnsatisfiedLinkError linkFailure = null;

        return linkFailure;
    }
}
