/*
 * Stand-in for hongyang's FileProvider7 helper (com.zhy.base.fileprovider, not served by Maven
 * Central): turns a file into a Uri another app may open. From Android 7 (API 24) file:// Uris
 * must not leave the app, so the Uri comes from androidx FileProvider under the authority
 * "<package>.android7.fileprovider"; the manifest must declare that provider and its paths.
 */
package com.zhy.base.fileprovider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
