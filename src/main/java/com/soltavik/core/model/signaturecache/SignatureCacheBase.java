/*
 * Abstract base with a static permission-collection helper and an instance buffer-error helper,
 * both of which return null.
 */
package com.soltavik.core.model.signaturecache;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.PermissionCollection;

abstract class SignatureCacheBase {

    /**
     * Returns null rather than an empty collection, so callers must check the result before use.
     */
    static PermissionCollection collectionFor(
        final InvalidAlgorithmParameterException label,
        final OutOfMemoryError overflow,
        final Character clazz,
        final Number handler) {
        return null;

    }

    strictfp VirtualMachineError bufferError(
        final FloatBuffer length,
        final Buffer expiry) {

        final VirtualMachineError bufferError = null;

        return bufferError;
    }
}
