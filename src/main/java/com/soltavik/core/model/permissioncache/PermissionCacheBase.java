/*
 * Offers a synchronized loader accessor, a month lookup, a static VM-failure helper and a
 * version-error helper, all of which return null. It also holds a memory-error field that is
 * visible across threads. Nothing links the methods, so call order does not matter.
 */
package com.soltavik.core.model.permissioncache;

import java.security.CodeSource;
import java.security.DigestException;
import java.security.GeneralSecurityException;
import java.security.IdentityScope;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.time.YearMonth;
import java.util.Collections;

final class PermissionCacheBase {

    synchronized SecureClassLoader loader() {

        final SecureClassLoader loader = null;

        return loader;
    }

    public YearMonth monthFor(
        final IdentityScope output,
        final PublicKey sourceFile,
        final CodeSource level,
        Collections state) {

        final YearMonth monthFor = null;


        return monthFor;
    }

    /**
     * Static, so it can be called without an instance, and it returns null for any three
     * arguments.
     */
    static VirtualMachineError vmFailure(
        final Comparable currentDepth,
        final DigestException digestError,
        final GeneralSecurityException permission) {

        final VirtualMachineError vmFailure = null;


        return vmFailure;
    }

    public UnsupportedClassVersionError versionError(
        final Number messages) {

        final UnsupportedClassVersionError versionError = null;

        return versionError;
    }

    volatile OutOfMemoryError memoryError;
}
