/*
 * Shows locally cached lessons in a single row layout. Each row has a cover, title, teacher, the
 * number of local videos and an authorization badge. The badge text and background depend on the
 * lesson's auth value.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.dto.LocalLessonDto;

import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalLessonDto, BaseViewHolder> {

    public LocalVideoAdapter(List<LocalLessonDto> data) {
        super(R.layout.item_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalLessonDto item) {
        GlideApp.with(mContext).load(item.getLessonCover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
        // The video count is the size of the local video list, which must not be null here.
        helper.setText(butterknife.R.id.title, item.getLessonName())
                .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setText(R.id.video_count, mContext.getString(R.string.video_count_format, item.getLocalVideoInfos().size()));
        // A null or zero auth shows "未授权" on a red background. Any other value shows "已授权" on a
        // green background.
        helper.setText(R.id.permission_state, item.getAuth() == null || item.getAuth().intValue() == 0 ? "未授权" : "已授权")
                .setBackgroundRes(R.id.permission_state, item.getAuth() == null || item.getAuth().intValue() == 0 ? R.drawable.shape_rect_round_red_entity : R.drawable.shape_rect_round_green_entity);
    }
}
