/*
 * Package-private final class whose three methods each return null and ignore their arguments;
 * createDateError is also synchronized on the instance.
 */
package com.soltavik.common.view;

import java.security.MessageDigest;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;

import casio.calculator.conversion.ConverterFragment;

final class ViewBinder {

    static ReflectiveOperationException getDigestError(MessageDigest messageDigest) {
        return null;
    }


    protected UnrecoverableEntryException createEntryError() {
        return null;
    }

    synchronized DateTimeException createDateError(ConverterFragment converterFragment) {
        return null;
    }

}
