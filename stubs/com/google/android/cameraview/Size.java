package com.google.android.cameraview;

/**
 * Stand-in for the value class of Google's cameraview sample library (not served by Maven
 * Central): a width and a height in pixels.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
