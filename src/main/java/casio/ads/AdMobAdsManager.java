package casio.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;

/**
 * Banner sizes come from AdSize fields. getFormulaBanner returns the medium creator and
 * getMediumBanner returns the big creator.
 */
public class AdMobAdsManager extends AdsManagerImpl<AdView> {
    private static final String TAG = "AdMobAdsManager";
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardAd;
    private com.google.android.gms.ads.InterstitialAd fullscreenAd;

    AdMobAdsManager(BaseActivity context) {
        super(context);
    }

    @Override
    protected void loadBanner(AdView adView) {
        // The base destroyAds calls this for every tracked banner.
        refreshAdView(adView);
    }

    @Override
    public void attachBanner(ViewGroup container) {
        super.attachBanner(container);
    }

    private void applyAdRequest(com.google.android.gms.ads.AdRequest.Builder builder) {

    }

    /**
     * Helper to show the ads if they are loaded and showing is allowed now
     *
     * @return true if the ads were shown
     */
    private boolean showIfAllowed(com.google.android.gms.ads.InterstitialAd ads, boolean forceShow) {
        // Returns false when nothing is loaded, without touching the interval clock.
        if (!ads.a()) return false;
        if (shouldShowAds(forceShow)) {
            // The interval restarts before b() is called, whenever showing is attempted.
            AdIntervalGate.markShown();
            ads.b();
            return true;
        } else {
            if (AppConfig.DEBUG) AppConfig.warn(TAG,
                    "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
            return false;
        }
    }

    private com.google.android.gms.ads.AdRequest createAdRequest() {
        final com.google.android.gms.ads.AdRequest.Builder req = new com.google.android.gms.ads.AdRequest.Builder();
        // AdRequestHelper leaves the builder unchanged, so this is a default request.
        AdRequestHelper.applyAdRequest(req);
        return req.a();
    }

    protected void refreshAdView(AdView adView) {
        adView.c();
    }

    @Override
    public boolean createDefaultFullscreenAds() {
        return createFullscreenAds2(null);
    }
    @Override
    public boolean createFullscreenAds2(AdListenerWrapper listener) {
        // Licensed users get no ad object, so fullscreenAd stays null and each showFullscreenAds
        // call tries to create it again.
        if (LicenseManager.isLicensed(context)) {
            if (AppConfig.DEBUG) AppConfig.log(TAG, "createFullscreenAds() returned: false");
            return false;
        }
        fullscreenAd =
                new com.google.android.gms.ads.InterstitialAd(context.getApplicationContext());
        fullscreenAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        // The listener captured here may be null; the events are then only logged.
        fullscreenAd.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdLoaded() {

                if (AppConfig.DEBUG) AppConfig.log(TAG, "AdmobAdsManager.onLoaded");
                final AdListenerWrapper readLock = listener;
                if (readLock != null) readLock.onAdLoaded();
            }
            @Override
            public void onAdClosed() {
                if (AppConfig.DEBUG) AppConfig.log(TAG, "onClosed() called");
                final AdListenerWrapper readLock = listener;
                if (readLock != null) readLock.onAdClosed();
            }
            @Override
            public void onAdFailed() {
                if (AppConfig.DEBUG) AppConfig.log(TAG, "onError() called");
                final AdListenerWrapper readLock = listener;
                if (readLock != null) readLock.onAdFailed();
            }
        });
        fullscreenAd.loadAd(createAdRequest());
        if (AppConfig.DEBUG) AppConfig.log(TAG, "createFullscreenAds() returned: true");
        return true;
    }

    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener, final boolean forceShow) {
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, "showFullScreenAds() called");
        }
        // Lazy creation uses no caller listener. The caller's listener is attached further down.
        if (fullscreenAd == null) {
            if (createDefaultFullscreenAds()) {
                if (isPremium()) {
                    if (AppConfig.DEBUG)
                        AppConfig.warn(TAG, "showFullScreenAds: Premium version, can't show ads");
                    return false;
                }
            } else {
                if (AppConfig.DEBUG) {
                    AppConfig.warn(TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }
        }
        // The caller's listener replaces the internal one only after b() has been called.
        if (showIfAllowed(fullscreenAd, forceShow)) {  //true if show ads, OK
            fullscreenAd.setAdListener(listener);
            return true;
        } else {
            // Loaded but blocked by the gate returns false. When not yet loaded, it returns true
            // although nothing is shown yet; the ad shows itself on load if showIfAllowed still
            // permits it. That listener forwards only onAdClosed to the caller, so a load failure
            // does not reach it.
            if (fullscreenAd.a()) {
                return false;
            } else {
                fullscreenAd.setAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showIfAllowed(fullscreenAd, forceShow);
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        final AdListenerWrapper readLock = listener;
                        if (readLock != null) readLock.onAdClosed();
                    }
                });
                return true;
            }
        }
    }

    @Override
    public boolean isAdsReady() {
        if (LicenseManager.isLicensed(context)) return false;
        return fullscreenAd != null && fullscreenAd.a();
    }

    @Override
    public boolean isBannerView(Object view) {
        return view instanceof AdView;
    }

    public AdView createSmallBannerAds2() {
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, "createSmallBannerAds() called");
        }
        final AdView adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.a);
        adView.setAdUnitId(AdUnitIds.getBannerUnitId());

        return adView;
    }

    public AdView createMediumBannerAds() {
        final AdView adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.c);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }

    public AdView createBigBannerAds() {
        final AdView adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.e);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());

        return adView;
    }

    @Override
    public void showBanner(AdView adView) {
        // Builds a bare request on every call, without AdRequestHelper. showBannerIn and
        // detachBanner both come through here.
        adView.a(
                new com.google.android.gms.ads.AdRequest.Builder().a());
    }

    @Override
    public void showRewardAds(final AdListenerWrapper listener) {
        super.showRewardAds(listener);
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdxAdsManager.showRewardAds");
        // An unloaded reward ad gets a listener that re-enters this method on load. That second
        // pass takes the loaded branch, attaches the caller's listener and shows.
        if (rewardAd != null) {
            if (rewardAd.a()) {
                rewardAd.setRewardedVideoAdListener(listener);
                rewardAd.b();
            } else {
                rewardAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showRewardAds(listener);
                    }
                });
            }
        } else {
            createRewardAds(new AdListenerWrapper() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showRewardAds(listener);
                }
            });
        }
    }

    @Override
    public void createRewardAds(AdListenerWrapper listener) {
        super.createRewardAds(listener);
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdxAdsManager.createRewardAds");

        // Each call makes a new reward instance, replacing any earlier one held in rewardAd.
        rewardAd = com.google.android.gms.ads.MobileAds.a(context);
        rewardAd.setRewardedVideoAdListener(listener);
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        applyAdRequest(builder);
        rewardAd.loadAd(AdUnitIds.getRewardUnitId(), builder.a());
    }

    @Override
    public void pauseAds() {
        // The activity is passed to the reward instance before the base class runs its own
        // handling. resumeAds and destroyAds follow the same order.
        if (rewardAd != null) rewardAd.a(context);
        super.pauseAds();
    }

    @Override
    public void resumeAds() {
        if (rewardAd != null) rewardAd.b(context);
        super.resumeAds();
    }

    @Override
    public void destroyAds() {
        if (rewardAd != null) rewardAd.c(context);
        super.destroyAds();
    }

    @Override
    public AdView createBanner() {
        return createSmallBannerAds2();
    }

    @Override
    public AdView getFormulaBanner() {
        return createMediumBannerAds();
    }

    @Override
    public void initAds() {
        super.initAds();
    }

    @Override
    public AdView getMediumBanner() {
        return createBigBannerAds();
    }
}
