// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk.domain;

/** A change of room state: only the fields that changed are set. */
public class RoomState {
    private final MemberState memberState;
    private final Double zoomScale;

    public RoomState(MemberState memberState, Double zoomScale) {
        this.memberState = memberState;
        this.zoomScale = zoomScale;
    }

    public MemberState getMemberState() {
        return memberState;
    }

    public Double getZoomScale() {
        return zoomScale;
    }

    @Override
    public String toString() {
        return "{memberState=" + memberState + ", zoomScale=" + zoomScale + "}";
    }
}
