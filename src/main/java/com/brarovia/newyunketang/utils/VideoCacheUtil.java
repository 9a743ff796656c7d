/*
 * Caches the online and local lesson lists as JSON strings under two fixed keys in CacheDiskUtils.
 * getInstance creates the instance together with its shared Gson. The put methods ignore null
 * lists, and the get methods parse the JSON back using TypeTokens that keep the generic element
 * types. releaseAllData removes both entries.
 */
package com.brarovia.newyunketang.utils;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.video.dto.LocalLessonDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VideoCacheUtil {
    private static VideoCacheUtil instance;
    /**
     * A TypeToken is needed because ArrayList's element type is erased at runtime, and Gson would
     * otherwise build untyped maps.
     */
    private Type onLineVideoType=new TypeToken<ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo>>(){}.getType();
    private Type localVideoType=new TypeToken<ArrayList<LocalLessonDto>>(){}.getType();
    private static Gson gson;

    public static VideoCacheUtil getInstance(){
        if (null==instance){
            instance = new VideoCacheUtil();
            // gson is assigned only when the instance is first created here.
            gson = new GsonBuilder().create();
        }
        return instance;
    }

    //缓存在线视频
    public void putOnlineVideos(ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> onlineVideos){
        if (onlineVideos!=null){
            String toJson = gson.toJson(onlineVideos);
            CacheDiskUtils.getInstance().put("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH",toJson);
        }
    }
    public ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> getOnlineVideos(){
        String string = CacheDiskUtils.getInstance().getString("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH");
        // Gson returns null for a null string, so a missing entry yields null rather than an empty
        // list.
        return gson.fromJson(string, onLineVideoType);
    }

    //缓存本地视频
    public void putLocalVideos(ArrayList<LocalLessonDto> localVideos){
        if (localVideos!=null){
            String toJson = gson.toJson(localVideos);
            CacheDiskUtils.getInstance().put("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH",toJson);
        }
    }

    public ArrayList<LocalLessonDto> getLocalVideos(){
        String string = CacheDiskUtils.getInstance().getString("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH");
        return gson.fromJson(string, localVideoType);
    }

    public void releaseAllData(){
        CacheDiskUtils.getInstance().remove("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH");
        CacheDiskUtils.getInstance().remove("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH");
    }
}
