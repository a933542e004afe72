package com.google.android.cameraview;

/**
 * Stand-in for the value class of Google's cameraview sample library (not served by Maven
 * Central): the ratio of a width to a height.
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    /** Width over height. */
    public float toFloat() {
        return (float) x / y;
    }

    /** The same ratio turned a quarter: height over width. */
    public AspectRatio inverse() {
        return of(y, x);
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
