package casio.ads;

/**
 * Rewarded-video part of the ads API.
 */
public interface AdsController {
    /** Starts loading a rewarded video; the listener hears of the load. */
    void createRewardAds(AdListenerWrapper listener);

    /** Shows the rewarded video, loading it first when needed. */
    void showRewardAds(AdListenerWrapper listener);
}
