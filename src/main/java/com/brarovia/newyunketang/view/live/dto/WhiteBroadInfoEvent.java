/*
 * Immutable carrier of a whiteboard room token and room uid, posted as an event and read through
 * its two getters.
 */
package com.brarovia.newyunketang.view.live.dto;

/**
 * EventBus event: the whiteboard room to join (its token and uid).
 */
public class WhiteBroadInfoEvent {
    private final String roomToken;
    private final String roomUid;

    public WhiteBroadInfoEvent(String roomToken, String roomUid) {
        this.roomToken = roomToken;
        this.roomUid = roomUid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getRoomUid() {
        return roomUid;
    }
}
