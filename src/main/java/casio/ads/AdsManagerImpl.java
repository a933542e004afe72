/*
 * Base for ad managers whose banners are View subclasses. attachBanner and showBannerIn first
 * check the license, then put one fresh banner into a container, record it in bannersByView and
 * show it. detachBanner walks a container tree and shows every banner found again, and destroyAds
 * hands each recorded banner to loadBanner. Subclasses provide createBanner and loadBanner, and
 * this class also calls showBanner, getFormulaBanner and isBannerView, which it inherits or leaves
 * to subclasses.
 */
package casio.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;

abstract class AdsManagerImpl<Banner extends View> implements AdsManager<Banner> {

    private static final String TAG = "AdsManagerImpl";
    protected final BaseActivity context;

    /**
     * Each banner is stored as both key and value; destroyAds reads this map.
     */
    protected final WeakHashMap<Object, Banner> bannersByView = new WeakHashMap<>();

    AdsManagerImpl(BaseActivity context) {
        super();
        this.context = context;
    }

    @Override
    public void attachBanner(final ViewGroup container) {
        // A null container is ignored without any change.
        if (container == null) {
            if (AppConfig.DEBUG) AppConfig.log(TAG, "addNativeAds() returned: false");
            return;
        }
        // A licensed user gets the container hidden rather than left empty but visible.
        if (LicenseManager.isLicensed(context)) {
            container.setVisibility(View.GONE);
            if (AppConfig.DEBUG) AppConfig.log(TAG, "addNativeAds() returned: false");
            return;
        }
        container.setVisibility(View.VISIBLE);
        final Banner banner = getFormulaBanner();
        bannersByView.put(banner, banner);
        // Clearing first leaves the container holding only the new banner.
        container.removeAllViews();
        container.addView(banner);
        showBanner(banner);
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, "addNativeAds() returned: true");
        }
    }

    protected abstract void loadBanner(Banner banner);

    /**
     * Helper to check ads show status
     * @return should we show ads now,
     */
    protected boolean shouldShowAds(boolean forceShow) {
        // forceShow bypasses only the activity checks: with forceShow true, a licensed user or an
        // ad shown under four minutes ago still gives false.
        boolean activityStatusOK = forceShow || ( !context.isFinishing()  &&
                context.isActivityResumed());

        // canShowAds also needs at least four minutes since AdIntervalGate.markShown; for example,
        // three minutes after a show this returns false.
        return activityStatusOK && !isPremium() && AdIntervalGate.canShowAds(context);
    }

    @Override
    public void createRewardAds(AdListenerWrapper listener) {

    }

    /** Show ads, such as native ads, banner ads */
    @Override
    public final boolean showBannerIn(final ViewGroup container) {
        if (container == null) {
            if (AppConfig.DEBUG) AppConfig.log(TAG, "addBannerAds() returned: false");
            return false;
        }
        if (LicenseManager.isLicensed(context)) {
            container.setVisibility(View.GONE);
            if (AppConfig.DEBUG) AppConfig.log(TAG, "addBannerAds() returned: false");
            return false;
        }
        container.setVisibility(View.VISIBLE);
        // Same steps as attachBanner except the banner comes from createBanner and the outcome is
        // returned.
        final Banner adView = createBanner();
        bannersByView.put(adView, adView);
        container.removeAllViews();
        container.addView(adView);
        showBanner(adView);
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, "addBannerAds() returned: true");
        }
        return true;
    }

    @Override
    public void showRewardAds(AdListenerWrapper listener) {

    }

    /**
     * Get all banner in container
     */
    private void collectBanners(ViewGroup container, final java.util.ArrayList<Banner> out) {
        // A child that is a banner is collected and not searched further; other ViewGroups are
        // searched recursively.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (!isBannerView(child)) {
                if (child instanceof ViewGroup) {
                    collectBanners((ViewGroup) child, out);
                }
            } else {
                out.add((Banner) child);
            }
        }
    }

    /** Shows again every banner found in the container */
    @Override
    public final boolean detachBanner(final ViewGroup container) {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "loadAds() called with: container = [" + container + "]");
        if (container == null) {
            if (AppConfig.DEBUG) AppConfig.log(TAG, "loadAds() returned: false");
            return false;
        }
        // Unlike attachBanner and showBannerIn, this checks the overridable isPremium, so a
        // subclass override changes this path and shouldShowAds only.
        if (isPremium()) {
            container.setVisibility(View.GONE);
            if (AppConfig.DEBUG) AppConfig.log(TAG, "loadAds() returned: false");
            return false;
        }
        // Collecting first and showing afterwards keeps the walk over child indices separate from
        // anything showBanner does to the hierarchy.
        final ArrayList<Banner> views = new ArrayList<>();
        collectBanners(container, views);
        for (Banner adView : views) {
            showBanner(adView);
        }
        if (AppConfig.DEBUG) AppConfig.log(TAG, "loadAds() returned: true");

        return true;
    }

    protected boolean isPremium() {
        return LicenseManager.isLicensed(context);
    }

    protected ExceptionInInitializerError getInitError() {

        return null;
    }

    @Override
    public void resumeAds() {

    }

    @Override
    public void pauseAds() {

    }

    @Override
    public void destroyAds() {
        // Only banners still held in the map are visited, null values are skipped, and entries are
        // not removed, so a second call reaches the same banners again.
        for (final java.util.Map.Entry<Object, Banner> entry : bannersByView.entrySet()) {
            final Banner ads = entry.getValue();
            if (ads != null) this.loadBanner(ads);
        }
    }

    public abstract Banner createBanner();

    @Override
    public void initAds() {

    }
}
