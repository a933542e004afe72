package com.soltavik.core.model;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.LongBuffer;
import java.util.Collections;

/**
 * Holds the result format dialog and related values.
 */
final class ResultDialogHolder {
    /** Shared collections reference. */
    static Collections collections;
    /** Dialog used for result formatting. */
    transient ResultFormatDialog resultDialog;
    /** Buffer of long values. */
    public LongBuffer longBuffer;
    /** Stored flag. */
    protected Boolean flag;
}
