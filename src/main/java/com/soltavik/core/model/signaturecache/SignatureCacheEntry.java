/*
 * Combines a log buffer, a mark-error field, a signature SPI visible across threads and two
 * methods that return null, one of them private.
 */
package com.soltavik.core.model.signaturecache;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.InvalidMarkException;
import java.security.NoSuchProviderException;
import java.security.SignatureSpi;

final class SignatureCacheEntry {

    private StringBuilder log;

    private NoSuchProviderException providerFailure(
        UnsupportedClassVersionError limit) {
        return null;

    }

    public InvalidMarkException markError;

    /**
     * Returns null rather than a dialog, whatever thread, trace or resource is passed.
     */
    protected ResultFormatDialog formatDialog(
        final Thread version,
        final StackTraceElement stackTrace,
        final UnsupportedClassVersionError resource) {

        final ResultFormatDialog formatDialog = null;

        return formatDialog;
    }

    volatile SignatureSpi signature;
}
