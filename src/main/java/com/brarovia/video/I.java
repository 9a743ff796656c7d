/*
 * Gathers string constants for server paths and request parameter names, plus integer message
 * codes, grouped into nested interfaces by request type. Interface fields are implicitly public
 * static final, so any class can read them as I.NAME or by implementing I.
 */
package com.brarovia.video;

import android.os.Environment;

public interface I {

    /**
     * 服务器地址
     */
    String SERVER_ROOT = "http://api.courses.example/";
    String INDEX = "index.php";
    /**
     * The doubled backslash is a Java escape, so the value holds one backslash between plus and
     * app.aspx.
     */
    String INDEX_KESION = "plus\\app.aspx";
    /**
     * 服务器接口
     */
    String APP = "app";
    String ACT = "act";
    String MOD = "mod";
    /**
     * Computed once, when the interface is first initialized, from the shared external storage
     * root. It ends with a slash, so a file name can be appended directly.
     */
    String WATER_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/csdyunketang/user/";
    String UTF_8 = "utf-8";
    String SECRET = "oauth_token_secret";
    String TOKEN = "oauth_token";

    int SELECT_NONE = 0; // 没有被选中
    int SELECT_PART = 1; // 部分选中
    int SELECT_ALL = 2; // 全部选中
    /**
     * 条目数目
     */
    String NUM_COUNT = "10";

    /**
     * The "uname" value also appears in SaveUserInfo and Register, so each copy must be changed
     * separately to keep them equal.
     */
    interface User {
        String TABLE_NAME = "t_user";
        String USER_ID = "user_id";
        String USER_NAME = "uname";
        String PASSWORD = "upwd";
        String PHONE = "phone";
    }

    /**
     * user 修改个人资料
     */
    interface SaveUserInfo {
        String UNAME = "uname";
        String INTRO = "intro";
        String SEX = "sex";
    }

    /**
     * 注册，登录
     */
    interface Register {
        String LOGIN = "login";
        String TYPE = "type";
        String USER_NAME = "uname";
        String PASSWORD = "password";
        String CODE = "code";
    }

    /**
     * 视频列表 老师列表查询条件
     */
    interface VideoList {
        String PAGE = "page";
        String COUNT = "count";
        String ID = "id";
        String CATEID = "cateId";
        String ORDERBY = "orderBy";
        String PTYPE = "pType";
        String TYPE = "type";
        String UID = "uid";
        String STR = "str";
        String VIDEO_TITLE = "video_title";
        String RTYPE = "rtype";
    }


    /**
     * 修改密码
     */
    interface ChangePwd {
        /**
         * "User" reappears as Pay.USER, and "page" and "count" repeat in VideoList, Teacher and
         * Pay, so changing one copy does not change the others.
         */
        String USER = "User";
        String OLDPASSWORD = "oldpassword";
        String PASSWORD = "password";
        String REPASSWORD = "repassword";
    }

    /**
     * Teacher
     */
    interface Teacher {
        String TEACHER = "Teacher";
        String COUNT = "count";
        String PAGE = "page";
        String TEACHER_ID = "teacher_id";
    }

    /**
     * 支付
     */
    interface Pay {
        String PAY = "pay";
        String PAY_ORDER = "pay_order";
        String PAY_TYPE = "pay_type";
        String USER = "User";
        String PAGE = "page";
        String COUNT = "count";
        String ID = "id";
        String TYPE = "type";
        String ET = "et";
        String ST = "st";
        String MONEY = "money";
        String HOME = "Home";

    }

    /**
     * 评论
     */
    interface AddReview {
        String VIDEO = "Video";
        String CONTENT = "content";
        String TITLE = "title";
        String SCORE = "score";
        String KZTYPE = "kztype";
        String KZID = "kzid";
    }

    /**
     * Handler 消息类型
     */
    interface Handler {
        /**
         * These are plain ints compared by equality. TASK_RUN and CHECK_STATUS both equal 2010, so
         * a switch statement cannot use both as separate case labels.
         */
        int CLEAN_COMPLETE = 1000;
        int NET_WORK_ERROR = 1100;
        int DOWNLOAD_COMPLETE = 200;
        int ERROR_UPGRADE_APP = 3001;
        int ERROR_DEGRADE_APP = 3002;
        int TASK_CANCEL = 2009;
        int TASK_RUN = 2010;
        int CHECK_STATUS = 2010;
        int DOWNLOAD_FINISH = 2011;
        int DOWNLOADING = 2012;
        int DOWNLOAD_START = 2013;
        int DOWNLOAD_ERROR = 2014;
        int DATA_UPDATE = 2015;
        int Decrypt_SUCEESS = 2016;
        int URL_WRONG = 2017;
        int UnEncryptFile = 2018;
    }
}
