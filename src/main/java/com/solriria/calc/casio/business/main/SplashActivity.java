/*
 * Decides at launch whether to go straight to MainActivity or to show a splash screen with an ad
 * and rotating loading messages. The splash is skipped on first launch, when
 * LicenseManager.isLicensed or AppConfig.isAdFree holds, when an ad already loaded in the current
 * two-minute window, or when remote config leaves the flag off. Otherwise the ad loader, a 6000 ms
 * timeout and the message timer run together. The skip button, a load failure or the timeout each
 * lead to proceedToMain.
 */
package com.solriria.calc.casio.business.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import casio.ads.AdRequestHelper;
import casio.remoteconfig.impl.ConfigSource;
import casio.remoteconfig.impl.ProviderFactory;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.UiScale;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.g_2;
import com.solriria.calc.casio.business.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so both outlive this activity within the process. adLoaded records a loaded ad, and
     * lastLaunchTime marks when the current window began.
     */
    private static boolean adLoaded = false;
    private static long lastLaunchTime;
    private CountDownTimer evaluatorTimer_1;
    private CountDownTimer adTimeoutTimer;
    private g_2 nativeAd;
    /**
     * Guards proceedToMain, which the skip button, a load failure and the timeout can each call.
     */
    private boolean finished = false;

    private void showLoadingMessages() {
        final TextView tv = (TextView) findViewById(R.id.txt_message);

        final String[] message = {
                "Initialing numeric evaluator ...",
                "Initialing symbolic evaluator ...",
                "Initialing equation solver ...",
                "Calculator is ready to use",
        };
        tv.setText(message[0]);
        // Spreading 6000 ms over four messages gives (int)(6000f / 4) = 1500 ms per tick.
        int time = (int) (5 * 1200f / message.length);

        final AtomicInteger i = new AtomicInteger(0);
        evaluatorTimer_1 = new CountDownTimer(5 * 1200, time) {
            @Override
            public void onTick(long millisUntilFinished) {
                int index = i.getAndIncrement();
                // Each tick shows the next message, and the bound check keeps extra ticks from
                // indexing past the fourth.
                if (index < message.length) {
                    tv.setText(message[index]);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        evaluatorTimer_1.start();
    }

    private void loadNativeAd2() {
        AppConfig.log("ytivitcAneercShsalpS_eBNOmB_EFZSyfPXcHRcvZlGejAKoyi", (Object) "loadNativeAd() called");
        final View skipAds = findViewById(R.id.btn_skip_ad);
        skipAds.setVisibility(View.INVISIBLE);
        skipAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToMain();
            }
        });
        final TemplateView templateView = (TemplateView) findViewById(R.id.my_template);
        templateView.setVisibility(View.INVISIBLE);

        b_2 adLoader = new b_2.a_2(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .a(new g_2.a_2() {
                    @Override
                    public void a(g_2 ad) {
                        // If the activity is already finishing, k() is called on the arriving
                        // object and it is neither stored nor shown.
                        if (isFinishing()) {
                            try {
                                ad.k();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        nativeAd = ad;

                        com.google.android.ads.nativetemplates.a_2 styles =
                                new com.google.android.ads.nativetemplates.a_2.a_3()
                                        .a();
                        UiScale.prepareView(templateView);
                        UiScale.prepareView(skipAds);
                        templateView.setStyles(styles);
                        templateView.setNativeAd(ad);
                        // This stops the timeout from leaving the screen, and later launches in
                        // the same window go straight to main.
                        adLoaded = true;

                    }
                })
                .a(new com.google.android.gms.ads.a_2() {
                    @Override
                    public void a(int errorCode) {
                        super.a(errorCode);
                        proceedToMain();
                    }
                })
                .a();
        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequestHelper.applyDoubleClickRequest(adRequest);
        adLoader.a(adRequest.a());

        adTimeoutTimer = new CountDownTimer(5 * 1200, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // After 6000 ms the splash closes only if no ad has loaded; once one has, this
                // does nothing.
                if (!adLoaded) {
                    AppConfig.log("ytivitcAneercShsalpS_eBNOmB_EFZSyfPXcHRcvZlGejAKoyi", (Object) "Ad fail to load");
                    proceedToMain();
                }
            }
        };
        adTimeoutTimer.start();

    }

    private void disableTransition() {
        this.overridePendingTransition(0, 0);
    }

    private boolean checkFirstLaunch() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Writes false right after reading, so it returns true only once for these preferences. As
        // the first operand in onCreate's condition, it runs on every launch.
        boolean isFirstLauncher = pref.getBoolean("isFirstLauncher", true);
        pref.edit().putBoolean("isFirstLauncher", false).apply();
        return isFirstLauncher;
    }

    private void proceedToMain() {
        // A later call is ignored, so MainActivity is started at most once per splash instance.
        if (!finished) {
            disableTransition();
            startActivity(new Intent(this, MainActivity.class));
            finish();
            finished = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reset the flag every 2 minutes
        if (System.currentTimeMillis() - lastLaunchTime > TimeUnit.MINUTES.toMillis(2)) {
            lastLaunchTime = System.currentTimeMillis();
            adLoaded = false;
        }
        if (checkFirstLaunch() || LicenseManager.isLicensed(this) || AppConfig.isAdFree(this) || adLoaded) {
            proceedToMain();
        } else {
            ConfigSource configSource = ProviderFactory.getInstance();
            // A null config source sends the user straight to main.
            if (configSource != null) configSource.attach(this);
            if (configSource != null && configSource.getBoolean("casio_show_ads_on_splash_screen")) {
                setContentView(R.layout.ngfyxmpjtmpuddkx_rlgangmvurivjuswzwhozbxidgbidvlgqgqj);
                loadNativeAd2();
                showLoadingMessages();
            } else {
                AppConfig.log("ytivitcAneercShsalpS_eBNOmB_EFZSyfPXcHRcvZlGejAKoyi", (Object) "onCreate: remote config");
                proceedToMain();
            }
        }
    }

    @Override
    protected void onStop() {
        // Cancelling both timers keeps their callbacks from running after the screen stops.
        if (evaluatorTimer_1 != null) evaluatorTimer_1.cancel();
        if (adTimeoutTimer != null) adTimeoutTimer.cancel();
        if (nativeAd != null) nativeAd.k();
        super.onStop();
    }
}
