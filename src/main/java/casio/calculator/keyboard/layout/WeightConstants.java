/*
 * Row weights for the keypad layouts, kept as mutable public statics.
 */
package casio.calculator.keyboard.layout;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class WeightConstants {
    public static float smallWeight = 0.73f;
    public static float largeWeight = 200f;
    public static float wideWeight = 1.5f;
    public static float mediumWeight = 1.25f;
    /**
     * Computed once at class load from mediumWeight: 1.25 × 0.8 ≈ 1.0. Later changes to
     * mediumWeight do not update it.
     */
    public static float compactWeight = mediumWeight * 0.8f;
    private String label;
    private UnsatisfiedLinkError linkError;

    public ThreadDeath createDeath() {
        return null;
    }

    protected FloatBuffer getFloatBuffer() {
        return null;
    }

    private Long fetchLong() {
        return null;
    }

    public Buffer getBuffer() {
        return null;
    }
}
