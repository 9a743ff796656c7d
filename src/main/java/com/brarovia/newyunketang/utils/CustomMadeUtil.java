/*
 * Fixed feature switches: each method returns a constant, so switching a feature on or off means
 * changing its return value here.
 */
package com.brarovia.newyunketang.utils;

/**
 * 用来做个性化定制假数据的工具
 */
public class CustomMadeUtil {

    /**
     * 是否是个性化定制的app
     */
    public static boolean isCustomMade() {
        // The only switch here that returns true.
        return true;
    }

    public static boolean isWuTaiQuanXueYun() {
        return false;
    }

    public static boolean isYunxiXueYun() {
        return false;
    }

    public static boolean isZaoXingLuoJiXueYuan() {
        return false;
    }

    //微信一键登录
    public static boolean wechatLoginEnable() {
        return false;
    }

    //第三方社会化分享
    public static boolean socialShareEnable() {
        return false;
    }

}
