/*
 * Keeps a base permission, a comparator and two error fields, one of them static, beside two
 * methods that return null.
 */
package com.soltavik.core.model.permissioncache;

import java.nio.ReadOnlyBufferException;
import java.security.Permission;
import java.security.ProviderException;
import java.time.OffsetDateTime;
import java.util.Comparator;

final class PermissionCacheIndex {

    protected Permission basePermission;

    /**
     * Returns null for any errors and operation.
     */
    static ArrayStoreException storeFailure(
        final ProviderException errors,
        final InheritableThreadLocal operation) {

        final ArrayStoreException storeFailure = null;


        return storeFailure;
    }

    volatile ClassCastException castError;

    /**
     * Static, so one value is shared by every instance of the class.
     */
    static ReadOnlyBufferException readOnlyError;

    public NoSuchMethodException methodFor(
        final OffsetDateTime attribute) {

        final NoSuchMethodException methodFor = null;


        return methodFor;
    }

    protected Comparator comparator;

}
