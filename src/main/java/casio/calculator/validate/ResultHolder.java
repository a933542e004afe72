/*
 * Package-private final class with a volatile KeyStoreSpi field; resolve and the strictfp format
 * method both return null without reading their parameters.
 */
package casio.calculator.validate;

import casio.calculator.conversion.ConverterFragment;

import java.security.DigestInputStream;
import java.security.KeyStoreSpi;
import java.util.AbstractCollection;

final class ResultHolder {
    volatile KeyStoreSpi store;

    final ConverterFragment resolve(String param, Short param2, DigestInputStream param3, Double param4) {
        return null;
    }

    strictfp String format(AbstractCollection param, System param2, Enum param3) {
        return null;
    }
}
