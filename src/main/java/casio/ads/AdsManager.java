package casio.ads;

import android.view.View;
import android.view.ViewGroup;

public interface AdsManager<Banner extends View> extends AdsController {

    void attachBanner(ViewGroup container);

    /**
     * check ad is ready
     */
    boolean isAdsReady();

    /**
     * create fullscreen ads
     */
    boolean createFullscreenAds2(AdListenerWrapper listener);

    /**
     * try to show fullscreen ads
     *
     * @return true if showing
     */
    boolean showFullscreenAds(AdListenerWrapper listener, boolean forceShow);

    /**
     * @return true if this ad is a banner ad
     */
    boolean isBannerView(Object ad);

    /**
     * show banner
     */
    void showBanner(Banner ad);

    /**
     * call createFullscreenAds() with default listener
     */
    boolean createDefaultFullscreenAds();


    /**
     * create a banner and add it to the container
     */
    boolean showBannerIn(ViewGroup container);

    /**
     * remove the banner from the container
     *
     * @return true if the banner is detached
     */
    boolean detachBanner(ViewGroup container);

    /**
     * resume ads
     */
    void resumeAds();

    /**
     * Pause AdView if needed
     */
    void pauseAds();

    /**
     * release ad resources
     */
    void destroyAds();

    /**
     * init {@see AdsManager}
     */
    void initAds();

    /**
     * @return a formula banner ad view
     */
    Banner getFormulaBanner();

    /**
     * @return a banner ad view
     */
    Banner getMediumBanner();
}
