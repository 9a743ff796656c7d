/*
 * Static helpers for device identity, AES encryption to and from Base64 text, media time
 * formatting and little-endian int reading. The AES pair is symmetric: Aes256Encode encrypts UTF-8
 * bytes and Base64-encodes them, and Aes256Decode expects that Base64 text and the same key bytes.
 * The methods hold no state and can be called in any order.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Android系统信息获取的帮助类
 */

public class AndroidUtil {

    /**
     * 获取Android ID并生成MD5摘要后的SN号给设备信息
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The id becomes "A" plus the first nine characters of its MD5 digest string, so the
        // result is ten characters long when that digest has at least nine characters.
        String sn = "A" + MD5Util.MD5(androidId).substring(0, 9);
        return sn;
    }
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * AES加密
     */
    public static String Aes256Encode(String content, byte[] keyBytes) {
        try {
            Cipher c = Cipher.getInstance(ALGORITHM);
            // The length of keyBytes picks the AES key size; a length AES rejects makes init
            // throw, and that exception is caught below.
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            c.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptByte = c.doFinal(content.getBytes("UTF-8"));

            return Base64Encoder.encode(encryptByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure is printed and reported as null, whereas Aes256Decode reports failure as an
        // empty string.
        return null;
    }

    /**
     * AES解密
     */
    public static String Aes256Decode(String content, byte[] keyBytes) {
        try {
            Cipher c = Cipher.getInstance(ALGORITHM);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            c.init(Cipher.DECRYPT_MODE, key);
            // The input must be Base64 text as produced by Aes256Encode; a wrong key or bad
            // padding makes doFinal throw, which ends in the empty-string return.
            byte[] decryptBytes = c.doFinal(Base64.decode(content, Base64.DEFAULT));
            if (decryptBytes == null)
                return "";
            return new String(decryptBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /***
     * 播放中获得的时间显示
     */
    public static String getMediaTime(long time) {
        String result;
        long times;
        long min;
        long sec;
        // times holds whole hours, and minutes and seconds come from the remainder; 3,725,000 ms
        // gives 1 h, 2 min and 5 s, printed as 01:02:05.
        times = time / (60 * 60 * 1000);
        min = (time - times * 1000 * 60 * 60) / (60 * 1000);
        sec = (time - times * 1000 * 60 * 60 - min * 1000 * 60) / 1000;
        String hourText;
        String minuteText;
        String secondText;
        // Only single digits get a leading zero, so 100 or more hours print in full.
        if (times < 10) {
            hourText = "0" + String.valueOf(times);
        } else {
            hourText = String.valueOf(times);
        }
        if (min < 10) {
            minuteText = "0" + String.valueOf(min);
        } else {
            minuteText = String.valueOf(min);
        }
        if (sec < 10) {
            secondText = "0" + String.valueOf(sec);
        } else {
            secondText = String.valueOf(sec);
        }
        result = hourText + ":" + minuteText + ":" + secondText;
        return result;
    }

    public static String getMediaTimeNoHour(long time) {
        String result;
        long times;
        long min;
        // Here times is whole minutes and min is the leftover seconds, so hours fold into minutes;
        // 3,725,000 ms gives 62:05.
        times = time / 1000 / 60;
        min = (time - times * 1000 * 60) / 1000;
        String minuteText;
        String secondText;
        if (times < 10) {
            minuteText = "0" + String.valueOf(times);
        } else {
            minuteText = String.valueOf(times);
        }
        if (min < 10) {
            secondText = "0" + String.valueOf(min);
        } else {
            secondText = String.valueOf(min);
        }
        if (minuteText.equals("00")) {
            result = minuteText + ":" + secondText;
            return result;
        }
        result = minuteText + ":" + secondText;
        return result;
    }

    /**
     * Reads four bytes from offset in little-endian order, lowest byte first; {0x01, 0x02, 0, 0}
     * gives 0x0201 = 513. Masking each byte with 0xFF stops negative bytes from sign-extending,
     * and src needs at least offset + 4 bytes.
     */
    public static int bytesToInt2(byte[] src, int offset) {
        int value;
        value = (int) ((src[offset] & 0xFF)
                | ((src[offset+1] & 0xFF)<<8)
                | ((src[offset+2] & 0xFF)<<16)
                | ((src[offset+3] & 0xFF)<<24));
        return value;
    }
}
