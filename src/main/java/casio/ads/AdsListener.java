package casio.ads;

/**
 * The ad events the app reacts to, for every kind of ad.
 */
public interface AdsListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailed();
}
