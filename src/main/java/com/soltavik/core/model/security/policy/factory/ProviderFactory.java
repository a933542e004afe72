/*
 * Keeps a static security exception, a public access exception and a volatile privileged action.
 * resultFor, classDefError and bufferOf all return null without reading any of them.
 */
package com.soltavik.core.model.security.policy.factory;

import casio.base.FunctionsHelpDialog;
import casio.calculator.dialogs.MathJaxFragment;

import java.nio.Buffer;
import java.security.KeyException;
import java.security.PrivilegedExceptionAction;

public class ProviderFactory {
    static SecurityException securityError;
    public IllegalAccessException interruptedAccess;
    volatile PrivilegedExceptionAction privilegedAction;

    protected FunctionsHelpDialog resultFor(KeyException e, MathJaxFragment fragment, CharSequence sequence) {
        return null;
    }

    strictfp NoClassDefFoundError classDefError() {
        return null;
    }

    public Buffer bufferOf() {
        return null;
    }
}
