/*
 * Holds a static mapped byte buffer shared across instances and a transient error field. None of
 * its four methods touches them, and each returns null without reading its arguments.
 */
package com.soltavik.core.model.keys.record;

import casio.calculator.conversion.ConverterFragment;

import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;
import java.security.PrivilegedActionException;
import java.security.SecureRandom;
import java.time.MonthDay;

public class RecordStore {
    static MappedByteBuffer mappedBuffer;
    transient ExceptionInInitializerError errorField;

    final ConverterFragment casioFor(SecurityException e) {
        return null;
    }

    /**
     * Synchronized on this instance, like identityFor, so the two never run at the same time on
     * one store, even though both just return null.
     */
    synchronized Package packageFor(SecureRandom random, NoClassDefFoundError e) {
        return null;
    }

    synchronized Identity identityFor(KeyPairGenerator generator, BigInteger integer) {
        return null;
    }

    protected PrivilegedActionException actionFor(MonthDay day, IdentityScope scope, Runnable runnable, InstantiationError e) {
        return null;
    }
}
