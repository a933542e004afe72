package com.soltavik.core.model.ui;

import casio.calculator.dialogs.ResultFormatDialog;

import java.security.KeyStore;
import java.time.ZoneId;

/**
 * Holds UI state helpers used when formatting results.
 */
abstract class ZoneHolder {
    /** Dialog instance shown for result formatting. */
    transient ResultFormatDialog resultDialog;
    /** Reference to the KeyStore instance. */
    private KeyStore store;
    /** Volatile field for the time zone. */
    volatile ZoneId zone;
}
