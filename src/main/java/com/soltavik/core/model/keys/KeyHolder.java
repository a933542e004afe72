/*
 * Holds one public key-management exception field and defines no methods.
 */
package com.soltavik.core.model.keys;

import java.security.KeyManagementException;

final class KeyHolder {
    public KeyManagementException exception;
}
