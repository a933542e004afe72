/*
 * Base activity that owns one AdsManager per instance, built by AdsManagerFactory and initialized
 * in onCreate. The activity lifecycle drives it: pauseAds in onPause, resumeAds in onResume and
 * destroyAds in onDestroy. A resumed flag mirrors onPause and onResume for ResumeStateOwner
 * callers. Subclasses call loadDefaultBanner or loadBannerAd to put a banner in the container_ad
 * view, and setupToolbar to add an up button that acts as back.
 */
package casio.ads;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.soltavik.common.activity.ResumeStateOwner;
import com.soltavik.common.license.LicenseManager;
import com.solriria.calc.casio.business.R;

import casio.remoteconfig.impl.ConfigSource;
import casio.remoteconfig.impl.ProviderFactory;

import java.io.PrintStream;
import java.io.StringWriter;

public abstract class BaseActivity extends AppCompatActivity implements ResumeStateOwner {
    protected AdsManager adsManager;
    protected Toolbar toolbar;

    static {
        // allow vector drawables from resources on pre-Lollipop devices
        if (Build.VERSION.SDK_INT < 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * Starts true, so isActivityResumed reports true from construction until the first onPause.
     */
    private boolean resumed = true;

    public StringWriter getLogWriter() {
        return null;
    }

    private PrintStream getLogStream() {
        return null;
    }


    /**
     * Without force, a licensed user, a missing remote config or a false casio_is_show_banner
     * value each return false with no banner. With force all three checks are skipped; for
     * example, force=true for a licensed user still reaches showBannerIn.
     */
    protected boolean loadBannerAd(boolean force) {
        if (LicenseManager.isLicensed(this) && !force) {
            return false;
        }
        if (!force) {
            ConfigSource remoteConfig = ProviderFactory.getInstance();
            if (remoteConfig == null) return false;
            if (!remoteConfig.getBoolean("casio_is_show_banner")) {
                return false;
            }
        }
        ViewGroup adView = findViewById(R.id.container_ad);
        // adsManager is set in onCreate, so this call must come after super.onCreate has run.
        return adsManager.showBannerIn(adView);
    }

    @Override
    protected void onCreate(Bundle savedInstancePaused) {
        super.onCreate(savedInstancePaused);
        adsManager = AdsManagerFactory.createManager(this);
        adsManager.initAds();
    }


    @Override
    protected void onDestroy() {
        adsManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.pauseAds();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.resumeAds();
        resumed = true;
    }

    @Override
    public boolean isActivityResumed() {
        return resumed;
    }

    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected boolean loadDefaultBanner() {
        return loadBannerAd(false);
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

}
