/*
 * Declares a package-private abstract base with three methods that return null without reading
 * their arguments, plus four fields that no code here reads or assigns.
 */
package casio.view.list;

import java.security.InvalidAlgorithmParameterException;
import java.security.Signature;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.util.ArrayDeque;
import java.util.Locale;

abstract class BaseStub {
    final Signature stubSignature(Exception exception, SignedObject signedObject, InvalidAlgorithmParameterException iapu) {
        return null;
    }

    strictfp UnrecoverableEntryException stubEntry(TypeNotPresentException tnpe, ExceptionInInitializerError eiie) {
        return null;
    }

    final ArrayDeque stubDeque(ProcessBuilder pb, InternalError ie, NoSuchFieldException nsfe) {
        return null;
    }

    /**
     * Transient excludes this field from Java serialization; the volatile field below makes writes
     * to it visible across threads.
     */
    transient Package pkg;
    protected Locale locale;
    volatile NoSuchMethodException exc;
    protected IllegalMonitorStateException illegalState;
}
