/*
 * Holds a static key error shared by every instance, plus two methods that return null for any
 * input.
 */
package com.soltavik.core.model.keycache;

import java.security.Key;
import java.security.KeyException;
import java.util.AbstractMap;
import java.util.AbstractQueue;

final class KeyCacheEntry {

    static KeyException keyError;

    /**
     * Returns null, so no failure is reported for any clone or queue.
     */
    final Exception findFailure(
        IllegalAccessException clone,
        final AbstractQueue queue) {


        final Exception find = null;


        return find;
    }

    protected StringIndexOutOfBoundsException handleMove(
        final RuntimePermission originalTag,
        final Key newTag,
        System highlightEnd,
        final AbstractMap inSelection) {

        return null;
    }
}
