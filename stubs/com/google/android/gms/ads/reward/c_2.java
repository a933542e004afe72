package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads RewardedVideoAdListener, under the name the app's code uses:
 * j opened, k started, l closed, m left the app, n completed, o loaded, b(int) failed to load,
 * onRewarded the reward.
 */
public interface c_2 {
    void onRewarded(RewardItem reward);

    void j();

    void k();

    void l();

    void m();

    void n();

    void o();

    void b(int errorCode);
}
