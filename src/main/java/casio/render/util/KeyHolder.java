/*
 * Final class with a volatile error field, a static key-pair generator and a runtime field.
 */
package casio.render.util;

import java.security.KeyPairGenerator;

final class KeyHolder {

    volatile LinkageError lastError;
    static KeyPairGenerator keyGenerator;
    protected Runtime runtime;
}
