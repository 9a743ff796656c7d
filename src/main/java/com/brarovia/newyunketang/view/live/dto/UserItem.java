/*
 * Tracks whether one video stream is still alive. The constructor and updateTime stamp the current
 * time, and removeEnable compares that stamp with a fixed timeout so the caller can drop silent
 * remote streams. compareTo orders items by uid.
 */
package com.brarovia.newyunketang.view.live.dto;

import android.view.SurfaceView;

/**
 * A remote user's video stream: the uid, the view that renders it and the time its last stats
 * report arrived. Items sort by uid, so uid 1 (the teacher) comes first.
 */
public class UserItem implements Comparable<UserItem> {
    /**
     * An item whose stream has sent no stats for this long is dropped from the grid.
     */
    private static final long TIMEOUT_MS = 10_000;

    private final int uid;
    private final SurfaceView surfaceView;
    private final boolean local;
    /**
     * Wall-clock milliseconds of the last stats report, or of creation before any report has
     * arrived.
     */
    private long time;

    public UserItem(int uid, SurfaceView surfaceView, boolean local) {
        this.uid = uid;
        this.surfaceView = surfaceView;
        this.local = local;
        this.time = System.currentTimeMillis();
    }

    public int getUid() {
        return uid;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void updateTime() {
        time = System.currentTimeMillis();
    }

    /**
     * True once a remote stream has been silent for longer than the timeout. The local stream is
     * never removed this way.
     */
    public boolean removeEnable() {
        // Example: with a last update at t, a remote item gives true at t + 10,001 ms and is still
        // false at exactly t + 10,000 ms.
        return !local && System.currentTimeMillis() - time > TIMEOUT_MS;
    }

    @Override
    public int compareTo(UserItem o) {
        // Integer.compare avoids the overflow that subtracting uids could cause with large or
        // negative values.
        return Integer.compare(uid, o.uid);
    }

    @Override
    public String toString() {
        return String.valueOf(uid);
    }
}
