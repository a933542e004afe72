package com.soltavik.common.license;

import android.content.Intent;

import casio.ads.BaseActivity;

/**
 * A screen that can take the user to the premium upgrade.
 */
public abstract class UpgradeHandler extends BaseActivity {
    static final String PREMIUM_ACTIVITY = "com.solriria.calc.casio.business.premium.PremiumActivity";

    /** Opens the premium screen. */
    public void upgrade() {
        startActivity(new Intent().setClassName(this, PREMIUM_ACTIVITY));
    }
}
