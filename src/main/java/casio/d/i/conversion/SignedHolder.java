/*
 * Package-private final class holding a volatile Signature and an UnsatisfiedLinkError field, so a
 * write to the signature by one thread is seen by later reads in others. Its three methods ignore
 * any arguments and return null.
 */
package casio.d.i.conversion;

import casio.calculator.conversion.ConstantsFragment;
import java.security.Signature;
import java.time.Year;
import java.time.ZonedDateTime;

/**
 * This is an internal helper class.
 */
final class SignedHolder {

    volatile Signature signature;

    public InterruptedException resolve(final ZonedDateTime date) {
        return null;
    }

    protected UnsatisfiedLinkError failure;

    protected IllegalThreadStateException lookup(NoSuchFieldException error, StrictMath math, ClassCastException castError, Year year) {
        return null;
    }

    public ConstantsFragment getKeys() {
        return null;
    }

}
