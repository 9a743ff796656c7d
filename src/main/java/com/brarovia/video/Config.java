/*
 * Carries eleven values that describe one video file: versions, a file sign, a random seed, two
 * key strings, type codes, width, height and size. It can be written to and rebuilt from a Parcel,
 * and ConfigDao stores the same values as one row of the CONFIG table. The parcel code, the
 * eleven-argument constructor and the DAO all use one field order.
 */
package com.brarovia.video;

import android.os.Parcel;
import android.os.Parcelable;

public class Config  implements Parcelable {

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order. Strings are wrapped in quotes, so a null
        // FileSign prints as FileSign='null'.
        return "Config{" +
                "structVersion=" + structVersion +
                ", PwdCreaterVersion=" + PwdCreaterVersion +
                ", FileSign='" + FileSign + '\'' +
                ", RandomSeed_Enc=" + RandomSeed_Enc +
                ", UserHashKey='" + UserHashKey + '\'' +
                ", videoKey='" + videoKey + '\'' +
                ", iEncryptType=" + iEncryptType +
                ", iFileType=" + iFileType +
                ", width=" + width +
                ", height=" + height +
                ", videoSize=" + videoSize +
                '}';
    }

    public int getStructVersion() {
        return structVersion;
    }

    public void setStructVersion(int structVersion) {
        this.structVersion = structVersion;
    }

    public int getPwdCreaterVersion() {
        return PwdCreaterVersion;
    }

    public void setPwdCreaterVersion(int pwdCreaterVersion) {
        PwdCreaterVersion = pwdCreaterVersion;
    }

    public String getFileSign() {
        return FileSign;
    }

    public void setFileSign(String fileSign) {
        FileSign = fileSign;
    }

    public int getRandomSeed_Enc() {
        return RandomSeed_Enc;
    }

    public void setRandomSeed_Enc(int randomSeed_Enc) {
        RandomSeed_Enc = randomSeed_Enc;
    }

    public String getUserHashKey() {
        return UserHashKey;
    }

    public void setUserHashKey(String userHashKey) {
        UserHashKey = userHashKey;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public int getiEncryptType() {
        return iEncryptType;
    }

    public void setiEncryptType(int iEncryptType) {
        this.iEncryptType = iEncryptType;
    }

    public int getiFileType() {
        return iFileType;
    }

    public void setiFileType(int iFileType) {
        this.iFileType = iFileType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * These capital-I accessors and the lower-i pair above read and write the same iEncryptType
     * and iFileType fields. ConfigDao uses this capital-I pair.
     */
    public int getIEncryptType() {
        return iEncryptType;
    }

    public void setIEncryptType(int IEncryptType) {
        this.iEncryptType = IEncryptType;
    }

    public int getIFileType() {
        return iFileType;
    }

    public void setIFileType(int IFileType) {
        this.iFileType = IFileType;
    }

    /**
     * Leaves every int and the long at 0 and every string null, so the setters must fill the
     * object before it is used.
     */
    public Config(){}

    /**
     * Argument order matches the parcel order and the DAO column order, so positional callers such
     * as ConfigDao.readEntity must pass columns 0 to 10 in this sequence.
     */
    public Config(int structVersion,int PwdCreaterVersion,String FileSign, int RandomSeed_Enc, String UserHashKey,
                  String videoKey,int iEncryptType, int iFileType, int width, int height, long videoSize) {
        this.structVersion=structVersion;
        this.PwdCreaterVersion=PwdCreaterVersion;
        this.FileSign=FileSign;
        this.RandomSeed_Enc=RandomSeed_Enc;
        this.UserHashKey = UserHashKey;
        this.videoKey = videoKey;
        this.iEncryptType=iEncryptType;
        this.iFileType = iFileType;
        this.width=width;
        this.height=height;
        this.videoSize = videoSize;
    }

    /**
     * 文件版本信息
     */
    private int structVersion;

    /**
     * 密钥生成方法版本
     */
    private int PwdCreaterVersion;

    /**
     * 文件标识
     */
    private String FileSign;

    /**
     * 加密时的随机种子
     */
    private int RandomSeed_Enc;

    /**
     * 明文HASH值
     */
    private String UserHashKey;

    /**
     * 用户秘钥
     */
    private String videoKey;

    /**
     * 加密、分段算法类型
     */
    private int iEncryptType;
    /**
     * No range is checked on these fields. videoSize is a long, so it can hold sizes above the int
     * limit of 2^31 - 1, about 2 GiB.
     */
    private int iFileType;
    private int width;
    private int height;
    private long videoSize;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so these writes must keep the same order and types as
        // the reads in Config(Parcel). A long written where an int is read would shift every later
        // value.
        dest.writeInt(structVersion);
        dest.writeInt(PwdCreaterVersion);
        // writeString accepts null and readString returns null, so a null string field survives
        // the round trip.
        dest.writeString(FileSign);
        dest.writeInt(RandomSeed_Enc);
        dest.writeString(UserHashKey);
        dest.writeString(videoKey);
        dest.writeInt(iEncryptType);
        dest.writeInt(iFileType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(videoSize);
    }

    protected Config(Parcel in) {
        structVersion = in.readInt();
        PwdCreaterVersion = in.readInt();
        FileSign = in.readString();
        RandomSeed_Enc = in.readInt();
        UserHashKey = in.readString();
        videoKey = in.readString();
        iEncryptType = in.readInt();
        iFileType = in.readInt();
        width = in.readInt();
        height = in.readInt();
        videoSize = in.readLong();
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR. Android finds it by
     * name to rebuild single Config objects and arrays of them.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
