/*
 * Carries nine fields (a string array, six strings and two ints) as one Parcelable object so it
 * can be passed between Android components or processes. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The three public constructors fill nine, seven or five of the fields.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;


/**
 * Marked deprecated, so the compiler warns at each use; the class still works as a holder with
 * getters and setters.
 */
@Deprecated
public class EncryptInfo implements Parcelable{
    /**
     * Lists every field; abi goes through Arrays.toString so its elements print instead of the
     * array's identity hash.
     */
    @Override
    public String toString() {
        return "EncryptInfo{" +
                "abi=" + Arrays.toString(abi) +
                ", userName='" + userName + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", key='" + key + '\'' +
                ", result=" + result +
                ", fId=" + fId +
                ", videoName='" + videoName + '\'' +
                ", json='" + json + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    private String[] abi;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    private int  fId;

    private String videoName;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String[] getAbi() {
        return abi;
    }

    /**
     * Keeps the given array reference itself, so later changes to that array show through getAbi
     * and in the parceled form.
     */
    public void setAbi(String[] abi) {
        this.abi = abi;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    private String userName;

    private String encrypt;

    private String key;

    private int result;
    private String json;
    private String url;

    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result,int fId,String videoName,String json,String url) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
        this.fId =fId;
        this.videoName = videoName;
        this.json = json;
        this.url = url;

    }
    /**
     * Leaves json and url null; they are still written to the parcel, where null strings come back
     * as null.
     */
    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result,int fId,String videoName) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
        this.fId =fId;
        this.videoName = videoName;

    }

    /**
     * Also leaves fId at 0 and videoName null.
     */
    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;

    }

    /**
     * Parcelable needs this static CREATOR: Android calls createFromParcel to rebuild an object
     * and newArray to allocate arrays of it.
     */
    public static final Creator<EncryptInfo> CREATOR = new Creator<EncryptInfo>() {
        @Override
        public EncryptInfo createFromParcel(Parcel in) {
            return new EncryptInfo(in);
        }

        @Override
        public EncryptInfo[] newArray(int size) {
            return new EncryptInfo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is abi, userName, encrypt, key, result, fId, videoName, json, url. Any change
     * here must be mirrored in the Parcel constructor, or every later field reads the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(abi);
        dest.writeString(userName);
        dest.writeString(encrypt);
        dest.writeString(key);
        dest.writeInt(result);
        dest.writeInt(fId);
        dest.writeString(videoName);
        dest.writeString(json);
        dest.writeString(url);
    }

    /**
     * Reads in exactly the write order above; createStringArray rebuilds abi as a new array, or
     * null if null was written.
     */
    protected EncryptInfo(Parcel in) {
        abi = in.createStringArray();
        userName = in.readString();
        encrypt = in.readString();
        key = in.readString();
        result = in.readInt();
        fId = in.readInt();
        videoName = in.readString();
        json = in.readString();
        url = in.readString();
    }
}
