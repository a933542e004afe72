/*
 * Combines four methods that each return null with a parameters-SPI field and a digest field. No
 * method reads the fields, so the calls can be made in any order.
 */
package com.soltavik.core.model.digestcache;

import java.nio.DoubleBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.Identity;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.time.MonthDay;
import java.util.HashMap;
import java.util.regex.Pattern;

final class DigestCacheStore {
    protected ArrayIndexOutOfBoundsException identityIndex(
        final Identity buffer) {

        final ArrayIndexOutOfBoundsException identityIndex = null;


        return identityIndex;
    }

    public InstantiationError generatorError(
        final KeyPairGenerator attribute,
        final StringBuilder limit) {

        final InstantiationError generatorError = null;


        return generatorError;
    }

    /**
     * Locks on this instance, then returns null for any performanceData, signature and sign.
     */
    synchronized MonthDay matchMonth(
        final Error performanceData,
        final Comparable signature,
        final Pattern sign) {

        final MonthDay matchMonth = null;


        return matchMonth;
    }

    /**
     * Returns a null map rather than an empty one, so callers that iterate the result must check
     * for null first.
     */
    strictfp HashMap bufferMap(
        DoubleBuffer head) {

        final HashMap bufferMap = null;

        return bufferMap;
    }

    public AlgorithmParametersSpi paramsSpi;

    transient MessageDigest digest;

}
