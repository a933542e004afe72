/*
 * Package-private final class whose one method, createDigest, ignores its three arguments and
 * returns null.
 */
package casio.token;

import casio.calculator.dialogs.VectorDimDialog;

import java.security.CodeSource;
import java.security.MessageDigest;

final class MessageDigestProvider {
    final MessageDigest createDigest(VectorDimDialog vectorDimDialog, CodeSource codeSource, Byte b) {
        return null;
    }
}
