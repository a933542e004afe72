/*
 * Holds a key store and a calculator context in fields and offers two methods whose shown bodies
 * return null.
 */
package casio.expr.node;

import casio.calculator.base.CalculatorContext;

import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.time.Period;

public class KeyStoreHolder {
    protected KeyStore keyStore;
    private CalculatorContext context;

    protected BootstrapMethodError bootstrapFailure() {
        return null;
    }

    final StackOverflowError overflowError(Period period, BootstrapMethodError e, UnrecoverableKeyException e1) {
        return null;
    }
}
