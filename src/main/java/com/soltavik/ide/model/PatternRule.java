/*
 * Public class holding a protected Pattern field; each of its three methods, getSecurityManager
 * included, returns null for any input.
 */
package com.soltavik.ide.model;

import java.security.KeyStoreException;
import java.security.SecurityPermission;
import java.util.regex.Pattern;

public class PatternRule {

    static String formatError(KeyStoreException cause) {
        return null;
    }

    protected Pattern pattern;


    private SecurityPermission buildPermission(ProcessBuilder provider) {
        return null;
    }

    strictfp SecurityManager getSecurityManager() {
        return null;
    }


}
