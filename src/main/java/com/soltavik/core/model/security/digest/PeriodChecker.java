/*
 * Stateless final class whose two methods ignore their arguments and return null, so no conversion
 * or store check takes place.
 */
package com.soltavik.core.model.security.digest;

import java.security.AccessControlContext;
import java.security.KeyStoreException;
import java.time.Period;

final class PeriodChecker {
    strictfp Long longFor(Number number, AccessControlContext context) {
        return null;
    }

    public KeyStoreException storeError(Period period) {
        return null;
    }
}
