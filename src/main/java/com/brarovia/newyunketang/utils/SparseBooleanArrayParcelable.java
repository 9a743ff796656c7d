/*
 * Writes the array as a count followed by key and 0/1 pairs, and CREATOR reads the same layout
 * back into a new instance. Both sides must change together.
 */
package com.brarovia.newyunketang.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * SparseBooleanArray that can be saved in a Bundle.
 */
public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {

    public static final Creator<SparseBooleanArrayParcelable> CREATOR = new Creator<SparseBooleanArrayParcelable>() {
        @Override
        public SparseBooleanArrayParcelable createFromParcel(Parcel in) {
            SparseBooleanArrayParcelable array = new SparseBooleanArrayParcelable();
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                // Each pair is read key first and then value; any non-zero value counts as true.
                array.put(in.readInt(), in.readInt() != 0);
            }
            return array;
        }

        @Override
        public SparseBooleanArrayParcelable[] newArray(int size) {
            return new SparseBooleanArrayParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: {3=true, 9=false} is written as 2, 3, 1, 9, 0.
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeInt(valueAt(i) ? 1 : 0);
        }
    }
}
