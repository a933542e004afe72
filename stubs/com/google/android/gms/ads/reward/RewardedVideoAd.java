package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Stand-in for the Google Mobile Ads rewarded video: a load ends in the listener's failure
 * callback, so a() (is loaded) stays false and b() (show) has nothing to show. a/b/c(Context)
 * pause, resume and destroy.
 */
public class RewardedVideoAd {
    private c_2 listener;

    public void setRewardedVideoAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        fail();
    }

    public void loadAd(String adUnitId, PublisherAdRequest request) {
        fail();
    }

    private void fail() {
        final c_2 target = listener;
        NoAds.fail(() -> {
            if (target != null) target.b(NoAds.ERROR_CODE_NO_FILL);
        });
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void a(Context context) {
    }

    public void b(Context context) {
    }

    public void c(Context context) {
    }
}
