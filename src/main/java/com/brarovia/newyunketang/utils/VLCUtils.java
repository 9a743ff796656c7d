/*
 * Sizing and key helpers for VLC video playback. measureVideoSize fits a video to the screen
 * width, capped by an available height, and fitVideoSize letterboxes one Size inside another; both
 * return the nested Parcelable Size. encodePath URL-encodes the last path segment of a URL.
 * getOnlineVideoPlayKey turns an auth code into a play key through NativeFile, Gson and LessonUtil
 * using Config values. canHWDecode decides hardware decoding from the Config's encrypt type and
 * struct version.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.utils.LessonUtil;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.videolan.libvlc.VideoType;

/**
 * 用于VLC视频播放时的一些工具类
 */
public class VLCUtils {

    /**
     * 根据换算比例 计算出 宽度 高度
     * @param videoWidth
     * @param videoHeight
     * @param reSizeHeight 调整后的高度 如果没有调整则传值为 0
     */
    public static Size measureVideoSize(int videoWidth, int videoHeight, int reSizeHeight) {
        // Stays null when either video dimension is zero, so callers must handle a null result.
        Size size = null;
        /* 根据换算比例 计算出 宽度 高度 */

        if (videoWidth * videoHeight > 0) {
            float videoAspectRatio = videoWidth * 1.0f / videoHeight;

            int setWidth = 0;
            int setHeight = 0;
            int screenWidth = ScreenUtils.getScreenWidth();
            int winAvailHeight = reSizeHeight > 0 ? reSizeHeight : ScreenUtils.getScreenHeight();

            /* Align the video container to it's center */
            setHeight = (int) (screenWidth / videoAspectRatio);
            if (setHeight > winAvailHeight) {
                setHeight = winAvailHeight;
                setWidth = (int) (winAvailHeight * videoAspectRatio);
            }else {
                setWidth = screenWidth;
            }
            LogUtils.d("setWidth="+setWidth, "setHeight="+setHeight, "reSizeHeight="+reSizeHeight, "videoWidth="+videoWidth, "videoHeight="+videoHeight);

            size = new Size(setWidth, setHeight);
        }
        return size;
    }

    /**
     * 视频宽高比
     * @param videoSize
     * @param finalSize
     * @return
     */
    public static Size fitVideoSize(Size videoSize, Size finalSize) {
        // Both ratios are computed before the validity check; a zero height yields Infinity or NaN
        // in float division.
        float ratioFull = finalSize.getAspectRatio();
        float videoRatio = videoSize.getAspectRatio();

        Size result = new Size(0, 0);
        if (!videoSize.isValid()) {
            // An invalid video size yields 0x0, not null.
            return result;
        } else {
            // Example: fitting 1280x720 (ratio 1.778) into 1080x1920 (ratio 0.5625) takes the
            // first branch, giving 1080 wide and round(607.5) = 608 high.
            if (ratioFull < videoRatio) {
                result.setWidth(finalSize.getWidth());
                result.setHeight(Math.round(finalSize.getWidth() / videoRatio));
            } else {
                result.setWidth(Math.round(finalSize.getHeight() * videoRatio));
                result.setHeight(finalSize.getHeight());
            }

            return result;
        }
    }


    public static class Size implements Parcelable {
        private int width;
        private int height;

        public float getAspectRatio() {
            return width * 1.0f / height;
        }

        public boolean isValid() {
            return width * height > 0;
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

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, width then height, must match the read order in Size(Parcel).
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        protected Size(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Creator<Size> CREATOR = new Creator<Size>() {
            @Override
            public Size createFromParcel(Parcel source) {
                return new Size(source);
            }

            @Override
            public Size[] newArray(int size) {
                return new Size[size];
            }
        };
    }

    /**
     * 对URL特殊字符编码，解决乱码问题
     * @param url
     * @return
     */
    public static String encodePath(String url) {
        String[] strs = url.split("\\?");
        String temp = strs[0];
        String[] urls = temp.split("/");
        String s = urls[urls.length - 1];
        s = s.replace(".vep", "");

        String encode = "";
        try {
            encode = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.d("替换前======" + url);
        // The "+" to "%20" replacement runs on the whole URL, not only on the encoded segment.
        url = url.replace(s,encode).replace("+","%20");
        return url;
    }


    /**
     * 判断视频播放地址是否支持VLC视频播放
     * @param path 视频播放地址
     */
    @Deprecated
    public static boolean isM3U8(String path) {
        // Empty or null paths are treated as unplayable.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String[] split = path.split("\\?");
        // Only the part before any query string is checked.
        return !split[0].endsWith(".vep");//.vep格式文件VLC无法播放所以返回false
    }


    /**
     * 获取视频播放密钥
     * @param config
     */
    public static String getOnlineVideoPlayKey(String authCode, Config config, Context context) {

        // Integer.parseInt throws NumberFormatException when the file sign is not numeric; the
        // decrypted JSON is parsed into a KeyDto whose str field LessonUtil decrypts into the play
        // key.
        String decryptJson = NativeFile.decryptAuthCode(authCode, AndroidUtil.getDeviceId(context),Integer.parseInt(config.getFileSign()),config.getRandomSeed_Enc());
        LogUtils.d("json="+decryptJson);
        KeyDto playKeyDto = new GsonBuilder().create().fromJson(decryptJson, KeyDto.class);
        String str = playKeyDto.getStr();
        String videoPlayKey = LessonUtil.decrypt(str, config);
        LogUtils.d("播放密钥="+videoPlayKey);
        return videoPlayKey;
    }


    /**
     * 判断是否可以硬解码
     */
    public static boolean canHWDecode(Config mConfig, boolean enableVLCHW) {

        // A true enableVLCHW overrides the Config checks.
        if (enableVLCHW) {
            return true;
        }

        int iEncryptType = mConfig.getIEncryptType();

        int structVersion = mConfig.getStructVersion();
        // Hardware decoding is refused for any of the five enFrame encrypt types and for struct
        // version 2.
        boolean enable = iEncryptType != VideoType.enFrame.getType() && iEncryptType != VideoType.enFrame_3_0.getType() && iEncryptType != VideoType.enFrame_4_0.getType() && iEncryptType != VideoType.enFrame_5_0.getType()
                && iEncryptType != VideoType.enFrame_60.getType()&& structVersion != 2;

        LogUtils.d("canHWDecode:"+mConfig, "enable:"+enable);
        return enable;
    }

    public static String getRealVideoName(String videoName){
        // Keeps the text after the last underscore: "12_intro.mp4" gives "intro.mp4", and "a_b_c"
        // gives "c".
        if (videoName.contains("_")){
            int index = videoName.lastIndexOf("_");
            String realVideoName = videoName.substring(index + 1);
            return realVideoName;
        }
        return videoName;
    }

}
