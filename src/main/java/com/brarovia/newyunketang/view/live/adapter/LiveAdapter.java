/*
 * Binds each live lesson of a list to item_live: title, teacher, signup button, start time, cover
 * and a status badge. convert first sets the row's top margin by position. It then chooses the
 * start-time text by whether the start lies in the past. The badge text, background and icon
 * depend on status and, for lessons not yet started, on how soon they begin. clearBracket only
 * reworks the formatted date of lessons that start today.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 直播列表适配器
 */
public class LiveAdapter extends BaseQuickAdapter<LiveDto, BaseViewHolder> {

    /**
     * The pattern puts the weekday in parentheses, which clearBracket relies on to find and
     * replace it.
     */
    private DateFormat dateFormat;

    public LiveAdapter(List<LiveDto> data) {
        super(R.layout.item_live, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd(EEE) HH:mm", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDto item) {
        // Every row but the first gets an 18 dp top margin and the first gets 0. The margin is set
        // on every bind because recycled views keep the previous row's params. The cast requires
        // decor_view's params to be RecyclerView.LayoutParams.
        if (helper.getAdapterPosition() != 0) {
            LinearLayout decorView = (LinearLayout) helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view);
            ViewGroup.LayoutParams params = decorView.getLayoutParams();
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) params;
            layoutParams1.topMargin = DensityUtils.dp2px(18);
            helper.itemView.setLayoutParams(layoutParams1);
        } else {
            LinearLayout view = (LinearLayout) helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view);
            ViewGroup.LayoutParams params2 = view.getLayoutParams();
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) params2;
            layoutParams2.topMargin = DensityUtils.dp2px(0);
            helper.itemView.setLayoutParams(layoutParams2);
        }
        Long startTime = item.getStartTime();
        // Auth 0 shows the signup label in white text on blue; any other value shows the signed-up
        // label in gray.
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name, item.getTeacherName())
                .setText(R.id.buy_lesson, item.getAuth() == 0 ? "立即报名" : "已报名")
                .setTextColor(R.id.buy_lesson, item.getAuth() == 0 ? mContext.getResources().getColor(R.color.text_white) : mContext.getResources().getColor(R.color.text_gray))
                .setBackgroundRes(R.id.buy_lesson, item.getAuth() == 0 ? R.drawable.shape_rect_round_blue_entity : R.drawable.shape_rect_round_15_gray_entity);

        String startTimeStr = "未知";
        // Start times are in seconds. A start already past is printed as an absolute date and
        // time. A future start goes to the else branch as relative text from DateUtils. A null
        // start stays "未知".
        if (startTime != null && startTime * 1000 < System.currentTimeMillis()) {
            startTimeStr = TimeUtils.millis2String(startTime * 1000, dateFormat);
            if (TimeUtils.isToday(startTime * 1000)) {
                // For a past start on the current day, the weekday in parentheses is replaced by
                // the today label.
                startTimeStr = clearBracket(startTimeStr);
            }
        } else {
            startTimeStr = startTime != null ? DateUtils.getRelativeTimeSpanString(startTime * 1000).toString() : startTimeStr;
        }
        helper.setText(R.id.start_time, startTime != null ? startTimeStr : "未知");

        GlideApp.with(mContext)
                .load(item.getTeacherPic())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.teacher_head));
        GlideApp.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.lesson_pic));

        // The default badge icon; it is kept when the status matches none of the branches below.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
        TextView markView = helper.getView(R.id.mark);


        if (item.getStatus() == 0) {
            //未开始
            Calendar beijingCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            // The time zone does not change getTimeInMillis, which is epoch milliseconds, so l is
            // the number of milliseconds until the start. A null start gives 0, which fails the l
            // > 0 check.
            long l = startTime != null ? startTime * 1000 - beijingCalendar.getTimeInMillis() : 0;
            // Example: a start 10 minutes ahead gives l = 600000, inside (0, 1800000], so the
            // badge says it starts soon. A start 31 minutes ahead, or one already past, falls
            // through to the signup badge.
            if (l <= 30 * 60 * 1000 && l > 0) {
                //即将直播
                helper.setText(R.id.mark, "即将开始").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_blue_light_to_blue_dark);
                drawable = mContext.getResources().getDrawable(R.mipmap.sy_ic19);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
                helper.setText(R.id.mark, "火热报名中").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);

            }

        } else if (item.getStatus() == 1) {
            //直播中
            drawable = mContext.getResources().getDrawable(R.mipmap.zb_ic03);
            helper.setText(R.id.mark, "正在直播").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_red_light_to_red_dark);

        } else if (item.getStatus() == 2) {
            // Status 2 shows the same signup badge and icon as a lesson not started and outside
            // the 30-minute window.
            drawable = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
            helper.setText(R.id.mark, "火热报名中").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);

        }
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        markView.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Replaces the text from the first "(" through the first ")" with "(今天)". For example, a
     * weekday part like "(Mon)" becomes "(今天)" while the date and time stay unchanged.
     */
    private String clearBracket(String timeStr) {
        int start = timeStr.indexOf("(");
        int end = timeStr.indexOf(")");
        String substring = timeStr.substring(start, end + 1);
        if (!TextUtils.isEmpty(substring)) {
            return timeStr.replace(substring, "(今天)");
        }
        return timeStr;
    }
}
