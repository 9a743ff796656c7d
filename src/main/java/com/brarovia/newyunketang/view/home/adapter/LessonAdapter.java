/*
 * Binds one online lesson per row of a single-layout list: a rounded cover image, the title, the
 * teacher, and a line that combines the lesson's total count with how many download records exist
 * locally for it.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideRoundTransform;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dto.DownloadDto;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<OnLineVideoEntity.OnLineVideo, BaseViewHolder> {

    public LessonAdapter(List<OnLineVideoEntity.OnLineVideo> data) {
        super(R.layout.item_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLineVideoEntity.OnLineVideo item) {
        if (item == null) return;
        int video_id = item.getVid();
        // The same image serves as placeholder and error image, so a missing cover still shows a
        // picture.
        GlideApp.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)))
                .load(item.getCover())
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
        // One database query per bind, keyed by the lesson's vid; a null result counts as zero
        // downloads.
        List<DownloadDto> list = DownloadDao.getInstance().loadDownloadInfoByLessonId(video_id);
        // study_count is cleared to empty text on every bind. Example for msg: getAll() of 12 with
        // 3 stored records formats download_format with 12 and 3.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.study_count, "")
                .setText(R.id.teacher_name, item.getTeacherName())
                .setText(R.id.msg, mContext.getString(R.string.download_format, item.getAll(), list != null ? list.size() : 0));
        // A lesson without an access mode (way 0, as when the field is absent) shows no badge.
        helper.setVisible(R.id.permission_state, item.getWay() != 0);
    }
}
