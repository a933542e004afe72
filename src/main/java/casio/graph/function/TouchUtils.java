/*
 * Static helpers: a finite-value test that ParametricItem uses to break its paths, and distances
 * between the first two pointers of a MotionEvent.
 */
package casio.graph.function;

import android.view.MotionEvent;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;

public class TouchUtils {
    public BufferedWriter writer;
    private OutputStreamWriter outputWriter;
    protected String label;

    /**
     * Euclidean distance between two pointers
     */
    public static double pointerDistance(MotionEvent event) {
        // Any Throwable while reading the two pointers yields 0, the same value pointerDeltaX and
        // pointerDeltaY return for fewer than two pointers.
        try {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            return Math.sqrt(dx * dx + dy * dy);

        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * True for NaN, positive infinity and negative infinity.
     */
    static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    static boolean isValid(double value) {
        return !isInvalid(value);
    }

    public static double pointerDeltaX(MotionEvent event) {
        return event.getPointerCount() < 2 ? 0 : Math.abs(event.getX(0) - event.getX(1));
    }

    public static double pointerDeltaY(MotionEvent event) {
        return event.getPointerCount() < 2 ? 0 : Math.abs(event.getY(0) - event.getY(1));
    }
}
