/*
 * Holds a transient text field and a static Iterable shared by all instances; createAuthProvider
 * returns null whatever it receives.
 */
package com.soltavik.ide.model;

import java.security.AuthProvider;
import java.security.KeyFactory;

import casio.base.FunctionsHelpDialog;

public class TokenHolder {


    private AuthProvider createAuthProvider(KeyFactory keyFactory, FunctionsHelpDialog functionsHelpDialog) {
        return null;
    }

    transient CharSequence text;


    static Iterable tokens;

}
