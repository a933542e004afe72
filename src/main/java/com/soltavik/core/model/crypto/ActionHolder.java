package com.soltavik.core.model.crypto;

import casio.calculator.conversion.ConstantsFragment;

import java.security.PrivilegedAction;

/**
 * Holds a privileged action and related references.
 */
abstract class ActionHolder {
    /** Stored constants fragment. */
    private ConstantsFragment calcHolder;
    /** Stored privileged action. */
    protected PrivilegedAction action;

    /** Shared system reference. */
    static System systemRef;
}
