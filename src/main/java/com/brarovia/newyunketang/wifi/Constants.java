/*
 * Holds fixed storage paths, a port number, a message code and string keys for bus events. The
 * static final paths are built once, when the class is first initialized, under the shared
 * external storage root. The getters build the same relative paths again on each call under the
 * app's own external files directory, so the two sets point to different places.
 */
package com.brarovia.newyunketang.wifi;

import android.os.Environment;

import com.brarovia.newyunketang.YKTApplication;

public class Constants {
    /**
     * The download and cache paths end with a slash and the wifi and index paths do not, so a
     * caller adding a file name must insert the separator only for wifi and index.
     */
    public static final String WIFI_DIR = Environment.getExternalStorageDirectory()+"/csdyunketang/wifi";
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory()+"/csdyunketang/download/";
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory()+"/csdyunketang/cache/";
    public static final String INDEX_DIR = Environment.getExternalStorageDirectory()+"/csdyunketang/index";
    public static final String SCREEN_SHOT_DIR = Environment.getExternalStorageDirectory()+"/DCIM/screenshots";
    public static final String DIR_IN_SDCARD = "WifiTransfer";
    public static final int HTTP_PORT = 12345;
    public static final int MSG_DIALOG_DISMISS = 0;

    /**
     * Calls getExternalFilesDir(null) on every call, so the application context must already be
     * set and external storage must be available when it runs.
     */
    public static String getWifiDir() {
        return YKTApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/csdyunketang/wifi";
    }

    public static String getDownloadDir() {
        return YKTApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/csdyunketang/download/";
    }

    public static String getCacheDir() {
        return YKTApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/csdyunketang/cache/";
    }

    public static String getIndexDir() {
        return YKTApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/csdyunketang/index";
    }

    public static String getScreenShotDir() {
        return YKTApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/DCIM/screenshots";
    }

    /**
     * Events are matched by these string values, so editing a value changes which events match it,
     * even where the constant's name stays the same.
     */
    public static final class RxBusEventType {
        /**
         * bus事件
         */
        public static final String POPUP_MENU_DIALOG_SHOW_DISMISS = "POPUP MENU DIALOG SHOW DISMISS";
        public static final String WIFI_CONNECT_CHANGE_EVENT = "WIFI CONNECT CHANGE EVENT";
        public static final String LOAD_BOOK_LIST = "LOAD BOOK LIST";
        public static final String UPLOAD_FILE_COMPETE = "UPLOAD_FILE_COMPETE";
        public static final String DOWNLOAD_URL = "DOWNLOAD_URL";
        public static final String UPLOAD_FILE_INFO = "UPLOAD_FILE_INFO";
    }

}
