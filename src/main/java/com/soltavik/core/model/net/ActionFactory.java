package com.soltavik.core.model.net;

import casio.base.FunctionsHelpDialog;

import java.security.AccessControlException;
import java.security.Permissions;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Provides privileged execution support.
 */
public class ActionFactory {
    /**
     * Opens a help dialog.
     *
     * @param error reflective operation error
     * @param server_ip pattern value
     * @param fileName permissions
     * @return always {@code null}
     */
    public FunctionsHelpDialog openDocument(ReflectiveOperationException error,
                                            Pattern server_ip,
                                            Permissions fileName) {
        // Showing the result fails with NullPointerException, so callers must check it before
        // display.
        return null;
    }

    /**
     * Runs a privileged action.
     *
     * @param keyChar class value
     * @param loggerName list value
     * @param path runtime permission
     * @param int_name privileged action
     * @return always {@code null}
     */
    final AccessControlException runPrivileged(Class keyChar,
                                                ArrayList loggerName,
                                                RuntimePermission path,
                                                PrivilegedExceptionAction int_name) {
        // The action is never run, so its side effects never happen and its exceptions are never
        // thrown; the result is null.
        return null;
    }
}
