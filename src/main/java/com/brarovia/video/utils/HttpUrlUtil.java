/*
 * Static helpers that strip the query from a URL, extract the last path segment as a file name
 * with or without its extension, percent-encode or decode it, and test the extension for .mp4 or
 * .m3u8.
 */
package com.brarovia.video.utils;

import android.text.TextUtils;

import com.brarovia.newyunketang.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class HttpUrlUtil {

    public static String getRealFileName(String url) {
        return getFileNameNoEx(getRealFileNameWithEX(url));
    }

    /**
     * Splitting on '/' drops trailing empty strings, so a/b/ yields b.
     */
    public static String getRealFileNameWithEX(String url) {
        String[] s = formatUrl(url).split("/");
        String fileName = s[s.length - 1];
        LogUtils.d("视频的文件名=" + fileName);
        return fileName;
    }

    /**
     * Keeps everything before the first '?'; a URL with no query is returned unchanged.
     */
    public static String formatUrl(String url) {
        return url.split("\\?")[0];
    }

    /**
     * url解码
     *
     * @param url
     * @return
     */
    public static String decodeUrl(String url) {
        // Malformed escapes such as a lone % make URLDecoder throw IllegalArgumentException, and
        // the result then becomes an empty string.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            url = "";
        }

        return url;
    }

    /**
     * 得到文件名编码后的url
     * 文件名带空格需要转换
     *
     * @param url
     * @return
     */
    public static String getEncodedFileNameUrl(String url) {
        try {
            String name = getRealFileName(url);
            String encode = URLEncoder.encode(name, "utf-8");
            return url.replace(name, encode).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getSimpleUrl(String url) {
        return decodeUrl(formatUrl(url));
    }

    public static boolean isM3U8AndMP4(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The query is ignored and the case is folded, so X.MP4?t=1 counts as MP4.
        return formatUrl(url).toLowerCase().endsWith(".m3u8")
                || formatUrl(url).toLowerCase().endsWith(".mp4");
    }

    public static boolean isMP4(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return formatUrl(url).toLowerCase().endsWith(".mp4");
    }

    /**
     * 文件名去掉后缀
     *
     * @param filename
     * @return
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // Cuts at the last dot, so a.b.mp4 gives a.b; a name without a dot, an empty name or
            // null comes back unchanged.
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }


}
