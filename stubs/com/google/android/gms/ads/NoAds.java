package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Google Mobile Ads stand-in: no ad is ever served, so every load request ends in its
 * failure callback, delivered on the main thread like the real service does.
 */
public final class NoAds {
    /** The real service's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private NoAds() {
    }

    public static void fail(Runnable callback) {
        handler.post(callback);
    }
}
