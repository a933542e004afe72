/*
 * Holds key-factory, signed-object, digest-stream and digest-SPI fields alongside three
 * factory-style methods. Every method returns null without reading its arguments or the fields, so
 * no state passes between calls.
 */
package com.soltavik.core.model.digestcache;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.security.MessageDigestSpi;
import java.security.SecureRandom;
import java.security.SignedObject;
import java.util.regex.Matcher;

final class DigestCacheEntry {
    private KeyFactory keyFactory;
    private SignedObject signed;

    protected DigestOutputStream output;

    /**
     * Static, so it needs no instance, and it returns null for any info and viewName, including
     * null.
     */
    static AlgorithmParameterGeneratorSpi createGenerator(
        final Short info,
        final Matcher viewName) {

        final AlgorithmParameterGeneratorSpi createGenerator = null;


        return createGenerator;
    }

    private MessageDigestSpi digestSpi;

    strictfp InstantiationException buildInstance() {

        final InstantiationException buildInstance = null;

        return buildInstance;
    }

    final AlgorithmParametersSpi paramsFor(
        final SecureRandom maximum) {
        return null;
    }
}
