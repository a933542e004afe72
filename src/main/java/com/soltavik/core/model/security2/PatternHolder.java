/*
 * Keeps a public pattern, a transient pattern and a static abstract-method error. toIntBuffer,
 * instantiation and entryFor each return null and read neither pattern.
 */
package com.soltavik.core.model.security2;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.regex.Pattern;

public class PatternHolder {
    static AbstractMethodError abstractError;
    public Pattern pattern;
    transient Pattern transientPattern;

    /**
     * Static, so it runs without a PatternHolder and cannot see either pattern field.
     */
    static IntBuffer toIntBuffer(DomainLoadStoreParameter parameter) {
        return null;
    }

    public InstantiationException instantiation(NoSuchProviderException e, Number number, Math math) {
        return null;
    }

    strictfp UnrecoverableEntryException entryFor(DoubleBuffer buffer, GuardedObject object) {
        return null;
    }
}
