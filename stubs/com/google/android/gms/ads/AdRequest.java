package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request; see NoAds. a() builds. */
public class AdRequest {
    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
