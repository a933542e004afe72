package com.solriria.calc.casio.business;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.soltavik.common.license.UpgradeHandler;
import com.soltavik.common.util.StatusBarHelper;

import casio.base.PremiumUpgradeDialog;
import casio.settings.PreferenceStore;

/**
 * Base of the app's screens: ads (casio.ads.BaseActivity), the premium upgrade and the settings.
 */
public abstract class BaseActivity extends UpgradeHandler {
    protected PreferenceStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceStore.getInstance(this);
    }

    /** Called before the content view is set: the screen brings its own toolbar. */
    protected void prepareWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Called once the content view is set: tints the status bar with the calculator theme. */
    protected void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setTint(this, ColorStateList.valueOf(preferences.getCalculatorTheme().getPrimaryColor()));
        }
    }

    /** Called once the screen's views and fragments are in place: shows the banner. */
    protected void onContentReady() {
        loadDefaultBanner();
    }

    /** Tells that a feature needs the premium version, offering the upgrade. */
    protected void showUpgradeDialog() {
        new PremiumUpgradeDialog(this).show();
    }

    /** Builds the screen again, e.g. after the settings were reset. */
    public void refresh() {
        recreate();
    }
}
