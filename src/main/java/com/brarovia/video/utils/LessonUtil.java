/*
 * Parses encrypted lesson video files into per-file Config headers with NativeFile, groups them
 * into lessons by file sign, and reconciles those lessons with server authorization records before
 * saving them through LocalLessonDao and LocalVideoDao. Call convertLessons before getErrorMsg and
 * updateLesson. It resets the static hasFailImportFile flag and the importErrorMsg buffer, and
 * updateLesson then adds files the server did not return. decrypt derives a playback key from a
 * Config and an auth code, and the getRealUrl overloads AES-decode encrypted URLs keyed by a video
 * id.
 */
package com.brarovia.video.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.local.table.EncryptInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.VideoType;

public class LessonUtil {

    /**
     * Set by convertLessons for files whose structure version is below 2 and by updateLesson for
     * lessons missing from the server reply; it is reset only at the start of convertLessons.
     */
    public static boolean hasFailImportFile = false;

    /**
     * Collects one "name:\treason\n" line per rejected file across convertLessons and
     * updateLesson; as a static field it is shared by every caller.
     */
    private static StringBuilder importErrorMsg = new StringBuilder();

    private static final int CURRENT_VERSION = 3;

    /**
     * Returns one LocalLessonDto per distinct file sign, each holding its videos. Rejected paths
     * are removed from the passed collection, so that collection's iterator must support remove.
     */
    public static ArrayList<LocalLessonDto> convertLessons(Collection<String> paths) {
        hasFailImportFile = false;
        if (importErrorMsg.length() > 0) {
            importErrorMsg.delete(0,importErrorMsg.length());
        }
        ArrayList<LocalLessonDto> lessonDtos = new ArrayList<>();
        ArrayList<LocalVideoDto> dtos = new ArrayList<>();
        Iterator<String> iterator = paths.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            // A fresh Config for each path keeps header fields from leaking into the next file.
            Config config = new Config();
            String[] names = path.split("/");
            try {
                LogUtils.d("解析开始:  文件："+names[names.length-1]);
                // Fills config from the file header; a file whose parsing throws is skipped
                // without an error message and stays in paths.
                NativeFile.getFileByte(path, config); //解析加密配置
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Files below structure version 2 are reported, for example as "a.mp4:\t解析失败", and
            // removed from the caller's collection.
            if (config.getStructVersion() < 2) {
                LogUtils.d("解析失败:加密版本为" + config.getStructVersion() + "  文件："+names[names.length-1]);
                //noinspection StringBufferReplaceableByString
                importErrorMsg.append(names[names.length-1]).append(":\t解析失败").append("\n");
                hasFailImportFile = true;
                iterator.remove();
                continue;
            }
            LocalVideoDto videoDto = new LocalVideoDto();
            videoDto.setConfig(config);
            videoDto.setPath(path);
            videoDto.setVideoName(path.substring(path.lastIndexOf("/") + 1));
            // A file sign that is not decimal integer text throws NumberFormatException here,
            // which is not caught and ends the whole import.
            videoDto.setFileSign(Integer.parseInt(config.getFileSign()));
            dtos.add(videoDto);
            LogUtils.d("解析成功:加密版本" + config.getStructVersion() + "  文件："+names[names.length-1] + "  fileSign" + config.getFileSign());
        }

        // Uses LocalVideoDto's natural ordering; the loop below starts a new lesson only when the
        // sign differs from the previous element's, so equal signs must be adjacent after sorting.
        Collections.sort(dtos);
        int fileSign = -1;
        for (LocalVideoDto videoDto : dtos) {
            // Example: signs 5, 5, 7 give lesson 5 with two videos and lesson 7 with one, and each
            // lesson's random seed comes from its first video.
            int newSign = (int) videoDto.getFileSign();
            if (fileSign != newSign) {
                LocalLessonDto lessonDto = new LocalLessonDto();
                lessonDto.setLessonId(newSign);
                lessonDto.setRandom(videoDto.getConfig().getRandomSeed_Enc());
                List<LocalVideoDto> localVideoDtos = new ArrayList<>();
                localVideoDtos.add(videoDto);
                lessonDto.setLocalVideoInfos(localVideoDtos);
                lessonDtos.add(lessonDto);
                fileSign = newSign;
            } else {
                // Appends the video to every lesson whose id matches the current sign.
                for (int i = 0; i < lessonDtos.size(); i++) {
                    if (lessonDtos.get(i).getLessonId() == newSign) {
                        lessonDtos.get(i).getLocalVideoInfos().add(videoDto);
                    }
                }
            }
        }
        //设置lesson的主键id
        for (LocalLessonDto localLessonDto : lessonDtos) {
            // The primary key becomes the first video's file sign, which is the same value as the
            // lesson id set above.
            if (localLessonDto.getLocalVideoInfos().size() > 0) {
                localLessonDto.setId(localLessonDto.getLocalVideoInfos().get(0).getFileSign());
            }
        }
        return lessonDtos;
    }

    /**
     * Removes one trailing newline from the shared buffer before returning it.
     */
    public static String getErrorMsg() {
        if (importErrorMsg.length() > 0) {
            if (importErrorMsg.charAt(importErrorMsg.length() - 1) == '\n') {
                importErrorMsg.deleteCharAt(importErrorMsg.length() - 1);
            }
        }
        return importErrorMsg.toString();
    }


    /**
     * Joins lesson ids with commas, for example "5,7"; an empty collection gives "".
     */
    public static String getLessonIds(Collection<LocalLessonDto> lessonDtos) {
        StringBuilder sb = new StringBuilder();
        for (LocalLessonDto lessonDto : lessonDtos) {
            sb.append(lessonDto.getLessonId()).append(",");
        }
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String getLessonRandom(Collection<LocalLessonDto> lessonDtos) {
        StringBuilder sb = new StringBuilder();
        for (LocalLessonDto lessonDto : lessonDtos) {
            // A random seed of 0 is sent as 1, so seeds 0 and 9 give "1,9".
            sb.append(lessonDto.getRandom() == 0 ? 1 : lessonDto.getRandom()).append(",");
        }
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Reads each path's header and keeps video keys only from files at CURRENT_VERSION or above,
     * so the result can hold fewer keys than there are paths.
     */
    public static String getVideoKey(Collection<String> paths) {
        Config config = new Config();
        StringBuilder videoKey = new StringBuilder();
        for (String path : paths) {
            NativeFile.getFileByte(path, config);
            if (config.getStructVersion() >= CURRENT_VERSION) {
                videoKey.append(config.getVideoKey()).append(",");
            }
        }
        if (videoKey.toString().endsWith(",")) {
            videoKey.deleteCharAt(videoKey.length() - 1);
        }
        return videoKey.toString();
    }

    /**
     * 添加课程信息，移除无课程及移除课程信息
     */
    public static boolean updateLesson(ArrayList<LocalLessonDto> lessonDtos, Collection<LocalVideoAuthEntity.LocalVideoAuthInfo> lessonInfos) {

        // Pruning runs only when the counts differ. A lesson stays if some server record's id
        // equals its primary key. Otherwise it is dropped from the list, its lesson row is
        // deleted, and its videos are deleted and added to the error message.
        if (lessonDtos.size() != lessonInfos.size()) {
            Iterator<LocalLessonDto> iterator = lessonDtos.iterator();
            while (iterator.hasNext()) {
                LocalLessonDto lessonDto = iterator.next();

                int id = lessonDto.getId().intValue();
                boolean remove = true;
                for (LocalVideoAuthEntity.LocalVideoAuthInfo info : lessonInfos) {
                    if (id == info.getId()) {
                        remove = false;
                    }
                }
                // 服务器无课程信息，删除本地课程和视频记录
                if (remove) {
                    iterator.remove();
                    hasFailImportFile = true;
                    for (LocalVideoDto videoInfo : lessonDto.getLocalVideoInfos()) {
                        // The contains check keeps a name that is already in the message from
                        // being appended a second time.
                        if (!importErrorMsg.toString().contains(videoInfo.getVideoName())) {
                            importErrorMsg.append(videoInfo.getVideoName()).append(":\t不属于您\n");
                            LocalVideoDao.getInstence().delete(videoInfo);
                        }
                    }
                    LocalLessonDao.getInstance().deleteById(id);
                }
                Log.e("error", lessonDto.getId() + "  移除" + (remove) + lessonDto.getLocalVideoInfos());
            }
        }

        //设置课程信息
        for (LocalVideoAuthEntity.LocalVideoAuthInfo localVideoAuthEntity : lessonInfos) {
            // For each server record, the lesson with the same lesson id takes its title, auth
            // code, cover, auth and learning flags and teacher, and its primary key is reset to
            // the server id.
            int id = localVideoAuthEntity.getId();
            for (LocalLessonDto localLessonDto : lessonDtos) {
                if (id == localLessonDto.getLessonId()) {
                    localLessonDto.setLessonName(localVideoAuthEntity.getVideo_title());
                    localLessonDto.setAuthCode(localVideoAuthEntity.getAuthCode());
                    localLessonDto.setLessonCover(localVideoAuthEntity.getCover());
                    localLessonDto.setLessonId(localVideoAuthEntity.getId());
                    localLessonDto.setId(localVideoAuthEntity.getId().longValue());
                    localLessonDto.setAuth(localVideoAuthEntity.getAuth());
                    localLessonDto.setOnLearn(localVideoAuthEntity.getOnLearn());
                    localLessonDto.setTeacherName(localVideoAuthEntity.getTeacherName());

                }
            }
        }
        // Always returns true; only lessons that survived the pruning are written.
        saveLessonInfo(lessonDtos);
        return true;
    }

    /**
     * Inserts all lessons first, then each lesson's videos.
     */
    private static void saveLessonInfo(ArrayList<LocalLessonDto> lessonDtos) {
        LocalLessonDao.getInstance().insertAll(lessonDtos);
        for (LocalLessonDto localLessonDto : lessonDtos) {
            List<LocalVideoDto> dtos = localLessonDto.getLocalVideoInfos();
            LocalVideoDao.getInstence().insertAll(dtos);
        }
    }

    /**
     * Headers below CURRENT_VERSION derive the key from the stored user hash key, file sign and
     * random seed, and ignore authCode. Newer ones hash authCode with the file sign. For the two
     * stream encryption types, that hash is hashed again with the video size.
     */
    public static String decrypt(String authCode, Config config) {
        // The auth code is masked so it does not appear in the log.
        LogUtils.d("授权码：***", "config:" + config);
        String videoKey;
        if (config.getStructVersion() < CURRENT_VERSION) {
            videoKey = NativeFile.GetFileHashKey(config.getUserHashKey(), config.getFileSign(), config.getRandomSeed_Enc());
        } else {
            videoKey = NativeFile.getMD5(authCode, config.getFileSign());
            if (config.getIEncryptType() == VideoType.enStream.getType()||config.getIEncryptType() == VideoType.enStream_20.getType()) {
                videoKey = NativeFile.getMD5(videoKey, String.valueOf(config.getVideoSize()));
            }
        }

        return videoKey;
    }

    /*********
     * 下载相关
     **************************/

    public static boolean hasDownloadVideo() {
        String[] videos = getDownloadVideos();
        return videos != null && videos.length > 0;
    }

    /**
     * Returns the entry names in the download directory, or null when the directory does not
     * exist; File.list also returns null when the path is not a directory.
     */
    public static String[] getDownloadVideos() {
        String filePath = getDownloadPath();
        File path = new File(filePath);
        if (path.exists()) {
            return path.list();
        }
        return null;
    }

    public static String getDownloadPath() {
        return Constants.getDownloadDir();
    }

    /**
     * Returns 0 for a missing file or a directory, so these look the same as an empty file.
     */
    public static long getVideoSize(String videoName) {
        File file = new File(getDownloadPath(), videoName);
        if (file.exists() && file.isFile()) {
            return file.length();
        }
        return 0;
    }

    @Deprecated
    public static String getRealUrl(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video_info) {
        // The AES key is the bytes of NativeFile.getMD52 applied to the fid's decimal text and
        // that text's length.
        return com.brarovia.newyunketang.utils.AndroidUtil.Aes256Decode(video_info.getUrl(), NativeFile.getMD52(video_info.getFid().toString(), video_info.getFid().toString().length()).getBytes());
    }

    @Deprecated
    public static EncryptInfo getRealUrl(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video_info, String courseName) {
        String encode = video_info.getUrl();
        String key = NativeFile.getMD52(video_info.getFid().toString(), video_info.getFid().toString().length());
        LogUtils.d("fid="+video_info.getFid()+"  length="+video_info.getFid().toString().length());
        String decode = com.brarovia.newyunketang.utils.AndroidUtil.Aes256Decode(encode, key.getBytes());
        // Bundles the device ABIs, the login name (or "" when nobody is logged in), the encrypted
        // URL, the key, the decoded length (0 when decoding gives an empty result), the fid, video
        // name, course name and decoded URL.
        return new EncryptInfo(getCPU(), UserManager.getInstance().getLoginUser() == null ? "" : UserManager.getInstance().getLoginUser().getLogin(), encode, key, TextUtils.isEmpty(decode) ? 0 : decode.length(), video_info.getFid().intValue(), video_info.getVideo_name(), courseName, decode);
    }

    /**
     * Returns Build.SUPPORTED_ABIS, the device's ABIs ordered from most to least preferred.
     */
    private static String[] getCPU(){
        String[] cpuAbis = Build.SUPPORTED_ABIS;
        StringBuilder sb = new StringBuilder();
        for (String s : cpuAbis) {
            sb.append(s).append(',');
        }
        return cpuAbis;
    }

    /**
     * Same decoding as the fid variant, but the key comes from the video id's decimal text.
     */
    public static String getRealUrl(RecordLessonVideoEntity.VideoInfo video_info) {
        return com.brarovia.newyunketang.utils.AndroidUtil.Aes256Decode(video_info.getUrl(), NativeFile.getMD52(video_info.getId().toString(), video_info.getId().toString().length()).getBytes());
    }


    /**
     * The key is getMD52 of fid and fid's length, so fid must not be null.
     */
    public static String getRealUrl(String encString,String fid) {
        String decString = com.brarovia.newyunketang.utils.AndroidUtil.Aes256Decode(encString,NativeFile.getMD52(fid, fid.length()).getBytes());
        LogUtils.d("解析完成："+decString);
        return decString;
    }
}
