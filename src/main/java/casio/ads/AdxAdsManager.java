/*
 * Google Mobile Ads version of the ads manager, driving an interstitial, a rewarded video ad and
 * PublisherAdView banners for a BaseActivity. createFullscreenAds2 builds interstitials and
 * showFullscreenAds shows them; showFullscreenAds creates one on demand and, if it cannot show
 * yet, installs a listener that retries when the ad loads. Rewarded ads follow the same
 * create-then-show loop through createRewardAds and showRewardAds. The three banner factory
 * methods set only size and unit id; showBanner or loadBanner does the loading later. Each
 * lifecycle call goes to the rewarded ad before the inherited handling.
 */
package casio.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.PrintWriter;

public class AdxAdsManager extends AdsManagerImpl {
    private static final String EMPTY_TAG = "";
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedAd;

    public AdxAdsManager(BaseActivity context) {
        super(context);
    }

    public ClassFormatError getErrorType() {
        return null;
    }

    public InputStream getStream() {
        return null;
    }

    private void applyRequestOptions(PublisherAdRequest.Builder builder) {
    }

    /**
     * Shows the interstitial only when its a() check passes and the inherited
     * shouldShowAds(forceShow) agrees. AdIntervalGate.markShown is recorded before b() is called.
     * Only that path returns true, so false means nothing was shown.
     */
    private boolean tryShowInterstitial(InterstitialAd interstitial, boolean forceShow) {
        if (!interstitial.a()) {
            return false;
        }
        if (shouldShowAds(forceShow)) {
            AdIntervalGate.markShown();
            interstitial.b();
            return true;
        } else {
            if (AppConfig.DEBUG) {
                AppConfig.warn(EMPTY_TAG, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
            }
            return false;
        }
    }

    /**
     * Builds the plain AdRequest used for interstitials. The builder goes through
     * AdRequestHelper.applyDoubleClickRequest before builder.a() is returned.
     */
    private AdRequest buildAdRequest() {
        new AdRequestHelper();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequestHelper.applyDoubleClickRequest(builder);
        return builder.a();
    }

    /**
     * Casts to PublisherAdView, so the caller must pass a view for which isBannerView is true, or
     * a ClassCastException is thrown.
     */
    @Override
    protected void loadBanner(View view) {
        PublisherAdView adView = (PublisherAdView) view;
        renderBanner(adView);
    }

    @Override
    public void attachBanner(ViewGroup parent) {
        super.attachBanner(parent);
    }

    /**
     * showBanner routes here. The PublisherAdRequest builder passes through applyRequestOptions
     * before the request is built.
     */
    public void loadBannerAd(PublisherAdView adView) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyRequestOptions(builder);
        adView.loadAd(builder.a());
    }

    /**
     * A licensed user always gets false. Otherwise readiness needs an interstitial created by
     * createFullscreenAds2 whose a() check passes.
     */
    @Override
    public boolean isAdsReady() {
        if (LicenseManager.isLicensed(context)) return false;
        return interstitialAd != null && interstitialAd.a();
    }

    @Override
    public boolean isBannerView(Object ad) {
        return ad instanceof PublisherAdView;
    }

    /**
     * For a licensed user it returns false and creates nothing. Otherwise each call builds a new
     * InterstitialAd on the application context, replacing any earlier one. It wraps the caller's
     * listener, which may be null, and starts loading; true means loading began, not that an ad is
     * available.
     */
    @Override
    public boolean createFullscreenAds2(final AdListenerWrapper listener) {
        if (LicenseManager.isLicensed(context)) {
            if (AppConfig.DEBUG) {
                AppConfig.debug(EMPTY_TAG, (Object) "createFullscreenAds() returned: false");
            }
            return false;
        }
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        // After its own base handling, the wrapper forwards onAdLoaded, onAdClosed and onAdFailed
        // to the caller's listener, skipping the forward when no listener was given.
        interstitialAd.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (AppConfig.DEBUG) {
                    AppConfig.debug(EMPTY_TAG, (Object) "AdxAdsManager.onLoaded");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        interstitialAd.loadAd(buildAdRequest());
        if (AppConfig.DEBUG) {
            AppConfig.debug(EMPTY_TAG, (Object) "createFullscreenAds() returned: true");
        }
        return true;
    }

    /**
     * With no interstitial yet, one is created with the default listener, and a licensed or
     * premium user ends the call with false. A false return means only that nothing is on screen
     * now, because a listener may have been installed that shows the ad once it loads.
     */
    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener, final boolean ignoreSchedule) {
        if (interstitialAd == null) {
            if (!createDefaultFullscreenAds()) {
                if (AppConfig.DEBUG) {
                    AppConfig.warn(EMPTY_TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }
            if (isPremium()) {
                if (AppConfig.DEBUG) {
                    AppConfig.warn(EMPTY_TAG, "showFullScreenAds: Premium version, can't show ads");
                }
                return false;
            }
        }
        // After a successful show, the caller's listener replaces the current one for the rest of
        // this ad's events.
        if (tryShowInterstitial(interstitialAd, ignoreSchedule)) {
            interstitialAd.setAdListener(listener);
            return true;
        }
        // The listener is swapped only when the a() check fails; the new one retries the show on
        // load with the same ignoreSchedule flag and forwards only onAdClosed. It replaces the
        // forwarding wrapper from createFullscreenAds2, so from then on the caller's onAdLoaded
        // and onAdFailed are not called.
        if (!interstitialAd.a()) {
            interstitialAd.setAdListener(new AdListenerWrapper() {
                @Override
                public void onAdLoaded() {
                    tryShowInterstitial(interstitialAd, ignoreSchedule);
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
        }
        if (AppConfig.DEBUG) {
            AppConfig.debug(EMPTY_TAG, (Object) "showFullScreenAds: Can't show ads in this time.");
        }
        return false;
    }

    @Override
    public void showBanner(View ad) {
        loadBannerAd((PublisherAdView) ad);
    }

    /**
     * Runs the inherited setup first. It then takes a rewarded ad instance from
     * MobileAds.a(context), replacing any earlier one, attaches the listener and loads the reward
     * unit with a request prepared by applyRequestOptions.
     */
    @Override
    public void createRewardAds(AdListenerWrapper listener) {
        super.createRewardAds(listener);
        if (AppConfig.DEBUG) {
            AppConfig.debug(EMPTY_TAG, (Object) "AdxAdsManager.createRewardAds");
        }

        rewardedAd = MobileAds.a(context);
        rewardedAd.setRewardedVideoAdListener(listener);
        PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();
        applyRequestOptions(request);
        rewardedAd.loadAd(AdUnitIds.getRewardUnitId(), request.a());
    }

    protected void renderBanner(PublisherAdView adView) {
        adView.a();
    }


    @Override
    public boolean createDefaultFullscreenAds() {
        return createFullscreenAds2(null);
    }

    /**
     * Builds a banner view with AdSize.a and the banner unit id, but does not load it;
     * createBanner returns this view.
     */
    public PublisherAdView createSmallBannerAds3() {
        if (AppConfig.DEBUG) {
            AppConfig.debug(EMPTY_TAG, (Object) "createSmallBannerAds() called");
        }
        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdSizes(AdSize.a);
        adView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return adView;
    }

    /**
     * If no rewarded ad exists, one is created with a listener that calls this method again on
     * load. On that call or any later one, the ad is shown when its a() check passes. Otherwise a
     * listener is attached that calls this method again after the next load. The caller's listener
     * is set on the ad only just before b().
     */
    @Override
    public void showRewardAds(final AdListenerWrapper listener) {
        super.showRewardAds(listener);
        if (AppConfig.DEBUG) {
            AppConfig.debug(EMPTY_TAG, (Object) "AdxAdsManager.showRewardAds");
        }
        if (rewardedAd != null) {
            if (rewardedAd.a()) {
                rewardedAd.setRewardedVideoAdListener(listener);
                rewardedAd.b();
            } else {
                rewardedAd.setRewardedVideoAdListener(new AdListenerWrapper() {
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
                    showRewardAds(listener);
                }
            });
        }
    }

    protected String getAdUnitName() {
        return null;
    }

    protected ClassLoader getLoader() {
        return null;
    }

    /**
     * Each call builds a new, unloaded view with AdSize.e and the big-banner unit id;
     * getMediumBanner returns it.
     */
    public PublisherAdView createMediumBannerAds() {
        PublisherAdView adView = new PublisherAdView(context);
        AdSize adSize = AdSize.e;
        adView.setAdSizes(adSize);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }


    /**
     * Same pattern with AdSize.h and the native unit id; getFormulaBanner returns this view.
     */
    public PublisherAdView createFormulaAds2() {
        if (AppConfig.DEBUG) {
            AppConfig.debug(EMPTY_TAG, (Object) "createFormulaAds() called");
        }
        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdSizes(AdSize.h);
        adView.setAdUnitId(AdUnitIds.getNativeUnitId());
        return adView;
    }

    /**
     * resumeAds, pauseAds and destroyAds each first call the rewarded ad's own method with the
     * context, when a rewarded ad exists, and then the inherited handling.
     */
    @Override
    public void resumeAds() {
        if (rewardedAd != null) {
            rewardedAd.b(context);
        }
        super.resumeAds();
    }

    @Override
    public void pauseAds() {
        if (rewardedAd != null) {
            rewardedAd.a(context);
        }
        super.pauseAds();
    }

    @Override
    public void destroyAds() {
        if (rewardedAd != null) {
            rewardedAd.c(context);
        }
        super.destroyAds();
    }

    @Override
    public View createBanner() {
        return createSmallBannerAds3();
    }

    @Override
    public void initAds() {
        super.initAds();
    }

    @Override
    public View getFormulaBanner() {
        return createFormulaAds2();
    }

    @Override
    public View getMediumBanner() {
        return createMediumBannerAds();
    }


    public BufferedReader reader;
    private PrintWriter writer;

}
