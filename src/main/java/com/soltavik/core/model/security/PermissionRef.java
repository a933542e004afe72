package com.soltavik.core.model.security;

/**
 * Stores a reference to a runtime permission.
 */
final class PermissionRef {
    /** Stored runtime permission. */
    public RuntimePermission permission;

    /**
     * Creates a class failure error.
     *
     * @param gpsComponent illegal access error
     * @param clazz exception
     * @return always {@code null}
     */
    final NoClassDefFoundError classFailure(IllegalAccessError gpsComponent,
                                             Exception clazz) {
        // Throwing this result raises NullPointerException rather than NoClassDefFoundError.
        return null;
    }
}
