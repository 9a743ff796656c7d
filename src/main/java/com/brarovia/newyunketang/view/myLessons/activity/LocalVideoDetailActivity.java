/*
 * Lists locally downloaded lessons as an expandable list and checks local authorization before a
 * video plays. initRecycler reads the lesson list as JSON from CacheDiskUtils, parses it with Gson
 * and sorts each lesson's videos by name. It then fills the adapter's shared list with one row per
 * lesson, with that lesson's videos as sub-items. A child click checks the auth expiry, finds the
 * video's lesson by path, reads the file's sign through NativeFile, derives a decryption key in
 * one of two ways and starts VideoPlayActivity. A file with an unreadable sign is removed from the
 * list and the DAO, and a refresh result is set for the caller.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.VideoCacheUtil;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.adapter.LocalLessonVideoAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.utils.LessonUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalVideoDetailActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(butterknife.R.id.title)
    TextView titleTV;
    private ArrayList<LocalLessonDto> lessons = new ArrayList<>();
    /**
     * The adapter is built around this same instance, so the list is only ever cleared and
     * refilled in place, never replaced.
     */
    private final ArrayList<MultiItemEntity> list = new ArrayList<>();
    private final LocalLessonVideoAdapter adapter = new LocalLessonVideoAdapter(list);
    /**
     * Used as the CacheDiskUtils key for the lesson JSON, so that entry must be written before
     * this activity opens.
     */
    public static final String EXTRA_LOCAL_LESSONS = "LocalVideoDetailActivity_EXTRA_LOCAL_LESSONS";
    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.activity_lesson_catalog;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initRecycler();

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    private void initRecycler(){


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if(lessons.size()>0){
            lessons.clear();
        }
        String json = CacheDiskUtils.getInstance().getString(EXTRA_LOCAL_LESSONS);
        // If nothing is cached, Gson returns null for a null string, and lessons stays empty.
        ArrayList<LocalLessonDto> localLessonDtoList =new GsonBuilder().create().fromJson(json, new TypeToken<ArrayList<LocalLessonDto>>() {
        }.getType());

        if(localLessonDtoList!=null&&localLessonDtoList.size()>0){
            lessons.addAll(localLessonDtoList);
        }
        for (LocalLessonDto lesson :lessons) {
            // String compareTo orders names by character, so "v10" sorts before "v2". The sort
            // changes each lesson's own list, which the sub-item loop and the path lookup later
            // read.
            Collections.sort(lesson.getLocalVideoInfos(),new OrderByFileName());
        }
        if(list.size()>0){
            list.clear();
        }
        LogUtils.d("lessons="+lessons.size());
        for (LocalLessonDto lesson : lessons) {
            list.add(lesson);
            // Sub-items are cleared first so that running this again does not add each video
            // twice.
            if(lesson.getSubItems()!=null&&lesson.getSubItems().size()>0){
                lesson.getSubItems().clear();
            }
            for (LocalVideoDto video : lesson.getLocalVideoInfos()) {
                lesson.addSubItem(video);
            }
        }
        if (lessons.size() > 0) {
            titleTV.setText(lessons.get(0).getLessonName());
        }
        adapter.notifyDataSetChanged();
        // Only lesson rows are in list, so expanding position 0 opens the first lesson and shows
        // its videos.
        adapter.expand(0);
        adapter.setOnChildClickListener(new LocalLessonVideoAdapter.OnChildClickListener() {
            @Override
            public void click(LocalVideoDto v,int position) {
                // auth 0 means not authorized, and json will hold the matching lesson's auth code.
                int auth=0;
                String json="";
                if (OutLineLoginUtils.getInstance().isLogin()) {
                    //判断授权信息是否过期
                   String  lessonsAuth = NativeFile.decryptAuthCode(OutLineLoginUtils.getInstance().getAuthCode(), AndroidUtil.getDeviceId(LocalVideoDetailActivity.this), -1, 0);
                    ArrayList<KeyDto> keyDtos = new GsonBuilder().create().fromJson(lessonsAuth, new TypeToken<List<KeyDto>>() {}.getType());
                    if (keyDtos.size() > 0) {
                        KeyDto keyDto = keyDtos.get(0);
                        // The deadline is in seconds and gets one extra day of grace. For a
                        // deadline of 1000, playback stops once the clock passes 1,000,000 +
                        // 86,400,000 ms.
                        if (System.currentTimeMillis() > keyDto.getDeadline() * 1000L + 24 * 60 * 60 * 1000L) {
                            Toast.makeText(getApplicationContext(), "本地授权已过期。", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "获取授权信息失败。", Toast.LENGTH_LONG).show();
                        return;
                    }
                }  else {
                    SharedPreferences sp = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE);
                    // If no time was ever saved, last is 0, so the 24-hour check always fails and
                    // playback is refused.
                    long last = sp.getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0);
                    if (System.currentTimeMillis() - last > 24 * 60 * 60 * 1000L) {
                        Toast.makeText(getApplicationContext(), "本地授权已过期，请联网重新获取授权信息。", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Every lesson is scanned, so if the same path appears under several lessons, the
                // last match sets json and auth.
                for (LocalLessonDto lesson : lessons) {
                    for (LocalVideoDto video :lesson.getLocalVideoInfos()) {
                        if(video.getPath().equals(v.getPath())){
                            //记录授权码
                            json=lesson.getAuthCode();
                            auth  =lesson.getAuth()==null?0:lesson.getAuth().intValue();//0未授权
                        }
                    }
                }
                if(auth==0){
                    Toast.makeText(getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
                    return;
                }
               // An authorized lesson with an empty auth code returns without any message.
               if(json.length()<=0)return;
               Config fileSignInfo=new Config();
                NativeFile.getFileByte(v.getPath(), fileSignInfo);
                LogUtils.d("fileSign=" + fileSignInfo.getFileSign());
                // The sign must be present and contain only digits, because the offline branch
                // below passes it through Integer.parseInt.
                if (fileSignInfo.getFileSign()==null||!TextUtils.isDigitsOnly(fileSignInfo.getFileSign())) {
                    Toast.makeText(getApplicationContext(), "视频读取错误", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    LocalVideoDao.getInstence().delete(v);
                    Intent intent=new Intent();
                    intent.putExtra("isRefresh",true);
                    // The activity stays open. The result only tells the caller to reload its
                    // list.
                    LocalVideoDetailActivity.this.setResult(RESULT_OK,intent);
                   return;
                }
                String key;
                if (OutLineLoginUtils.getInstance().isLogin()) {
                  // When logged in, the lesson's auth code is decrypted directly with the file
                  // info. When offline, it is first decrypted with the device id, the file sign
                  // and the random seed into KeyDto JSON, and the key comes from that DTO's str.
                  key = LessonUtil.decrypt(json, fileSignInfo);
                } else {
                    String authCodeJson = NativeFile.decryptAuthCode(json, AndroidUtil.getDeviceId(LocalVideoDetailActivity.this), Integer.parseInt(fileSignInfo.getFileSign()), fileSignInfo.getRandomSeed_Enc());
                    KeyDto keyDto = new GsonBuilder().create().fromJson(authCodeJson, KeyDto.class);
                    LogUtils.d("本地json=" + keyDto.getStr() + fileSignInfo.toString());
                    key = LessonUtil.decrypt(keyDto.getStr(), fileSignInfo);
                }

                Intent intent = new Intent();
                intent.setClass(LocalVideoDetailActivity.this, VideoPlayActivity.class);
                // The lessonId extra carries the video's file sign, not a lesson id.
                intent.putExtra("lessonId", v.getFileSign());
                // The lesson list goes to the player through VideoCacheUtil rather than the
                // intent, and the boolean extra marks that it is there.
                VideoCacheUtil.getInstance().putLocalVideos(lessons);
                intent.putExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH",true);
                intent.putExtra("videoPath", v.getPath());
                intent.putExtra("isLocalVideo", true);
                intent.putExtra("key", key);
                startActivity(intent);

            }
        });
    }

    /**
     * Compares by video name only, so every name must be non-null or the sort throws.
     */
    class OrderByFileName implements Comparator<LocalVideoDto> {
        @Override
        public int compare(LocalVideoDto o1, LocalVideoDto o2) {
           return o1.getVideoName().compareTo(o2.getVideoName());
        }
    }

}
