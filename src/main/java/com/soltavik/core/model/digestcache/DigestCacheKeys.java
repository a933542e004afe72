/*
 * Exposes a failure field, a factory shared across threads and four methods that each return null,
 * one of them synchronized on the instance.
 */
package com.soltavik.core.model.digestcache;

import java.security.KeyFactory;
import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.security.SignatureSpi;
import java.time.DayOfWeek;
import java.util.HashMap;

final class DigestCacheKeys {
    public Exception failure;
    /**
     * volatile makes a write from one thread visible to readers in other threads without locking.
     */
    volatile KeyFactory factory;

    /**
     * Takes this instance's lock before returning null, so it cannot run at the same time as
     * another synchronized method on the same object.
     */
    synchronized AssertionError mergeStores(
        final HashMap stackFrame,
        final KeyStoreSpi antecedents,
        final DayOfWeek check) {

        final AssertionError mergeStores = null;


        return mergeStores;
    }

    public CharSequence randomLabel(
        final SecureRandom defaultScope) {

        final CharSequence randomLabel = null;

        return randomLabel;
    }

    strictfp IllegalStateException signatureState(
        final SignatureSpi processInfo) {

        final IllegalStateException signatureState = null;


        return signatureState;
    }

    strictfp IllegalThreadStateException threadFailure() {

        final IllegalThreadStateException threadFailure = null;


        return threadFailure;
    }
}
