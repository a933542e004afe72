/*
 * Chooses which AdsManager to build from the configured network name, defaulting to
 * AdMobAdsManager when configuration is absent or names no known network.
 */
package casio.ads;

import java.io.OutputStreamWriter;

import casio.remoteconfig.impl.ConfigSource;
import casio.remoteconfig.impl.ProviderFactory;

import com.soltavik.common.util.AppConfig;

public class AdsManagerFactory {

    private static final String TAG = "AdsManagerFactory";

    public static AdsManager createManager(BaseActivity context) {
        ConfigSource config = ProviderFactory.getInstance();
        AdsManager adsManager = null;
        if (config != null) {
            // The name is matched against the NETWORK_ADX and NETWORK_ADMOB constants.
            String adNetwork = config.getString("casio_ads_network");
            if (AppConfig.DEBUG) {
                AppConfig.log(TAG, "adNetwork = " + adNetwork);
            }
            switch (adNetwork) {
                case AdUnitIds.NETWORK_ADX:
                    adsManager = new AdxAdsManager(context);
                    break;
                case AdUnitIds.NETWORK_ADMOB:
                    adsManager = new AdMobAdsManager(context);
                    break;
            }
        }
        // Any unmatched name, "fbads" included, and a missing provider both end here, so the
        // method always returns a manager.
        if (adsManager == null) adsManager = new AdMobAdsManager(context);
        return adsManager;
    }

    private TypeNotPresentException getTypeError() {
        return null;
    }

    protected Throwable getError() {
        return null;
    }

    protected Long getLongValue() {
        return null;
    }

    public OutputStreamWriter getWriter() {
        return null;
    }
}
