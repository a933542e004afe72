/*
 * Abstract formatter base with no fields. Its four methods each return null, whatever date,
 * exception, security or map input they are given.
 */
package com.soltavik.core.model.params.text;

import java.security.AccessControlContext;
import java.security.CodeSource;
import java.time.OffsetDateTime;
import java.time.Year;
import java.util.HashMap;

abstract class TextFormatter {
    /**
     * Final, so subclasses cannot override it and always get null here.
     */
    final Character characterFor(OffsetDateTime time, IndexOutOfBoundsException e, CodeSource source) {
        return null;
    }

    strictfp NoClassDefFoundError noClassFor(OutOfMemoryError e, InternalError e1, CharSequence sequence) {
        return null;
    }

    protected StringBuffer bufferFor(SecurityManager manager, AccessControlContext context, Package p) {
        return null;
    }

    strictfp Year yearFor(HashMap map) {
        return null;
    }
}
