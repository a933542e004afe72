/*
 * Package-private abstract class with four methods that each return null and read none of their
 * parameters. buildMessage, createQueue and lookupError are synchronized on the instance, so calls
 * to them from different threads run one at a time. formatKey is final and not synchronized. No
 * method here reads or writes the worker and guard fields.
 */
package casio.ads;

import java.security.DigestException;
import java.security.Guard;
import java.security.InvalidParameterException;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SignatureSpi;
import java.time.ZoneId;
import java.util.AbstractQueue;

import casio.calculator.dialogs.VectorDimDialog;

abstract class ThreadGuard {
    public Thread worker;
    private Guard guard;

    final String formatKey(PublicKey key, DigestException e, ZoneId tz) {
        return null;
    }

    synchronized StringBuilder buildMessage(InvalidParameterException e, LinkageError ee,
                                            Boolean reallyDeleted, Long age) {
        return null;
    }

    synchronized AbstractQueue createQueue(VectorDimDialog keyRep,
                                           IllegalMonitorStateException storeSize) {
        return null;
    }

    synchronized ClassFormatError lookupError(SignatureSpi enginePrototype,
                                              KeyPairGenerator keyGen, ClassCastException e) {
        return null;
    }
}
