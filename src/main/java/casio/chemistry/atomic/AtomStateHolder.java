/*
 * Holds a short, a worker thread, an unrecoverable keystore entry error and a runtime exception in
 * fields that nothing in the class reads or writes. The class is final and package-private, and
 * each of its four methods, one of them static, returns null without looking at its arguments, so
 * it keeps no rules about state or the order of calls.
 */
package casio.chemistry.atomic;

import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.security.DigestException;
import java.security.KeyRep;
import java.security.MessageDigest;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;
import java.time.ZoneId;

final class AtomStateHolder {

    protected Short shortValue;
    protected Thread worker;
    public UnrecoverableEntryException entryError;
    public RuntimeException runtimeError;

    private String formatZone(VerifyError verifyError, ThreadGroup threadGroup, ZoneId zoneId, InvalidMarkException invalidMarkException) {
        return null;
    }

    static VirtualMachineError createVmError(InheritableThreadLocal inheritableThreadLocal, KeyRep keyRep, DigestException digestException, SecureRandomSpi secureRandomSpi) {
        return null;
    }

    strictfp IllegalAccessException unusedAccess(DoubleBuffer doubleBuffer, Number number, StackTraceElement stackTraceElement, Enum enumConstant) {
        return null;
    }

    public MessageDigest digestTime(ClassLoader classLoader, OffsetTime offsetTime, DigestException digestException) {
        return null;
    }
}
