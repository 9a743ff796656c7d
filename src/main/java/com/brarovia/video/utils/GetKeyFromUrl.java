/*
 * Loads a video's configuration block, either from a remote file through HTTP range requests or
 * from a local path through NativeFile, and reports each outcome to the caller's Handler as a
 * Message code. For URLs, getKey calls getFileSize, which takes the length from a HEAD request. It
 * then calls getData, which reads the last four bytes as the config length, and then
 * getConfigData, which fetches that many trailing bytes and parses them natively. Every step reads
 * and writes fields that getKey sets, so each call resets them and fills a fresh VideoConfig. The
 * HTTP calls use execute(), which blocks, so getKey must run off the main thread.
 */
package com.brarovia.video.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.I;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.VideoConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class GetKeyFromUrl {

    /**
     * Recreated by each getKey call and filled only when a load succeeds; getKey returns it.
     */
    private VideoConfig videoConfig;

    /**
     * Key passed into getKey and copied unchanged into the VideoConfig on success.
     */
    private String videoKey;

    private boolean fromDetailVideo;

    private Context mContext;
    /**
     * Receives every status Message sent by the steps below, so it must be set before any of them
     * run.
     */
    private Handler mHandler;
    private Message message;

    private String courseId;

    /**
     * Returns null only when isUrl is true and url is empty. Otherwise it returns the VideoConfig,
     * which stays empty if a later step failed, so callers should rely on the Handler codes
     * (Decrypt_SUCEESS, UnEncryptFile, NET_WORK_ERROR, URL_WRONG, ERROR_UPGRADE_APP) rather than
     * on the return value alone. When isUrl is false, url is treated as a local file path.
     */
    public VideoConfig getKey(Context context, String url, boolean isUrl, boolean fromDetailVideo, Handler handler, String title, String courseId,String key) {
        message = new Message();
        videoKey=key;
        this.fromDetailVideo = fromDetailVideo;
        mContext = context;
        mHandler = handler;
        this.courseId = courseId;
        videoConfig = new VideoConfig();
        if (isUrl) {
            if (TextUtils.isEmpty(url)) {
                message.what = I.Handler.URL_WRONG;
                mHandler.sendMessage(message);
                return null;
            }
            getFileSize(url, title);

        } else {
            BooleanEncrypt(context, url, isUrl, fromDetailVideo, title);
        }
        return videoConfig;
    }

    /**
     * 从服务器获取返回头长度
     *
     * @param urlPath
     */
    private void getFileSize(String urlPath, String title) {
        long time = System.currentTimeMillis();
        LogUtils.d("head开始：");
        //手动创建一个OkHttpClient并设置超时时间
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        OkHttpClient mOkHttpClient = builder.build();
        String[] urls = urlPath.split("\\?")[0].split("/");
        String name = urls[urls.length - 1];
        String urlEncode = "";
        String str = name.replace(".vep", "");
        try {
            urlEncode = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        urlPath = urlPath.replace(str, urlEncode).replace("+", "%20");
        LogUtils.d("name=" + str, "url=" + urlPath);
        // HEAD fetches only headers, so the size is learned without reading a body.
        Request request = new Request.Builder().url(urlPath).head().build();
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            String numbers = response.header("Content-Length");
            response.close();
            long fileSize = 0;
            // A missing or non-numeric Content-Length leaves fileSize at 0, and the trailer
            // request is then skipped.
            if (!TextUtils.isEmpty(numbers) && TextUtils.isDigitsOnly(numbers)) {
                fileSize = Long.parseLong(numbers);
            }
            LogUtils.d("head请求完成：fileSize：" + fileSize, "time:" + (System.currentTimeMillis() - time));
            if (fileSize != 0) {
                getData(urlPath, fileSize, title);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Connection or timeout failures on the HEAD request are reported as NET_WORK_ERROR.
            message = new Message();
            message.what = I.Handler.NET_WORK_ERROR;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Reads the four-byte trailer that holds the config block length and hands that length to
     * getConfigData; an IOException here is reported as UnEncryptFile rather than as a network
     * error.
     */
    private void getData(String url, long fileSize, String title) {
        //最后四个字节为长度
        Message message = new Message();
        long time = System.currentTimeMillis();
        LogUtils.d("获取configFileSize开始：" + time);
        // 创建okhttp3
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        // 开始请求
        Request request = new Request.Builder().url(url).addHeader("Range", "bytes=" + (fileSize - 4) + "-").build();
        ResponseBody body = null;
        try {
            // The request asks for bytes from fileSize - 4 to the end; e.g. fileSize 1000 gives
            // bytes=996-, which is the last four bytes.
            Response response = client.newCall(request).execute();
            // Only 206 Partial Content shows the server honoured the Range header; a 200 would
            // stream the whole file, so any other code is treated as a network error.
            if (response.code() != 206) {
                this.message = new Message();
                this.message.what = I.Handler.NET_WORK_ERROR;
                // 网络请求失败
                mHandler.sendMessage(this.message);
                return;
            }
            body = response.body();
            InputStream bis = body.byteStream();
            byte[] bytes = new byte[4];
            while ((bis.read(bytes)) > 0) {
            }
            // Converts the four trailer bytes with AndroidUtil.bytesToInt2, starting at offset 0.
            int configFileSize = AndroidUtil.bytesToInt2(bytes, 0);
            // A length larger than the whole file cannot be a valid trailer, so the file is
            // reported as not being in the expected format.
            if (configFileSize > fileSize) {
                LogUtils.e("UnEncryptFile  configFileSize > fileSize", configFileSize, fileSize);
                message.what = I.Handler.UnEncryptFile;
                mHandler.sendMessage(message);
                return;
            }
            body.close();
            if (configFileSize == AndroidUtil.bytesToInt2(bytes, 0)) {
                LogUtils.d("获取configFileSize结束：" + configFileSize, "time:" + (System.currentTimeMillis() - time));
                getConfigData(url, fileSize, true, configFileSize, title);
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("UnEncryptFile  " + e.getLocalizedMessage());
            message.what = I.Handler.UnEncryptFile;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 从服务器获取配置信息
     *
     * @param urlPath        视频存放地址
     * @param fileSize       视频总长度
     * @param configFileSize 配置长度
     */
    private void getConfigData(final String urlPath, final long fileSize, boolean isUrl, int configFileSize, String title) {
        Message message = new Message();
        long time = System.currentTimeMillis();
        LogUtils.d("获取配置信息开始：" + time);
        OkHttpClient okHttpClient;
        // The config block occupies the last configFileSize bytes, trailer included; e.g. fileSize
        // 1000 and configFileSize 200 give start 800 and the request bytes=800-.
        long start = fileSize - configFileSize;
        // Rejects negative lengths, as well as lengths larger than the file, before any request is
        // made.
        if (configFileSize > fileSize || configFileSize < 0) {
            LogUtils.e("UnEncryptFile configFileSizeError " + configFileSize);
            message.what = I.Handler.UnEncryptFile;
            mHandler.sendMessage(message);
            return;
        }
        //创建okhttp
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        okHttpClient = builder.build();
        Request request = new Request.Builder().url(urlPath).addHeader("Range", "bytes=" + start + "-").build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            LogUtils.d(response.toString());
            if (response.code() != 206) {
                this.message = new Message();
                this.message.what = I.Handler.NET_WORK_ERROR;
                // 网络请求失败
                mHandler.sendMessage(this.message);
                return;
            }
            ResponseBody body = response.body();
            InputStream bis = body.byteStream();
            // The buffer is sized to the whole block, but a read may return fewer bytes, so each
            // chunk is appended to out and counted in total.
            byte[] flush = new byte[configFileSize];
            int length = 0;
            int total = 0;
            while (((length = bis.read(flush)) != -1)) {
                out.write(flush, 0, length);
                total += length;
                // Parsing starts only once exactly configFileSize bytes have arrived.
                if (total == configFileSize) {
                    //读取完成
                    Config config = new Config();
                    // The index file is deleted and recreated so the native extractor writes into
                    // an empty file rather than over leftovers from an earlier video.
                    File file = new File(Constants.getIndexDir());
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    } else {
                        file.delete();
                        file.createNewFile();
                    }
                    // NativeFile.extractfile takes the raw block, fills config and writes to the
                    // index path; a non-zero result is treated as failure.
                    int result = NativeFile.extractfile(out.toByteArray(), out.toByteArray().length, config, file.getAbsolutePath());
                    if (result != 0) {
                        LogUtils.d("UnEncryptFile 解析配置文件失败 ");
                        // A struct version above 4 is reported as ERROR_UPGRADE_APP instead of as
                        // a generic parse failure.
                        if (config.getStructVersion() > 4) {
                            message.what = I.Handler.ERROR_UPGRADE_APP;
                        } else {
                            message.what = I.Handler.UnEncryptFile;
                        }
                        mHandler.sendMessage(message);
                        return;
                    } else {
                        // Success stores the raw block, parsed config, URL, index path, key and
                        // title; unlike the local-file path, the index is set here.
                        message.what = I.Handler.Decrypt_SUCEESS;
                        mHandler.sendMessage(message);
                        videoConfig.setBytes(out.toByteArray());
                        videoConfig.setConfig(config);
                        videoConfig.setLocation(urlPath);
                        videoConfig.setUrl(isUrl);
                        videoConfig.setIndex(file.getAbsolutePath());
                        videoConfig.setVideoKey(videoKey);
                        videoConfig.setTitle(title);
                    }

                }
            }
            LogUtils.d("获取配置信息结束:" + (System.currentTimeMillis() - time));
            body.close();
        } catch (IOException e) {
            // Failures while streaming, while creating the index file or while closing are
            // reported as NET_WORK_ERROR.
            this.message = new Message();
            this.message.what = I.Handler.NET_WORK_ERROR;
            // 网络请求失败
            mHandler.sendMessage(this.message);
        }
    }

    /**
     * Handles the local-file case: NativeFile.getFileByte reads the file at file_address and fills
     * config, and a null result is reported as UnEncryptFile. On success the VideoConfig gets the
     * bytes, config, path, key and title but no index path.
     */
    private void BooleanEncrypt(Context context, String file_address, boolean isUrl, boolean fromDetailVideo, String title) {
        Message message = new Message();
        if (file_address == null) {
            LogUtils.e("UnEncryptFile path=" + file_address);
            message.what = I.Handler.UnEncryptFile;
            mHandler.sendMessage(message);
            return;
        }
        Config config = new Config();
        byte[] bytes = NativeFile.getFileByte(file_address, config);
        if (bytes == null) {
            LogUtils.e("UnEncryptFile bytes=" + bytes);
            message.what = I.Handler.UnEncryptFile;
            mHandler.sendMessage(message);
            return;
        }
        message.what = I.Handler.Decrypt_SUCEESS;
        mHandler.sendMessage(message);
        videoConfig.setBytes(bytes);
        videoConfig.setConfig(config);
        videoConfig.setLocation(file_address);
        videoConfig.setUrl(isUrl);
        videoConfig.setVideoKey(videoKey);
        videoConfig.setTitle(title);
    }
}
