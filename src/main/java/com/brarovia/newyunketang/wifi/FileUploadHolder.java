/*
 * An immutable value passed inside an Intent as a Parcelable. The Parcel constructor reads the
 * three fields back in the order writeToParcel writes them, and Parcel uses CREATOR to rebuild the
 * object.
 */
package com.brarovia.newyunketang.wifi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of one Wi-Fi upload, sent by WebService: fileSize is the request body's length and
 * totalSize the bytes received so far, so totalSize * 100 / fileSize is the percentage.
 */
public class FileUploadHolder implements Parcelable {
    private final String fileName;
    private final long fileSize;
    private final long totalSize;

    /**
     * For example, fileSize 2000 and totalSize 500 mean 25 percent.
     */
    public FileUploadHolder(String fileName, long fileSize, long totalSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.totalSize = totalSize;
    }

    protected FileUploadHolder(Parcel in) {
        this(in.readString(), in.readLong(), in.readLong());
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: the string first, then fileSize, then
        // totalSize.
        dest.writeString(fileName);
        dest.writeLong(fileSize);
        dest.writeLong(totalSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileUploadHolder> CREATOR = new Creator<FileUploadHolder>() {
        @Override
        public FileUploadHolder createFromParcel(Parcel source) {
            return new FileUploadHolder(source);
        }

        @Override
        public FileUploadHolder[] newArray(int size) {
            return new FileUploadHolder[size];
        }
    };
}
