/*
 * Binds one row per Student, showing either a live video surface or an avatar, plus a name and
 * audio and video state icons. The local user's row follows the listener's canShowLocalVideo and
 * canLocalAudio; other rows follow the student's online flag, muteAudio and the public isVideoMode
 * switch. Surfaces are created with RtcEngine.CreateRendererView when first needed, stored on the
 * Student, and passed to the listener's setupLocalVideo or setupRemoteVideo.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.dto.Student;

import io.agora.rtc.RtcEngine;

import java.util.List;

public class OnlineUserAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    /**
     * Null until setOnlineUserListener runs; while it is null, every row takes the remote path.
     */
    private OnlineUserListener onInterface;
    /**
     * Read on each bind, so a change affects only rows bound afterwards.
     */
    public boolean isVideoMode = true;


    public OnlineUserAdapter(List<Student> users) {
        super(R.layout.item_online_user, users);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student student) {
        RelativeLayout relativeLayout = helper.getView(R.id.surface_video);
        // Emptied first because a recycled row may still hold another student's surface.
        if (relativeLayout.getChildCount() != 0) {
            relativeLayout.removeAllViews();

        }

        //是否是自己用户信息
        if (onInterface != null && onInterface.isSelf(student.uid)) {
            if (onInterface.canShowLocalVideo()) {
                relativeLayout.setVisibility(View.VISIBLE);
                helper.setGone(R.id.imageView, false);


                SurfaceView surfaceView = null;
                if (student.getSurfaceView() != null) {
                    //渲染本地视频
                    surfaceView = student.getSurfaceView();
                    // A view can have only one parent, so the surface is detached from its
                    // previous row before it is added here.
                    if (surfaceView.getParent() != null) {
                        ((ViewGroup) surfaceView.getParent()).removeAllViews();
                    }
                    relativeLayout.addView(surfaceView);
                } else {
                    //渲染本地视频
                    surfaceView = RtcEngine.CreateRendererView(mContext);
                    student.setSurfaceView(surfaceView);
                    relativeLayout.addView(surfaceView);
                    // setupLocalVideo runs only on the bind that creates the surface; later binds
                    // reuse the stored one without calling it.
                    onInterface.setupLocalVideo(surfaceView, student.uid);
                }

            } else {
                // Dropping the stored surface means that when local video is allowed again, a new
                // renderer is created and setupLocalVideo runs again.
                student.setSurfaceView(null);
                relativeLayout.setVisibility(View.GONE);
                helper.setGone(R.id.imageView, true);
                if (!TextUtils.isEmpty(student.imgUrl)) {
                    GlideApp.with(mContext)
                            .load(student.imgUrl)
                            .error(R.mipmap.techeric_02)
                            .into((ImageView) helper.getView(R.id.imageView));
                } else {
                    helper.setImageResource(R.id.imageView, R.mipmap.techeric_02);
                }
            }

            // setGone(id, true) shows a view, so each icon is visible exactly when the matching
            // capability is off.
            helper.setText(R.id.tv_name, student.getNickName())
                    .setGone(R.id.iv_audio, !onInterface.canLocalAudio())
                    .setGone(R.id.iv_video, !onInterface.canShowLocalVideo());

        } else {
            if (student.isOnlineVideoOrAudio() && isVideoMode) {
                relativeLayout.setVisibility(View.VISIBLE);
                helper.setGone(R.id.imageView, false);

                SurfaceView surfaceView = null;
                if (student.getSurfaceView() != null) {
                    surfaceView = student.getSurfaceView();
                    if (surfaceView.getParent() != null) {
                        ((ViewGroup) surfaceView.getParent()).removeAllViews();
                    }
                    relativeLayout.addView(surfaceView);
                } else {
                    surfaceView = RtcEngine.CreateRendererView(mContext);
                    student.setSurfaceView(surfaceView);
                    relativeLayout.addView(surfaceView);
                    // Without a listener the surface is still stored, and later binds reuse it
                    // without calling setupRemoteVideo.
                    if (onInterface != null) {
                        onInterface.setupRemoteVideo(surfaceView, student.uid);
                    }
                }

            } else {
                // Unlike the local case, the remote surface stays stored on the Student, so it is
                // reused when the row shows video again.
                relativeLayout.setVisibility(View.GONE);
                helper.setGone(R.id.imageView, true);
                if (!TextUtils.isEmpty(student.imgUrl)) {
                    GlideApp.with(mContext)
                            .load(student.imgUrl)
                            .error(R.mipmap.techeric_02)
                            .into((ImageView) helper.getView(R.id.imageView));
                } else {
                    helper.setImageResource(R.id.imageView, R.mipmap.techeric_02);
                }
            }
            // Example: an online student with muteAudio 1 shows iv_audio, while an online, unmuted
            // student in video mode shows neither icon.
            helper.setText(R.id.tv_name, student.getNickName())
                    .setGone(R.id.iv_audio, !student.isOnlineVideoOrAudio() || (student.isOnlineVideoOrAudio() && student.muteAudio == 1))
                    .setGone(R.id.iv_video, !student.isOnlineVideoOrAudio() || !isVideoMode);
        }

        if (student.isNeedQueryDetailInfo()) {
            //请求查询用户详细信息
            if (onInterface != null) {
                onInterface.requestUserDetailInfo(student.uid);
            }
        }


    }


    // 设置监听器
    public void setOnlineUserListener(OnlineUserListener listener) {
        // Replacing the listener affects only rows bound afterwards.
        this.onInterface = listener;

    }

    public interface OnlineUserListener {
        //监听器方法

        void setupLocalVideo(SurfaceView surfaceView, String studentId);

        void setupRemoteVideo(SurfaceView surfaceView, String studentId);

        void requestUserDetailInfo(String studentId);

        boolean isSelf(String uid);

        boolean canShowLocalVideo();

        boolean canLocalAudio();

    }


}
