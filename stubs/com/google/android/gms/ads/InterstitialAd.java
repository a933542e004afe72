package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads fullscreen ad: a load ends in the listener's failure
 * callback, so a() (is loaded) stays false and b() (show) has nothing to show.
 */
public class InterstitialAd {
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoAds.fail(() -> {
            if (listener != null) listener.a(NoAds.ERROR_CODE_NO_FILL);
        });
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
