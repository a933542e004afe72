/*
 * Builds and shows an alert offering the premium upgrade, with an optional rewarded-video path
 * switched by the remote-config flag "casio_watch_ads_to_use_math_functions". show casts the
 * activity to UpgradeHandler, so the activity must implement it or a ClassCastException is thrown.
 * With the flag on, the reward ad is created up front, the message changes, and a third button
 * logs an analytics event, shows a cancelable progress dialog and plays the reward ad; earning the
 * reward turns the trial on through LicenseManager. The upgrade button calls upgrade() on the
 * handler, and cancel only closes the alert.
 */
package casio.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import casio.ads.AdListenerWrapper;
import casio.remoteconfig.impl.ConfigSource;
import casio.remoteconfig.impl.ProviderFactory;

import com.soltavik.common.dialog.AutoClosableDialogHandler;
import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.license.UpgradeHandler;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;

import java.lang.ref.WeakReference;

public class PremiumUpgradeDialog {
    private AppCompatActivity activity;

    public PremiumUpgradeDialog(AppCompatActivity activity) {

        this.activity = activity;
    }

    public void show() {
        ConfigSource remoteConfig = ProviderFactory.getInstance();
        boolean isWatchAdsWatchVideo = false;
        // With no config source the flag stays false, so the alert offers only cancel and upgrade.
        if (remoteConfig != null) {
            isWatchAdsWatchVideo = remoteConfig.getBoolean("casio_watch_ads_to_use_math_functions");
        }
        final UpgradeHandler upgradeHandler = (UpgradeHandler) activity;
        // Button callbacks reach the activity through this weak reference, so the alert's
        // listeners hold no strong reference to it; each callback checks for null before use.
        final WeakReference<UpgradeHandler> ref = new WeakReference<UpgradeHandler>(upgradeHandler);

        if (isWatchAdsWatchVideo) {
            // Called before the alert appears, ahead of any showRewardAds call from the watch
            // button.
            upgradeHandler.getAdsManager().createRewardAds(null);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.premium_version);

        builder.setMessage(activity.getString(isWatchAdsWatchVideo
                ? R.string.message_watch_ads_to_use_premium_math_functions
                : R.string.feature_only_available_in_premium_version));
        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UpgradeHandler handler = ref.get();
                if (handler != null) {
                    handler.upgrade();
                }
                dialog.cancel();
            }
        });
        if (isWatchAdsWatchVideo) {
            builder.setNegativeButton(R.string.watch_the_video, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The alert closes first, so only the progress dialog and the ad follow.
                    dialog.cancel();

                    final UpgradeHandler handler = ref.get();
                    if (handler != null) {
                        FirebaseAnalytics.getInstance(handler)
                                .logEvent("casio_watch_ads_to_use_math_functions", new Bundle());

                        // UpgradeHandler is used here as a Context, both for the progress dialog
                        // and for getString.
                        final ProgressDialog progressDialog = new ProgressDialog(handler);
                        progressDialog.setMessage(handler.getString(R.string.loading));
                        progressDialog.setCancelable(true);
                        progressDialog.setCanceledOnTouchOutside(true);
                        AutoClosableDialogHandler dialogHandler = new AutoClosableDialogHandler(handler);
                        dialogHandler.setAutoClose(true);
                        dialogHandler.showDialog(progressDialog);

                        handler.getAdsManager().showRewardAds(new AdListenerWrapper() {
                            @Override
                            public void onRewarded(RewardItem reward) {
                                super.onRewarded(reward);
                                // The trial is switched on only from onRewarded, so leaving the
                                // video before the reward leaves it unchanged.
                                LicenseManager.setTrialActive(ref.get(), true);
                            }
                        });
                    }
                }
            });
        }
        AutoClosableDialogHandler dialogHandler = new AutoClosableDialogHandler(activity);
        dialogHandler.show(builder);
    }
}
