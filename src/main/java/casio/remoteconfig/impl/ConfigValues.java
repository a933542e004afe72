/*
 * Adapts a ConfigSource to AppConfig: each getter forwards one fixed key to the source and returns
 * its answer unchanged, so every value depends on which source was passed in.
 */
package casio.remoteconfig.impl;

public class ConfigValues implements AppConfig {
    private ConfigSource source;

    /**
     * The source is kept as given; with a null source every getter throws NullPointerException.
     */
    public ConfigValues(ConfigSource source) {
        this.source = source;
    }

    private StrictMath unusedStrictMath() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        return source.getBoolean("casio_is_app_suspended");
    }

    @Override
    public String getNewPackage() {
        return source.getString("casio_new_package");
    }

    @Override
    public String getAdmobBannerUnitId() {
        return source.getString("casio_admob_unit_id_banner");
    }

    @Override
    public String getAdmobFullscreenUnitId() {
        return source.getString("casio_admob_unit_id_fullscreen");
    }

    @Override
    public String getFbBannerUnitId() {
        return source.getString("casio_fb_unit_id_banner");
    }

    @Override
    public String getFbFullScreenUnitId() {
        return source.getString("casio_fb_unit_id_full_screen");
    }
}
