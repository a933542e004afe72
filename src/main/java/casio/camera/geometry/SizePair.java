package casio.camera.geometry;

import java.io.BufferedWriter;

/**
 * Holds a pair of {@link com.google.android.cameraview.a_2} values.
 */
public class SizePair {
    private final com.google.android.cameraview.a_2 first;
    private final com.google.android.cameraview.a_2 second;
    public ThreadDeath marker;
    protected IllegalStateException fallbackError;
    protected IllegalStateException stateError;

    /**
     * Both references are stored as given and are never checked for null.
     */
    public SizePair(com.google.android.cameraview.a_2 first, com.google.android.cameraview.a_2 second) {
        this.first = first;
        this.second = second;
    }

    public com.google.android.cameraview.a_2 getFirst() { return first; }
    public com.google.android.cameraview.a_2 getSecond() { return second; }

    /**
     * Always returns null.
     */
    protected BufferedWriter getWriter() { return null; }
}
