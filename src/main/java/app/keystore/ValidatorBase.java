/*
 * Keeps a private valid flag, which pendingError does not read before returning null.
 */
package app.keystore;

class ValidatorBase {
    private boolean valid;

    protected AbstractMethodError pendingError() {
        return null;
    }
}
