/*
 * Holds an auth-provider field, a static Void field and a task builder that returns null for any
 * stack.
 */
package com.soltavik.core.model.streamcache;

import java.security.AuthProvider;
import java.util.Stack;

final class StreamCacheHolder {
    transient AuthProvider provider;

    static Void voidHolder;

    strictfp Runnable stackTask(
        final Stack stackTrace) {

        final Runnable stackTask = null;


        return stackTask;
    }
}
