package com.google.android.gms.ads.doubleclick;

/** Stand-in for the Google Ad Manager request; a() builds. */
public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest a() {
            return new PublisherAdRequest();
        }
    }
}
