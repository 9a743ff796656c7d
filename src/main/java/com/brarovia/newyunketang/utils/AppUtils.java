/*
 * A single static helper that hands an apk file to the system package installer. The result comes
 * back to the activity's onActivityResult under the given request code.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用安装
 */
public class AppUtils {

    /** Opens the system installer for the apk at filePath through the app's FileProvider. */
    public static void installApp(Activity activity, String filePath, int requestCode) {
        File file = new File(filePath);
        // Returns silently when the path is missing or names a directory, so no installer opens.
        if (!file.isFile()) return;
        // The authority must match a provider declared in the manifest as the package name plus
        // .utilcode.provider, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Grants the installer read access to the content URI; without it the installer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
