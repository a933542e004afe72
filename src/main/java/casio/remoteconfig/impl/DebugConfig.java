/*
 * Fixed AppConfig that reports the app as suspended, names a replacement package, and returns null
 * for every ad unit id.
 */
package casio.remoteconfig.impl;

import java.io.ByteArrayInputStream;
import java.nio.FloatBuffer;

class DebugConfig implements AppConfig {
    public FloatBuffer unusedBuffer;

    private ByteArrayInputStream unusedStream() {
        return null;
    }

    private InternalError unusedError() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        // If RemoteConfigHelper.checkConfig2 is given this config, true sends it on to read the
        // package name below, which is non-empty, and so to showNewAppDialog.
        return true;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerUnitId() {
        return null;
    }

    @Override
    public String getAdmobFullscreenUnitId() {
        return null;
    }

    @Override
    public String getFbBannerUnitId() {
        return null;
    }

    @Override
    public String getFbFullScreenUnitId() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException unusedIndexError() {
        return null;
    }


}
