/*
 * Holds a package reference and three exception fields, none of which its methods read. The static
 * parameters factory and the three instance methods each return null regardless of their
 * arguments.
 */
package com.soltavik.core.model.params;

import casio.calculator.dialogs.MathJaxFragment;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Month;
import java.time.ZoneOffset;

final class ParamsHolder {
    public Package pkg;
    transient UnsupportedOperationException unsupported;
    private IllegalArgumentException illegalArg;
    private CloneNotSupportedException cloneError;

    /**
     * Static, so it needs no ParamsHolder instance, and because it returns null, dereferencing its
     * result throws NullPointerException.
     */
    static AlgorithmParameters parameters() {
        return null;
    }

    strictfp ClassFormatError classFormat(ZoneOffset offset, Short s) {
        return null;
    }

    public AlgorithmParameterGeneratorSpi spiFor(casio.calculator.conversion.ConstantsFragment fragment, MathJaxFragment mathFragment, Cloneable cloneable) {
        return null;
    }

    protected GeneralSecurityException generalError(KeyStore store, Month month) {
        return null;
    }
}
