/*
 * Pairs a user with the SurfaceView that shows their video; UserVideoAdapter reads both for each
 * row. The Parcelable methods write and read nothing, so an instance rebuilt from a parcel has a
 * null surface and a null user.
 */
package com.brarovia.newyunketang.view.live.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.SurfaceView;

public class UserItem2 implements Parcelable {
    private SurfaceView surfaceView;
    private User user;

    /**
     * Both values are stored as given. UserVideoAdapter dereferences both, so rows need them
     * non-null.
     */
    public UserItem2(SurfaceView surfaceView, User user) {
        this.surfaceView = surfaceView;
        this.user = user;
    }

    protected UserItem2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * newArray returns an array filled with nulls; createFromParcel goes through the empty Parcel
     * constructor.
     */
    public static final Creator<UserItem2> CREATOR = new Creator<UserItem2>() {
        @Override
        public UserItem2 createFromParcel(Parcel in) {
            return new UserItem2(in);
        }

        @Override
        public UserItem2[] newArray(int size) {
            return new UserItem2[size];
        }
    };

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
