// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk;

public class RoomParams {
    final String uuid;
    final String roomToken;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }
}
