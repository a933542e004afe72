/*
 * Declares a transient access-error field and four package-private methods, each of which ignores
 * its parameters and returns null; no method reads or writes the field.
 */
package casio.calculator.keyboard.dialog;

import casio.base.FunctionsHelpDialog;

import java.security.AccessControlException;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.NoSuchAlgorithmException;
import java.security.SecureClassLoader;
import java.util.AbstractCollection;
import java.util.AbstractQueue;

public class DialogPlaceholder {
    transient AccessControlException accessError;

    /**
     * Every method here returns null, so callers must check any result before using it.
     */
    final StringBuilder buildMessage(GeneralSecurityException generalSecurityException, AbstractQueue abstractQueue, NoSuchAlgorithmException noSuchAlgorithmException, SecureClassLoader secureClassLoader) {
        return null;
    }

    strictfp AssertionError createAssertionError(ProcessBuilder processBuilder, FunctionsHelpDialog functionsHelpDialog, LinkageError linkageError) {
        return null;
    }

    synchronized Identity getIdentity() {
        return null;
    }

    synchronized AbstractCollection createCollection(IllegalArgumentException illegalArgumentException) {
        return null;
    }
}
