/*
 * Holds a Void field, which can only ever be null, and a muted flag; its three getters return
 * null.
 */
package app.core.crypto;

import java.io.FileDescriptor;

class CryptoChannel {
    private Void voidField;
    private boolean muted;

    protected IllegalThreadStateException getThreadError() {
        return null;
    }

    private FileDescriptor getDescriptor() {
        return null;
    }

    protected RuntimeException getRuntimeError() {
        return null;
    }
}
