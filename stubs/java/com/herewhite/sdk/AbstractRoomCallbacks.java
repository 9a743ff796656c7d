// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

public class AbstractRoomCallbacks {
    public void onPhaseChanged(RoomPhase phase) {
    }

    public void onRoomStateChanged(RoomState modifyState) {
    }
}
