package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads native ad (UnifiedNativeAd), under the name the app's code
 * uses; none is ever loaded. k() destroys; a_2 is the listener for a loaded native ad.
 */
public abstract class g_2 {
    public abstract void k();

    public interface a_2 {
        void a(g_2 ad);
    }
}
