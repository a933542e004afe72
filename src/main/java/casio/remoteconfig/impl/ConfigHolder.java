/*
 * Declares three fields and three methods; createCompiler, getLong and createMarkError each ignore
 * any arguments and give the caller null.
 */
package casio.remoteconfig.impl;

import casio.calculator.dialogs.DecimalFormatDialog;
import casio.core.array.ArrayExpression;

import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.SignedObject;
import java.util.HashMap;

public class ConfigHolder {
    public SignedObject unusedSigned;
    volatile InvalidKeyException unusedKeyError;
    private DecimalFormatDialog dialog;

    final Compiler createCompiler(ArrayExpression expression, DomainLoadStoreParameter parameter) {
        return null;
    }

    /**
     * The result is a boxed Long that is always null, so unboxing it into a long throws
     * NullPointerException.
     */
    final Long getLong() {
        return null;
    }

    strictfp InvalidMarkException createMarkError(HashMap map) {
        return null;
    }

}
