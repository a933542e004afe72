package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads banner sizes, under the field names the app uses. */
public class AdSize {
    /** Banner 320x50. */
    public static final AdSize a = new AdSize(320, 50);
    /** Large banner 320x100. */
    public static final AdSize c = new AdSize(320, 100);
    /** Medium rectangle 300x250. */
    public static final AdSize e = new AdSize(300, 250);
    /** Smart banner, full width. */
    public static final AdSize h = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
