package com.soltavik.common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a link to the app with the apps that can send text.
 */
public class ShareHelper {
    public static void share(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
