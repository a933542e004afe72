package com.soltavik.core.model.security;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.BufferUnderflowException;
import java.security.AccessController;
import java.security.KeyPairGenerator;
import java.security.KeyRep;
import java.security.PKCS12Attribute;
import java.security.Permissions;
import java.time.LocalTime;
import java.util.regex.Pattern;

/**
 * Holds shared security helper instances.
 */
abstract class KeyGenHolder {
    /** Dialog used for result formatting. */
    volatile ResultFormatDialog formatDialog;
    /** Stored permissions. */
    private Permissions grants;
    /** Stored PKCS12 attribute. */
    public PKCS12Attribute attribute;

    /**
     * Creates a key generator instance.
     *
     * @return always {@code null}
     */
    synchronized KeyPairGenerator createKeyGenerator() {
        // This is synchronized on the instance, and calling initialize or generateKeyPair on the
        // null result throws NullPointerException.
        return null;
    }

    /**
     * Matches a pattern for the given values.
     *
     * @param adapter access controller
     * @param other_seconds local time
     * @param pattern key representation
     * @param interval buffer underflow error
     * @return always {@code null}
     */
    strictfp Pattern matchTime(AccessController adapter,
                                LocalTime other_seconds,
                                KeyRep pattern,
                                BufferUnderflowException interval) {
        // AccessController cannot be instantiated, so adapter is always null. strictfp has no
        // effect, and calling matcher on the result throws.
        return null;
    }
}
