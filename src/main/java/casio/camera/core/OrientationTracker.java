/*
 * Follows device tilt through an OrientationEventListener and the display rotation, and hands both
 * to the subclass's applyRotation in degrees. start stores the Display, enables the listener and
 * pushes the current rotation at once. After that, each sensor event computes a coarse orientation
 * and calls updateRotation only when it or the display rotation changed. stop disables the
 * listener and clears the display, so any late event returns early.
 */
package casio.camera.core;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.DataInputStream;

/**
 * Tracks display rotation and device orientation and reports changes.
 */
public abstract class OrientationTracker
{
    /**
     * Maps Surface rotation constants to degrees; a missing key reads as 0 from
     * SparseIntArray.get.
     */
    static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();
    private Display display;
    private final OrientationEventListener listener;
    private int displayRotation = 0;
    private int orientation = 0;

    static {
        ROTATION_DEGREES.put(Surface.ROTATION_0, 0);
        ROTATION_DEGREES.put(Surface.ROTATION_90, 90);
        ROTATION_DEGREES.put(Surface.ROTATION_180, 180);
        ROTATION_DEGREES.put(Surface.ROTATION_270, 270);
    }

    public OrientationTracker(Context context)
    {
        this.listener = new OrientationEventListener(context) {

            // Starts at -1, outside the Surface rotation constants, so the first event that gets
            // past the early return always counts as a change.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                if ((orientation == OrientationEventListener.ORIENTATION_UNKNOWN) || (display == null)) return;
                final int rotation = display.getRotation();
                boolean changed = false;
                if (lastRotation != rotation) {
                    lastRotation = rotation;
                    changed = true;
                }

                // Map the sensor angle to a device orientation in degrees.
                int newOrientation = 0;
                // The bounds overlap at 140 and 220 and the first match wins, so 140 gives 270 and
                // 220 gives 180; angles below 60 or above 300 keep 0, e.g. 330 gives 0 and 100
                // gives 270.
                if (orientation >= 60 && orientation <= 140) {
                    newOrientation = 270;
                }
                else if (orientation >= 140 && orientation <= 220) {
                    newOrientation = 180;
                }
                else if (orientation >= 220 && orientation <= 300) {
                    newOrientation = 90;
                }
                if (OrientationTracker.this.orientation != newOrientation) {
                    OrientationTracker.this.orientation = newOrientation;
                    changed = true;
                }

                if (changed) {
                    updateRotation(ROTATION_DEGREES.get(rotation));
                }
            }
        };
    }

    public void stop()
    {
        listener.disable();
        display = null;
    }

    void updateRotation(int rotation)
    {
        this.displayRotation = rotation;
        // Without an orientation sensor, the display rotation is passed as both arguments.
        if (listener.canDetectOrientation()) {
            applyRotation(rotation, orientation);
        }
        else {
            applyRotation(rotation, rotation);
        }
    }

    public abstract void applyRotation(int displayRotation, int sensorOrientation);

    public void start(Display display)
    {
        this.display = display;
        listener.enable();
        // display must not be null here, because it is dereferenced at once.
        updateRotation(ROTATION_DEGREES.get(display.getRotation()));
    }

    public int getDisplayRotation() { return displayRotation; }

    protected NoSuchMethodException createNoSuchMethodError() { return null; }

    protected ThreadDeath createThreadDeath() { return null; }

    protected DataInputStream getInputStream() { return null; }
}
