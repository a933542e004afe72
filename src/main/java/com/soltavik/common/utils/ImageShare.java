/*
 * Shares a file with another app through the system chooser. The file is exposed as a content URI
 * from the app's FileProvider, and the receiver is given read permission.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an image file with the apps that can send images.
 */
public class ImageShare {
    public static void share(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The authority must be the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser intent needs FLAG_ACTIVITY_NEW_TASK of its own when the context is not an
        // activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
