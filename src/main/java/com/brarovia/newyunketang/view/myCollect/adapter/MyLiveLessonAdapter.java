/*
 * Binds each collected lesson to an item_class_lesson2 row, in one of two modes chosen by a flag
 * the owner sets. In live mode a row also shows a start time or an ended label, plus a live-state
 * marker driven by the item's status. Otherwise the time view is hidden. Both modes then fill the
 * price and cover the same way.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyLiveLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    /**
     * The pattern gives month and day with Chinese markers and a 24-hour clock, in the device
     * locale.
     */
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    /**
     * 是否按直播课程显示（开播时间、直播状态）
     */
    private boolean isLiveLesson;

    public MyLiveLessonAdapter(List<CollectEntity.CollectLessonInfo> data) {
        super(R.layout.item_class_lesson2, data);
    }

    /**
     * true:直播课程
     */
    public void setLiveLesson(boolean liveLesson) {
        // Defaults to false, so call this before rows are bound; rows already shown keep their old
        // mode until they are bound again.
        isLiveLesson = liveLesson;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.CollectLessonInfo item) {
        if (isLiveLesson) {
            // The start time is read in seconds and scaled to milliseconds, and the L suffix keeps
            // the product in long. For example, 1,600,000,000 s becomes 1,600,000,000,000 ms,
            // which is past the int range.
            long startTime = item.getStartTime() * 1000L;
            // Status 2 shows the ended text. Status 1 hides the time view and shows the state
            // view. Any other status, including null, shows the formatted start time. Comparing
            // through Integer.valueOf(...).equals lets a null status fall to that last case
            // without unboxing.
            String timeStr = Integer.valueOf(2).equals(item.getStatus()) ? "已结束" : mContext.getString(R.string.start_play_format, TimeUtils.millis2String(startTime, DEFAULT_FORMAT));
            helper.setText(R.id.lesson_name, item.getVideo_title())
                    .setText(R.id.lesson_time, timeStr)
                    .setVisible(R.id.lesson_time, !Integer.valueOf(1).equals(item.getStatus()))
                    .setVisible(R.id.vip, (1 == item.getIs_vip_free()))
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setVisible(R.id.state, Integer.valueOf(1).equals(item.getStatus()));
        } else {
            helper.setText(R.id.lesson_name, item.getVideo_title())
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setVisible(R.id.lesson_time, false)
                    .setVisible(R.id.vip, (1 == item.getIs_vip_free()));
        }
        //设置价格
        TextView price = helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price);
        // Every price property is set in both branches, so a recycled row cannot keep the last
        // item's color, size or tag.
        if (item.getV_price() == 0) {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_green));
            price.setTextSize(13);
        } else {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, String.valueOf(item.getV_price()))
                    .setGone(R.id.price_tag, true)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_pink));
            price.setTextSize(16);
        }
        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
