/*
 * Binds the user's live lessons to item_live_lesson. The title is prefixed with a styled
 * lesson-type label. The subtitle shows either the start time or "已结束", and the live-state view
 * appears only while status equals 1. The sizes used by the label spans are converted once, when
 * the adapter is created.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyLiveLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    private final String LESSON_TYPE_PUBLIC = "公开课";
    private final String LESSON_TYPE_SERIES = "系列课";
    /**
     * The label's text size is 10sp and its padding is 5dp, both converted to pixels here.
     */
    private final int lessonTypeSize = DensityUtils.sp2px(10);
    private final int lessonTypePadding = DensityUtils.dp2px(5);

    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());


    public MyLiveLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_live_lesson, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyLessonInfo liveLessonInfo) {
        // A lesson_type of 0 gives "系列课", and any other value gives "公开课".
        String lessonType = liveLessonInfo.getLesson_type() == 0 ? LESSON_TYPE_SERIES : LESSON_TYPE_PUBLIC;
        SpannableString spannableString = new SpannableString(lessonType + liveLessonInfo.getVideo_title());
        // Both spans cover only the label's characters, which are the first three, so the title
        // after it keeps the normal size and no background.
        spannableString.setSpan(new AbsoluteSizeSpan(lessonTypeSize), 0, lessonType.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.green_10), mContext.getResources().getColor(R.color.text_green), 0, lessonTypePadding), 0, lessonType.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        long millis = liveLessonInfo.getStartTime() * 1000L;
        // Integer.valueOf(2).equals treats a null status as not ended. A status of 2 shows "已结束";
        // otherwise the start time in seconds is converted to milliseconds and formatted.
        String netTimeText = Integer.valueOf(2).equals(liveLessonInfo.getStatus()) ? "已结束" : mContext.getString(R.string.start_play_format, TimeUtils.millis2String(millis, DEFAULT_FORMAT));

        // While status is 1 the time text is made INVISIBLE and the state view is shown in its
        // place. A null status hides the state view and keeps the time visible.
        helper.setText(R.id.lesson_name, spannableString)
                .setText(R.id.lesson_time, netTimeText)
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, liveLessonInfo.getTeacherName()))
                .setVisible(R.id.lesson_time, !Integer.valueOf(1).equals(liveLessonInfo.getStatus()))
                .setVisible(R.id.vip, 1 == liveLessonInfo.getIs_vip_free())
                .setGone(R.id.price_container, false)
                .setVisible(R.id.state, liveLessonInfo.getStatus() != null && liveLessonInfo.getStatus() == 1);



        GlideApp.with(mContext).load(liveLessonInfo.getCover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }
}
