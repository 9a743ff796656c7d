// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
// Keeps the scenes, scene path, member state, writable flag and zoom of the joined room; draws nothing.
package com.herewhite.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Room {
    private final String uuid;
    private final WhiteboardView view;
    private final AbstractRoomCallbacks callbacks;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Scene>> scenes = new HashMap<>();
    private final MemberState memberState = new MemberState();
    private String scenePath = "/init";
    private boolean writable = true;
    private double zoomScale = 1.0;

    Room(String uuid, WhiteboardView view, AbstractRoomCallbacks callbacks) {
        this.uuid = uuid;
        this.view = view;
        this.callbacks = callbacks;
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    public void setMemberState(MemberState state) {
        if (state.getCurrentApplianceName() != null) memberState.setCurrentApplianceName(state.getCurrentApplianceName());
        if (state.getStrokeColor() != null) memberState.setStrokeColor(state.getStrokeColor());
        if (state.getStrokeWidth() != null) memberState.setStrokeWidth(state.getStrokeWidth());
        main.post(() -> callbacks.onRoomStateChanged(new RoomState(state, null)));
    }

    public MemberState getMemberState() {
        return memberState;
    }

    public void setWritable(boolean writable, Promise<Boolean> promise) {
        this.writable = writable;
        main.post(() -> promise.then(writable));
    }

    public boolean getWritable() {
        return writable;
    }

    public void putScenes(String dir, Scene[] newScenes, int index) {
        List<Scene> list = scenes.computeIfAbsent(trim(dir), k -> new ArrayList<>());
        list.addAll(Math.max(0, Math.min(index, list.size())), Arrays.asList(newScenes));
    }

    public void setScenePath(String path) {
        scenePath = path;
    }

    public String getScenePath() {
        return scenePath;
    }

    /**
     * This does nothing here, unlike the SDK's room, which makes the whiteboard read the view's
     * new size.
     */
    public void refreshViewSize() {
    }

    public void zoomChange(double scale) {
        if (scale == zoomScale) return;
        zoomScale = scale;
        main.post(() -> callbacks.onRoomStateChanged(new RoomState(null, scale)));
    }

    public double getZoomScale() {
        return zoomScale;
    }

    /** A blank bitmap of the board's size for a scene that exists; an error for any other path. */
    public void getScenePreviewImage(String path, Promise<Bitmap> promise) {
        String p = path == null ? "" : trim(path);
        int cut = p.lastIndexOf('/');
        String dir = cut < 0 ? "" : p.substring(0, cut), name = p.substring(cut + 1);
        boolean found = false;
        for (Scene s : scenes.getOrDefault(dir, new ArrayList<>())) found |= Objects.equals(s.getName(), name);
        if (!found) {
            main.post(() -> promise.catchEx(new SDKError("scene not found: " + path + " in room " + uuid)));
            return;
        }
        int w = view == null ? 0 : view.getWidth(), h = view == null ? 0 : view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        main.post(() -> promise.then(bitmap));
    }
}
