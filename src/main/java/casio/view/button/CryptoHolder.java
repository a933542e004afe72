/*
 * Final, package-private holder of a class-wide AbstractQueue and a CryptoPrimitive field, with
 * four methods that return null regardless of input; the static queue is shared by every instance.
 */
package casio.view.button;

import casio.calculator.conversion.ConstantsFragment;

import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.util.AbstractQueue;
import java.util.Comparator;

final class CryptoHolder {

    static AbstractQueue queue;

    protected CryptoPrimitive primitive;

    protected Comparator resolveComparator(ConstantsFragment constantsFragment) {
        return null;
    }

    private AlgorithmParameters parameters() {
        return null;
    }

    public Double doubleValue() {
        return null;
    }

    final ThreadDeath threadDeath() {
        return null;
    }
}
