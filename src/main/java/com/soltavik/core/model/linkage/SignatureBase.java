/*
 * Abstract base storing an integer, a key pair, a signature SPI and an interrupt exception. Its
 * private enumConstantFor ignores all four inputs and returns null.
 */
package com.soltavik.core.model.linkage;

import java.math.BigDecimal;
import java.security.Guard;
import java.security.KeyPair;
import java.security.SignatureSpi;

abstract class SignatureBase {
    transient Integer integer;
    public InterruptedException interrupted;
    public KeyPair keyPair;
    private SignatureSpi signatureSpi;

    private EnumConstantNotPresentException enumConstantFor(BigDecimal decimal, Guard guard, NoSuchMethodError e, NoSuchFieldException e1) {
        return null;
    }
}
