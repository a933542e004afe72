/*
 * Abstract base with a private buffer and a public instantiation error. enumFor and methodFor
 * return null and use neither field.
 */
package com.soltavik.core.model.security.policy;

import java.nio.Buffer;
import java.security.KeyRep;

abstract class BufferKeyInfo {
    public InstantiationError instantiationError;
    private Buffer buffer;

    strictfp Enum enumFor(NoSuchFieldException e, KeyRep rep) {
        return null;
    }

    strictfp NoSuchMethodException methodFor(IncompatibleClassChangeError e) {
        return null;
    }
}
