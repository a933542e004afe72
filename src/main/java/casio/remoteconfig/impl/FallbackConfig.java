/*
 * Fixed AppConfig that reports the app as not suspended, names a replacement package, and returns
 * null for every ad unit id.
 */
package casio.remoteconfig.impl;

import java.io.StringWriter;

class FallbackConfig implements AppConfig {
    public Appendable unusedAppendable;
    private StringWriter unusedWriter;

    private Number unusedNumber() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        // With false here, RemoteConfigHelper.checkConfig2 does not reach getNewPackage, so the
        // package name below is not read on that path.
        return false;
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

    protected Integer unusedInteger() {
        return null;
    }

    protected Class unusedClass() {
        return null;
    }

    protected Runtime unusedRuntime() {
        return null;
    }

}
