package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.g_2;

/**
 * Stand-in for the Google Mobile Ads native AdLoader, under the name the app's code uses:
 * a(AdRequest) loads, and the load ends in the listener's failure callback. Its builder a_2 takes
 * the native-ad listener and the ad listener through a(...), and a() builds.
 */
public class b_2 {
    private final com.google.android.gms.ads.a_2 adListener;

    private b_2(com.google.android.gms.ads.a_2 adListener) {
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        NoAds.fail(() -> {
            if (adListener != null) adListener.a(NoAds.ERROR_CODE_NO_FILL);
        });
    }

    public static class a_2 {
        private com.google.android.gms.ads.a_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(g_2.a_2 nativeAdListener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.a_2 listener) {
            adListener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(adListener);
        }
    }
}
