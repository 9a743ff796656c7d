/*
 * Pairs each reason for requesting an SMS verification code (registering, a forgotten password,
 * binding a phone) with the fixed string returned by getCodeType.
 */
package com.brarovia.newyunketang.enums;

/**
 * 短信验证码
 */
public enum SMSCodeType {

    /**
     * 注册时获取短信验证码
     */
    REGISTER("getRegPhoneCode"),

    /**
     * 忘记密码时获取短信验证码
     */
    FORGOT_PASSWORD("phoneGetPwd"),

    /**
     * 绑定手机号时获取短信验证码
     */
    BIND_PHONE("getBindCode");

    private final String codeType;

    public String getCodeType() {
        return codeType;
    }

    SMSCodeType(String codeType) {
        this.codeType = codeType;
    }

}
