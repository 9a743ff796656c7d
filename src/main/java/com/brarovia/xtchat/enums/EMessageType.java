/*
 * Defines the message type strings that the managers put into XTMessage, plus two int call-type
 * codes. Each constant holds an exact, case-sensitive value returned by getValue. The values mix
 * casing styles, so any matching must compare the exact strings.
 */
package com.brarovia.xtchat.enums;

/**
 * 信通消息类型
 */
public enum EMessageType {
    MESSAGE_TYPE_BIND_UID("bindUid"),
    MESSAGE_TYPE_JOIN_ROOM("joinRoom"),
    MESSAGE_TYPE_ROOM_TEXT("roomText"),
    MESSAGE_TYPE_TEXT("Text"),
    MESSAGE_TYPE_REQUEST_CALL("RequestCall"),
    MESSAGE_TYPE_STOP_CALL("StopCall"),
    MESSAGE_TYPE_GET_CALL_STATUS("GetCallStatus"),
    MESSAGE_TYPE_SIGN_IN("signIn"),
    MESSAGE_TYPE_GET_QA_INFO("QAInfo"),
    MESSAGE_TYPE_GET_SHARE_STATUS("GetShareStatus"),
    MESSAGE_TYPE_ENTER_ROOM("stuEnterRoom"),
    MESSAGE_TYPE_EXIT_ROOM("stuExitRoom"),
    MESSAGE_TYPE_OPEN_VIDEO("openVideo"),
    MESSAGE_TYPE_OPEN_AUDIO("openAudio"),
    MESSAGE_TYPE_TALL_OFF("TallOff"),
    MESSAGE_TYPE_TALL_ON("TallOn"),
    MESSAGE_TYPE_TALL_OFF_ROOM("TallOffRoom"),
    MESSAGE_TYPE_TALL_ON_ROOM("TallOnRoom"),
    MESSAGE_TYPE_ON_LINE_NUMBER("OnlineNumber"),
    MESSAGE_TYPE_ERROR("ERROR"),
    MESSAGE_TYPE_LIVE_START("LIVE_START"),
    MESSAGE_TYPE_LIVE_END("LIVE_END"),
    MESSAGE_TYPE_CALL_ON_ROOM("CallOnRoom"),
    MESSAGE_TYPE_CALL_OFF_ROOM("CallOffRoom"),
    MESSAGE_TYPE_CALL_ACCEPT("CallAccept"),
    MESSAGE_TYPE_BIND_FAIL("bindFail"),
    /**
     * Carries the same value as MESSAGE_TYPE_BIND_UID, so the two constants cannot be told apart
     * by value; any string-to-constant lookup must settle which one it yields.
     */
    MESSAGE_TYPE_BIND_SUCCESS("bindUid"),
    MESSAGE_TYPE_STOP_CALL_ONE("StopCallOne"),   //  结束一对一单个连麦
    MESSAGE_TYPE_SIGN_IN_START("signInStart"),
    MESSAGE_TYPE_SIGN_IN_STOP("signInStop"),
    MESSAGE_TYPE_QA_Start("QAStart"),
    MESSAGE_TYPE_QA_STOP("QAStop"),
    MESSAGE_TYPE_QA_PERCENT("QAPercent"),
    MESSAGE_TYPE_PRIZE_DRAW_START("prizeDrawStart"),
    MESSAGE_TYPE_PRIZE_DRAW_STOP("prizeDrawStop"),
    MESSAGE_TYPE_SHARE_SCREEN("ShareScreen"),
    MESSAGE_TYPE__OPEN_PAINT("openPaint"),
    MESSAGE_TYPE_PPT_CONTENT_FOR_STU("PPTContentForStu"),
    MESSAGE_TYPE_ONLINE_PERSON("OnLinePerson"),
    MESSAGE_TYPE_NOTICE("Notice"),
    Message_Type_PPT_DATA("PPTDATA"),
    MESSAGE_TYPE_SWITCH_PPT("SwitchPPT"),
    MESSAGE_TYPE_GET_PPT_NUM("GetPPTNum"),  //  请求ppt资源
    MESSAGE_TYPE_SEND_TO_DO("SendToDo"),
    MESSAGE_TYPE_Get_PPT_DATA("GetPPTDATA");   //  请求ppt数据

    /**
     * Plain int call-type codes, not tied to any enum constant: 1 means audio only and 2 means
     * audio with video.
     */
    public final static int CALL_TYPE_AUDIO_ONLY = 1;
    public final static int CALL_TYPE_AUDIO_VIDEO = 2;

    public final String getValue() {
        return value;
    }

    /**
     * Set once by the constructor and read through getValue; nothing changes it afterwards.
     */
    private final String value;

    EMessageType(String value) {
        this.value = value;
    }
}
