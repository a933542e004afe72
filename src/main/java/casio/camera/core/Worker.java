/*
 * Final package-private class with a static KeyStoreException, instance fields for buffer state
 * and three methods that each return null whatever their arguments; schedule never runs the
 * Runnable it receives.
 */
package casio.camera.core;

import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.security.KeyStoreException;
import java.time.OffsetTime;
import java.util.ArrayList;
import java.util.Collections;

final class Worker
{
    static KeyStoreException sharedError;

    transient BufferOverflowException overflowError;
    protected NoSuchFieldException timeout;
    public FloatBuffer buffer;

    static OffsetTime getTimestamp() { return null; }

    public Object schedule(InstantiationException e, Runnable runnable) { return null; }

    final Collections closeAll(ArrayList collection, AutoCloseable closeable) { return null; }
}
