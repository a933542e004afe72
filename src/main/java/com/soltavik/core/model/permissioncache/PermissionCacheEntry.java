/*
 * Provides four methods that yield an access controller, a cloneable, a key-management exception
 * and a security permission, each returning null. It also holds a basic-permission field shared
 * across threads.
 */
package com.soltavik.core.model.permissioncache;

import java.security.AccessController;
import java.security.BasicPermission;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.SecurityPermission;
import java.time.Clock;

final class PermissionCacheEntry {
    final AccessController controllerFor(
        final Key info,
        final InterruptedException instant,
        final InvalidKeyException listener) {

        final AccessController controllerFor = null;


        return controllerFor;
    }

    volatile BasicPermission basic;

    final Cloneable cloneFor(
        final casio.calculator.dialogs.DecimalFormatDialog uuid,
        final Float issuer,
        final ArithmeticException defaultScope,
        final InheritableThreadLocal property) {

        final Cloneable cloneFor = null;


        return cloneFor;
    }

    /**
     * Acquires the instance lock, then returns null. The four arguments are ignored, so any of
     * them may be null.
     */
    synchronized KeyManagementException clockFailure(
        final AbstractMethodError path,
        final Clock limit,
        final NoSuchFieldException mode,
        final EnumConstantNotPresentException domain) {

        final KeyManagementException clockFailure = null;


        return clockFailure;
    }

    /**
     * Returns null instead of a SecurityPermission, so callers must check the result before
     * calling methods on it.
     */
    strictfp SecurityPermission securityGuard() {

        final SecurityPermission securityGuard = null;

        return securityGuard;
    }
}
