/*
 * Read-only contract for app settings: a suspension flag, a replacement package name and four ad
 * unit ids.
 */
package casio.remoteconfig.impl;

public interface AppConfig {

    boolean isAppSuspended();

    String getNewPackage();

    String getAdmobBannerUnitId();

    String getAdmobFullscreenUnitId();

    String getFbBannerUnitId();

    String getFbFullScreenUnitId();
}
