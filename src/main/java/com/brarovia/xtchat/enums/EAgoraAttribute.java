/*
 * Enumerates attribute keys; each constant holds one fixed key string, which getAttr returns
 * unchanged.
 */
package com.brarovia.xtchat.enums;

/**
 * 声网属性
 */
public enum EAgoraAttribute {
    EAGORA_ATTRIBUTE_TALL_OFF("talloff"),
    EAGORA_ATTRIBUTE_CALL_TYPE("callType"),
    EAGORA_ATTRIBUTE_PPT_INDEX("pptIndex"),
    EAGORA_ATTRIBUTE_PPT_LIST("pptList"),
    EAGORA_ATTRIBUTE_PPT_LIST_EX("pptListEx"),
    EAGORA_ATTRIBUTE_PPT_NUM("pptNum"),
    EAGORA_ATTRIBUTE_SHARE_SCREEN("shareScreen");
    private final String attr;

    EAgoraAttribute(String attr) {
        this.attr = attr;
    }

    public final String getAttr() {
        return attr;
    }
}
