/*
 * Holds keys and global settings shared across the app. The final strings append their own name to
 * the package prefix, which keeps each preference key, cache key, intent action or extra distinct
 * from keys used by other apps. The public static non-final fields hold process-wide state that
 * any class can read or change. They return to their initial values every time the process starts.
 */
package com.brarovia.newyunketang;

public class CSDConstant {

    /**
     * Every key below is this prefix plus the key's own name, so SP_HOST becomes
     * "com.brarovia.newyunketang.SP_HOST".
     */
    private static final String BASE_CONSTANT = "com.brarovia.newyunketang.";
    public static final String SP_NAME_NO_WIFI = BASE_CONSTANT + "SP_NAME_NO_WIFI";

    public static final String SP_AUTO_IMPORT_VIDEO = BASE_CONSTANT + "SP_AUTO_IMPORT_VIDEO";

    /**
     * 保存HOST到SP的key
     */
    public static final String SP_HOST_PRE = BASE_CONSTANT + "SP_HOST_PRE";

    public static final String SP_HOST = BASE_CONSTANT + "SP_HOST";

    public static final String SP_AUTH_CODE = BASE_CONSTANT + "SP_AUTH_CODE";

    public static final String SP_APP_DOWNLOAD_ID = BASE_CONSTANT + "SP_APP_DOWNLOAD_ID";

    /**
     * SP保存更新标志
     */
    public static final String SP_CHECK_VERSION = BASE_CONSTANT + "SP_CHECK_VERSION";

    public static final String SP_ENABLE_3G_WATCH_ONLINE = BASE_CONSTANT + "SP_ENABLE_3G_WATCH_ONLINE";

    public static final String SP_ENABLE_3G_DOWNLOAD = BASE_CONSTANT + "SP_ENABLE_3G_DOWNLOAD";

    public static final String SP_SHOWED_NOTICE_TIME = BASE_CONSTANT + "SP_SHOWED_NOTICE_TIME";

    public static final String CACHE_NO_URL = BASE_CONSTANT + "CACHE_NO_URL";

    public static final String ACTION_REFRESH_LOCAL_VIDEOS = BASE_CONSTANT + "ACTION_REFRESH_LOCAL_VIDEOS";

    public static final String SP_SAVE_AUTH_TIME = BASE_CONSTANT + "SP_SAVE_AUTH_TIME";


    /**
     * From here on the fields are neither final nor synchronized, so every caller shares one value
     * per process and any of them can overwrite it.
     */
    public static  String OPEN_RIPPING = "1";

    public static int onLineNum = 0;

    public static  boolean mIsOpenCamera = true;
    public static  boolean mIsOpenMicrophon = true;

    public static  boolean mIsOpenBeauty = false;

    public static boolean mCamearIsPre = true;

    public static String mLiveNoticeString = "公告";

    public static String mLiveNoticeUrl = "";

    public static int SCREENSHOTENABLE = 0;

    public static final String URL_USER_PROTOCOL = "https://docs.qq.com/doc/DWWFBbWFITmN2SHVV";


    public static final String EXTRA_SCHOOL_ID = BASE_CONSTANT + "EXTRA_SCHOOL_ID";


    public static final String ACTION_SKIP_ID = BASE_CONSTANT + "ACTION_SKIP_ID";

    public static final String EXTRA_SKIP_ID = BASE_CONSTANT + "EXTRA_SKIP_ID";
}
