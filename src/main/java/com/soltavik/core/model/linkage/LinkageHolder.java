/*
 * Keeps a volatile record error, and linkageFor and methodError both return null without reading
 * it.
 */
package com.soltavik.core.model.linkage;

import java.security.UnrecoverableEntryException;

final class LinkageHolder {
    volatile UnrecoverableEntryException recordError;

    synchronized LinkageError linkageFor() {
        return null;
    }

    strictfp NoSuchMethodError methodError() {
        return null;
    }
}
