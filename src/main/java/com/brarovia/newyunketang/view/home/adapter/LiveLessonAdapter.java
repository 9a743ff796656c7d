/*
 * Binds one live lesson per row: a title with a small styled type label in front, the teacher, a
 * start time or ended text, status and VIP marks, a price that switches between a free label and a
 * number, and a cover image.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveLessonAdapter extends BaseQuickAdapter<LiveDto, BaseViewHolder> {
    private final String LESSON_TYPE_PUBLIC = "公开课";
    private final String LESSON_TYPE_SERIES = "系列课";
    private final int lessonTypeSize = DensityUtils.sp2px(10);
    private final int lessonTypePadding = DensityUtils.dp2px(5);
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public LiveLessonAdapter(List<LiveDto> data) {
        super(R.layout.item_live_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDto item) {
        //课程类型，显示在标题前
        SpannableString s = new SpannableString((item.getLesson_type() == 0 ? LESSON_TYPE_SERIES : LESSON_TYPE_PUBLIC) + item.getVideo_title());
        // Both spans cover only the label's characters, from 0 to its length, so the title text
        // after it keeps the normal size and has no background. lesson_type 0 picks the series
        // label; any other value picks the public one.
        s.setSpan(
                new AbsoluteSizeSpan(lessonTypeSize),
                0,
                (item.getLesson_type() == 0 ? LESSON_TYPE_SERIES : LESSON_TYPE_PUBLIC).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RoundBackgroundColorSpan(
                        mContext.getResources().getColor(R.color.green_10),
                        mContext.getResources().getColor(R.color.text_green),
                        0,
                        lessonTypePadding),
                0,
                (item.getLesson_type() == 0 ? LESSON_TYPE_SERIES : LESSON_TYPE_PUBLIC).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start time is in seconds; the long literal makes the multiplication long, so for example
        // 1,600,000,000 seconds becomes 1,600,000,000,000 ms instead of overflowing an int.
        long startTimeLong = item.getStartTime() * 1000L;

        // Status 2 shows fixed ended text; any other status shows the start time formatted as
        // month, day, hour and minute.
        String endTime = 2 == item.getStatus() ? "已结束" : mContext.getString(R.string.start_play_format,
                TimeUtils.millis2String(startTimeLong, DEFAULT_FORMAT));
        // Status 1 hides the time with INVISIBLE, which keeps its space, and shows the state view
        // instead.
        helper.setText(R.id.lesson_name, s)
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setText(R.id.lesson_time, endTime)
                .setVisible(R.id.lesson_time, 1 == item.getStatus() ? false : true)
                .setVisible(R.id.state, 1 == item.getStatus() ? true : false)//返回值为1显示状态
                .setVisible(R.id.vip, 1 == item.getIs_vip_free() ? true : false);//vip 免费

        TextView price = helper.getView(R.id.price);
        // Both branches set text, tag visibility, color and size, because a recycled row may still
        // carry the other branch's styling.
        if (item.getV_price() == 0) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_green));
            price.setTextSize(13);
        } else {
            helper.setText(R.id.price, String.valueOf(item.getV_price()))
                    .setGone(R.id.price_tag, true)
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_pink));
            price.setTextSize(16);
        }
        // No placeholder is set, only an error image.
        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
