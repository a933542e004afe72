/*
 * Final package-private class with a Timestamp shared by all instances, a public Signature, and
 * two methods that ignore their arguments and return null.
 */
package casio.calculator.keyboard.dialog;

import casio.calculator.conversion.ConstantsFragment;

import java.nio.BufferOverflowException;
import java.security.GuardedObject;
import java.security.SecureRandomSpi;
import java.security.Signature;
import java.security.Timestamp;
import java.time.DayOfWeek;
import java.time.OffsetDateTime;

final class SignatureHolder {
    /**
     * Static, so one value serves every instance and stays null until something assigns it.
     */
    static Timestamp timestamp;
    public Signature signature;

    protected OffsetDateTime getDateTime(GuardedObject guardedObject, LinkageError linkageError) {
        return null;
    }

    final SecureRandomSpi createRandom(BufferOverflowException bufferOverflowException, DayOfWeek dayOfWeek, ConstantsFragment constantsFragment) {
        return null;
    }
}
