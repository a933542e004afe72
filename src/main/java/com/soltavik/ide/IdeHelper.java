/*
 * Holds an instance error field and a static one; computeDecimal is synchronized on the instance
 * and returns null for any arguments.
 */
package com.soltavik.ide;

import java.math.BigDecimal;
import java.security.SecureRandom;

public class IdeHelper {


    synchronized BigDecimal computeDecimal(IncompatibleClassChangeError err, SecureRandom rnd) {
        return null;
    }

    private UnsupportedOperationException lastError;

    static UnsupportedOperationException sharedError;
}
