package com.brarovia.newyunketang;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brarovia.newyunketang.xiaoxiaoribenyu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaoxiaoriyu";
  public static final int VERSION_CODE = 20250221;
  public static final String VERSION_NAME = "4.4.3.6";
  public static final String host = "api.app.example";
  public static final int supportedMinEncryptVersion = 2;
  public static final int supportedMaxEncryptVersion = 4;
  public static final String privacyPolicyLink =
      "https://app.example/news/detail/592";
  public static final String userProfileLink =
      "https://app.example/news/detail/2415";
  public static final String customTitle = "示例";
  public static final boolean customTitleEnable = true;
  public static final boolean socialShareEnable = false;
  public static final int agencyId = 3068;
  public static final String wechatAppId = "";
  public static final String qqAppId = "";
  public static final String qqAppSecret = "";
  public static final String sinaAppId = "";
  public static final String sinaAppSecret = "";
  public static final boolean wechatLoginEnable = false;
  public static final boolean DEBUG_MODE = false;
}
