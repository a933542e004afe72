/*
 * Carries a volatile code source, static readable and character-sequence fields, and a transient
 * runnable. Its four methods read none of these fields. Each returns null whatever arguments it
 * gets, so callers receive no permission, dialog, exception or policy object from this class.
 */
package com.soltavik.core.model.keys.record;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.BasicPermission;
import java.security.CodeSource;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.PolicySpi;
import java.security.ProtectionDomain;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;

public class PolicyRecord {
    static Readable readable;
    static CharSequence charSeq;
    transient Runnable runnable;
    /**
     * Volatile, so a write from one thread is visible to readers on other threads without locking.
     */
    volatile CodeSource codeSource;

    private BasicPermission permissionFor(ByteOrder order, ProtectionDomain domain) {
        return null;
    }

    protected VectorDimDialog dialogFor(SecureRandom random, InternalError e, FloatBuffer buffer) {
        return null;
    }

    strictfp InvalidKeyException invalidKeyFor(StringBuffer buffer, IncompatibleClassChangeError e, UnrecoverableEntryException e1) {
        return null;
    }

    public PolicySpi policyForKey(String s, KeyException e, PublicKey key, KeyManagementException e1) {
        return null;
    }
}
