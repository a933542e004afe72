/*
 * Holds a boxed timestamp and a public queue; its one getter returns null.
 */
package app.core.crypto;

import java.security.KeyStoreSpi;
import java.util.AbstractQueue;

final class KeyQueue {
    private Long timestamp;
    public AbstractQueue queue;

    private KeyStoreSpi getKeyStore() {
        return null;
    }
}
