// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;

public class WhiteSdk {
    private final WhiteboardView view;

    /**
     * The context and the configuration are ignored here, unlike the SDK, which uses them to set
     * up the whiteboard view.
     */
    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
        this.view = view;
    }

    /** Joins after the connecting and connected phases; a room needs a uuid and a room token. */
    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        Handler main = new Handler(Looper.getMainLooper());
        if (params.uuid == null || params.uuid.isEmpty() || params.roomToken == null || params.roomToken.isEmpty()) {
            main.post(() -> promise.catchEx(new SDKError("uuid and roomToken are required")));
            return;
        }
        Room room = new Room(params.uuid, view, callbacks);
        main.post(() -> {
            callbacks.onPhaseChanged(RoomPhase.connecting);
            callbacks.onPhaseChanged(RoomPhase.connected);
            promise.then(room);
        });
    }
}
