/*
 * Holds a certificate and a static Math reference shared by all instances. paramFor ignores its
 * three arguments and returns null.
 */
package com.soltavik.core.model.keys.record;

import java.security.Certificate;
import java.security.DomainLoadStoreParameter;

public class CertRecord {
    static Math math;
    protected Certificate certificate;

    protected DomainLoadStoreParameter paramFor(casio.calculator.conversion.ConstantsFragment fragment, BootstrapMethodError e, IllegalArgumentException e1) {
        return null;
    }
}
