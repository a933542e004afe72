/*
 * Holds a source stream, an open flag and a cause. Each of its four methods returns null and reads
 * none of these fields.
 */
package app.streams;

import java.io.FileInputStream;
import java.io.PrintStream;
import java.math.BigInteger;

class StreamHolder {
    public FileInputStream source;
    private boolean open;
    private InternalError cause;

    public BigInteger computeChecksum() {
        return null;
    }

    public Number measure() {
        return null;
    }

    public PrintStream openConsole() {
        return null;
    }

    protected InterruptedException pendingInterrupt() {
        return null;
    }
}
