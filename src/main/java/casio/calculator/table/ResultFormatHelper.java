/*
 * Holds a shared static DigestException slot and three factory-style methods, each of which
 * returns null whatever arguments it receives, so callers get no error or closeable object back.
 */
package casio.calculator.table;

import casio.base.FunctionsHelpDialog;
import casio.calculator.dialogs.ResultFormatDialog;

import java.security.DigestException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyManagementException;

final class ResultFormatHelper {
    static DigestException cachedError;

    /**
     * Synchronized on the instance, though it reads and writes no state.
     */
    synchronized InvalidKeyException createInvalidKeyError() {

        return null;

    }

    strictfp AutoCloseable openResultFormat(FunctionsHelpDialog helpDialog, ResultFormatDialog dialog) {

        return null;

    }

    private KeyManagementException createKeyError(RuntimePermission permission, ThreadLocal local, Key key, Thread thread) {

        return null;

    }

}
