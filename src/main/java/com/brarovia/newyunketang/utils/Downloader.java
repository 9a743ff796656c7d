/*
 * Queues an APK download with the system DownloadManager and saves the returned download id in
 * SharedPreferences, so other code can read it back.
 */
package com.brarovia.newyunketang.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.brarovia.newyunketang.R;

/**
 * 下载App
 */

public class Downloader {
    public static long downLoadApk(Context context, String apkUrl, String newVersion) {
        Uri uri = Uri.parse(apkUrl);
        DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Only Wi-Fi is allowed, so on mobile data the download waits in the queue until Wi-Fi is
        // available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // The file goes to the app-specific external Downloads directory as DHF_ plus the version;
        // newVersion "2.1" gives DHF_2.1.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "DHF_" + newVersion + ".apk");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        request.setTitle(context.getString(R.string.app_name) + "下载中...");
        request.setDescription(context.getString(R.string.app_name) + newVersion);
        long downloadId = downloadManager.enqueue(request);
        SharedPreferences sp = context.getSharedPreferences(
                "com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID",
                Context.MODE_PRIVATE);
        // The same string is both the preferences file name and the key, and each new download
        // overwrites the stored id.
        sp.edit().putLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", downloadId).apply();

        return downloadId;
    }
}
