/*
 * Adapts two ad callback interfaces onto four overridable hooks: onAdLoaded, onAdFailed,
 * onAdClosed and onRewarded. Every inherited callback is final, so subclasses change behaviour
 * only through those hooks. Several callbacks only log when AppConfig.DEBUG is set, and f() and
 * i() pass straight to the superclass.
 */
package casio.ads;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.math.BigDecimal;

import com.soltavik.common.util.AppConfig;

/**
 * Wrapper for all event of ads
 * Merge a events of fullscreen ,banner, video
 */
public abstract class AdListenerWrapper extends com.google.android.gms.ads.a_2
        implements AdsListener, com.google.android.gms.ads.reward.c_2 {
    private static final String TAG = "AdListenerWrapper";
    private ThreadLocal localState;
    private BufferedReader reader;

    private Exception getPendingException()
    {
        return null;
    }

    private FileReader getFileReader()
    {
        return null;
    }

    @Override
    public void onAdLoaded() {

    }

    /**
     * The int argument is ignored; this reaches the same onAdFailed hook as b(int).
     */
    @Override
    public final void a(int i) {
        onAdFailed();
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewarded");
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public final void d() {

    }

    /**
     * e() and l() both end in onAdClosed, so a subclass sees one close hook for both paths.
     */
    @Override
    public final void e() {
        onAdClosed();
    }

    /**
     * Passes to the superclass, and final stops subclasses from replacing that.
     */
    @Override
    public final void f() {
        super.f();
    }

    @Override
    public final void g() {

    }

    /**
     * h() and o() both reach onAdLoaded, so the load hook may run from either callback.
     */
    @Override
    public final void h() {
        onAdLoaded();
    }

    @Override
    public final void i() {
        super.i();
    }

    @Override
    public final void j() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoAdOpened");
    }

    @Override
    public final void k() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoStarted");
    }

    @Override
    public final void l() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoAdClosed");
        onAdClosed();
    }

    @Override
    public final void m() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoAdLeftApplication");
    }

    @Override
    public final void n() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoCompleted");
        // Completion reports the reward as onRewarded(null), so an override of onRewarded must accept a
        // null item.
        onRewarded(null);
    }

    @Override
    public final void o() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoAdLoaded");
        onAdLoaded();
    }

    /**
     * Like a(int), the code is discarded before onAdFailed runs.
     */
    @Override
    public final void b(int i) {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "AdListenerWrapper.onRewardedVideoAdFailedToLoad");
        onAdFailed();
    }

    public BigDecimal getRevenue() {
        return null;
    }

    public FileNotFoundException getLoadError() {

        return null;
    }
}
