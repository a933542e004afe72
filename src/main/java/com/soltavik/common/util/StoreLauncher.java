package com.soltavik.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app store page of a package, or a web link.
 */
public class StoreLauncher {

    /** The store app's page, or the store's web page when no store app is installed. */
    public static void openStore(Context context, String packageName) {
        if (context == null) return;
        try {
            openLink(context, "market://details?id=" + packageName, 0);
        } catch (ActivityNotFoundException e) {
            openLink(context, "https://play.google.com/store/apps/details?id=" + packageName, 0);
        }
    }

    /** Opens the link in the app that handles it, with the given extra intent flags. */
    public static void openLink(Context context, String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
