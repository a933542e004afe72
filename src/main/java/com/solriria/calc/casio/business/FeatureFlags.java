package com.solriria.calc.casio.business;

/**
 * Build-time switches of the app.
 */
public class FeatureFlags {
    /** When set, a key runs its first command whatever mode is selected. */
    public static final boolean singleMode = false;
}
