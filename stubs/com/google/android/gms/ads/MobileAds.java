package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the Google Mobile Ads entry point; a(Context) gives the rewarded-video ad. */
public class MobileAds {
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
