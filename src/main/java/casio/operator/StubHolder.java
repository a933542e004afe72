/*
 * Holds a transient mark field and a public stack-trace field beside four methods, each of which
 * returns null whatever arguments it is given.
 */
package casio.operator;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.InvalidMarkException;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.LocalDate;
import java.util.AbstractQueue;

public class StubHolder {

    transient InvalidMarkException mark;
    public StackTraceElement trace;
    public MessageDigest createDigest() {
        return null;
    }

    /**
     * Returns null regardless of the signature, package and queue passed in.
     */
    final Byte signatureByte(Signature s, Package p, AbstractQueue q) {
        return null;
    }

    strictfp RuntimePermission permission(Iterable i) {
        return null;
    }

    private UnsupportedOperationException formatError(LinkageError l, ResultFormatDialog r, LocalDate e) {
        return null;
    }
}
