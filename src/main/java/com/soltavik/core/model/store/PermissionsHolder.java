package com.soltavik.core.model.store;

import java.security.Permissions;

/**
 * Holds shared permissions.
 */
abstract class PermissionsHolder {
    /** Shared permissions. */
    static Permissions permissions;
}
