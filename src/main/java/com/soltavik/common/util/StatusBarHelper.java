/*
 * Uses only the colour list's default colour; below Lollipop, which has no setStatusBarColor,
 * nothing changes.
 */
package com.soltavik.common.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;

/**
 * Colours the status bar.
 */
public class StatusBarHelper {
    public static void setTint(Activity activity, ColorStateList color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color.getDefaultColor());
        }
    }
}
