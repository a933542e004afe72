/*
 * Abstract package-private base with a transient text buffer, a volatile error field and three
 * helper methods, each of whose shown bodies simply returns null.
 */
package casio.expr.node;

import casio.calculator.dialogs.DialogBuilder;

import java.security.DigestInputStream;
import java.security.Permissions;
import java.security.Signature;
import java.security.Signer;
import java.time.DayOfWeek;

abstract class AbstractHelper {
    transient StringBuffer buffer;
    volatile Error error;

    public String describe(DayOfWeek week, Signer signer, Signature signature) {
        return null;
    }

    final StringBuilder buildMessage(DialogBuilder dialog, Permissions permissions, Exception e) {
        return null;
    }

    strictfp DigestInputStream digestStream() {
        return null;
    }
}
