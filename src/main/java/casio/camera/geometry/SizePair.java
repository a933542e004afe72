/*
 * Immutable pair of two Size references, set once by the constructor and returned unchanged by the
 * getters; the three exception-typed fields are public or protected and can be changed.
 */
package casio.camera.geometry;

import java.io.BufferedWriter;

/**
 * Holds a pair of {@link com.google.android.cameraview.Size} values.
 */
public class SizePair {
    private final com.google.android.cameraview.Size first;
    private final com.google.android.cameraview.Size second;
    public ThreadDeath marker;
    protected IllegalStateException fallbackError;
    protected IllegalStateException stateError;

    /**
     * Stores both references as given and does not reject null.
     */
    public SizePair(com.google.android.cameraview.Size first, com.google.android.cameraview.Size second) {
        this.first = first;
        this.second = second;
    }

    public com.google.android.cameraview.Size getFirst() { return first; }
    public com.google.android.cameraview.Size getSecond() { return second; }

    protected BufferedWriter getWriter() { return null; }
}
