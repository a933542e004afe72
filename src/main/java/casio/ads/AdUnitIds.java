/*
 * Resolves ad unit ids from remote configuration with built-in fallbacks. Each getter asks
 * ProviderFactory for a ConfigSource, reads one key, and returns its value when it is non-null and
 * non-empty. Otherwise the banner, big-banner and native getters fall back to the release banner
 * id, the fullscreen getter falls back to its own id, and the rest return the four-letter string
 * "null". The network name constants are the values AdsManagerFactory switches on.
 */
package casio.ads;

import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.nio.InvalidMarkException;

import casio.remoteconfig.impl.ConfigSource;
import casio.remoteconfig.impl.ProviderFactory;

public class AdUnitIds {
    public InvalidMarkException markError;
    private OutputStreamWriter writer;
    /**
     * Fallback ids used when configuration has no value; the banner one serves three getters.
     */
    private static final String RELEASE_ADMOB_UNIT_BANNER = "ca-app-pub-0000000000000000/0000000001";
    private static final String RELEASE_ADMOB_UNIT_FULLSCREEN = "ca-app-pub-0000000000000000/0000000002";
    protected ObjectInputStream createInputStream() {
        return null;
    }

    public static final String[] TEST_DEVICE_IDS = {"26E145DAD415A3CBBD34181FEE3B8310",
            "7EB6303393F46DBD09DEB5F901E4E38F",
            "A3E09933A050FFF66167B4CA280A8B21",
            "1F747981898A3D27898498DE55FA9F83",
            "90E0D61CA6838DA6C7315654BC87BAA1",
            "A66EECCC21EA0331EDCD852C6CC2756A",
            "1FBDA84ED09AAA879B2A966233573820",
            "D734613F6E945A5E023B485BD58FFAC0",
    };
    /**
     * AdsManagerFactory has cases for only the first two names, so "fbads" falls through to its
     * default manager.
     */
    public static final String NETWORK_ADMOB = "admob";
    public static final String NETWORK_ADX = "adx";
    public static final String NETWORK_FBADS = "fbads";

    /** Admob */
    public static String getBannerUnitId() {
        // The provider is fetched again on every call, so a changed configuration shows up on the
        // next lookup without any cache here.
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_admob_unit_id_banner");
            // An empty string counts the same as a missing key, so configuring "" selects the
            // fallback.
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return RELEASE_ADMOB_UNIT_BANNER;
    }

    /** Admob */
    public static String getBigBannerUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_admob_unit_id_big_banner");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        // There is no separate big-banner fallback; with no configured value this returns the same
        // id as getBannerUnitId.
        return RELEASE_ADMOB_UNIT_BANNER;
    }

    /** Admob */
    public static String getNativeUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            final String value = config.getString("casio_admob_unit_id_native");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        // Native also falls back to the banner id.
        return RELEASE_ADMOB_UNIT_BANNER;
    }

    /** Admob */
    public static String getFullscreenUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_admob_unit_id_fullscreen");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return RELEASE_ADMOB_UNIT_FULLSCREEN;
    }

    /** Admob */
    public static String getRewardUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_admob_unit_id_reward");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        // Without a configured value this returns the text "null", not a null reference, so a
        // caller that checks for null receives a non-null string.
        return "null";
    }

    /** Facebook */
    public static String getFbFullScreenUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_fb_unit_id_full_screen");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        // Same rule as the reward getter: a missing key yields the string "null".
        return "null";
    }

    /** Facebook, Banner small*/
    public static String getFbBannerUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_fb_unit_id_banner");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "null";
    }

    public static String getFbBigBannerUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_fb_unit_id_big_banner");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "null";
    }

    public static String getFbDefaultUnitId() {
        // Returns whatever getFbBigBannerUnitId yields, including its "null" fallback.
        return getFbBigBannerUnitId();
    }

    public static String getFbRewardUnitId() {
        ConfigSource config = ProviderFactory.getInstance();
        if (config != null) {
            String value = config.getString("casio_fb_unit_id_reward");
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "null";
    }

}
