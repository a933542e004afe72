/*
 * Abstract combiner base sharing one static date across all instances. Its four methods each
 * return null without reading the date or their arguments.
 */
package com.soltavik.core.model.security.policy;

import java.security.BasicPermission;
import java.security.CryptoPrimitive;
import java.security.DomainCombiner;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.security.PrivateKey;
import java.security.PrivilegedExceptionAction;
import java.time.LocalDate;

abstract class PolicyCombiner {
    static LocalDate date;

    strictfp IllegalAccessException combine(DomainCombiner combiner, Long l) {
        return null;
    }

    protected CryptoPrimitive cryptoPrimitive(PrivilegedExceptionAction action, InvalidKeyException e, PrivateKey key, Byte b) {
        return null;
    }

    /**
     * pkcs12Attribute and policySpi synchronize on the same instance monitor, so a call to one
     * waits while the other is in progress.
     */
    synchronized PKCS12Attribute pkcs12Attribute(BasicPermission permission, AssertionError e) {
        return null;
    }

    synchronized PolicySpi policySpi(NoSuchAlgorithmException e) {
        return null;
    }
}
