/*
 * Binds three kinds of class-category entries to one shared row layout: recorded lessons, live
 * lessons and question banks. The overridden convert checks the item's runtime class and hands it
 * to a typed convert overload. Each overload sets the title and the subtitle line, and sets the
 * teacher text and the VIP badge where they apply. It always hides the price, price tag and state
 * views, then picks a tag icon and loads the cover with Glide. A fallback avatar is shown if the
 * image load fails. The date format is the only state kept between bindings, and only the live
 * overload uses it.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ClassLessonCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Renders month, day, hour and minute, so a start of March 5 at 14:30 shows as "03月05日 14:30".
     * It is held in a field and reused for every live row.
     */
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    /**
     * Each LessonType ordinal is registered as a view type that maps to the same layout. An item
     * only gets this layout if its getItemType returns one of these ordinals.
     */
    public ClassLessonCategoryAdapter(List<MultiItemEntity> data) {
        super(data);
        // 录播
        addItemType(LessonType.LESSON_TYPE_RECORD.ordinal(), R.layout.item_class_lesson2);
        // 直播
        addItemType(LessonType.LESSON_TYPE_LIVE.ordinal(), R.layout.item_class_lesson2);
        // 题库
        addItemType(LessonType.LESSON_TYPE_QUESTION_BANK.ordinal(), R.layout.item_class_lesson2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A null item is skipped. An item that is none of the three handled classes also matches
        // no branch and is left unbound.
        if (item == null) {
            return;
        }

        if (item instanceof ClassCategoryEntity2.ClassInfo.RecordInfo) {
            convert(helper, (ClassCategoryEntity2.ClassInfo.RecordInfo) item);
        } else if (item instanceof ClassCategoryEntity2.ClassInfo.LiveInfo) {
            convert(helper, (ClassCategoryEntity2.ClassInfo.LiveInfo) item);
        } else if (item instanceof ClassCategoryEntity2.ClassInfo.QuestionBank) {
            convert(helper, (ClassCategoryEntity2.ClassInfo.QuestionBank) item);
        }
    }

    /**
     * The recorded-lesson row shows a video count in lesson_time and clears that view's compound
     * drawables. In this library setGone shows a view when passed true and sets it GONE when
     * passed false, so the VIP badge appears only when is_vip_free equals 1. setVisible(false)
     * makes a view INVISIBLE, so the price and state views still take up space.
     */
    private void convert(BaseViewHolder helper, ClassCategoryEntity2.ClassInfo.RecordInfo recordInfo) {
        TextView lessonTime = helper.getView(R.id.lesson_time);
        lessonTime.setCompoundDrawables(null, null, null, null);
        helper.setText(R.id.lesson_name, recordInfo.getVideo_title())
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, recordInfo.getTeacherName()))
                .setGone(R.id.vip, 1 == recordInfo.getIs_vip_free())
                .setText(R.id.lesson_time, mContext.getString(R.string.contain_class_video_count_format, recordInfo.getFileNums()))
                .setVisible(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, false)
                .setVisible(R.id.price_tag, false)
                .setVisible(R.id.state, false)
                .setImageResource(R.id.class_tag, R.mipmap.shouye_30);


        // If the cover fails to load, img_avatar05 is shown instead.
        GlideApp.with(mContext).load(recordInfo.getReal_cover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }

    private void convert(BaseViewHolder helper, ClassCategoryEntity2.ClassInfo.LiveInfo liveInfo) {
        // The start time is multiplied by 1000 to turn seconds into the milliseconds that
        // millis2String expects. The long literal keeps the product in long arithmetic.
        String startTimeText = TimeUtils.millis2String(liveInfo.getStartTime() * 1000L, DEFAULT_FORMAT);
        helper.setText(R.id.lesson_name, liveInfo.getVideo_title())
                .setText(R.id.lesson_time, mContext.getString(R.string.start_play_format, startTimeText))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, liveInfo.getTeacherName()))
                .setGone(R.id.vip, 1 == liveInfo.getIs_vip_free())
                .setVisible(R.id.lesson_time, true)
                .setVisible(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, false)
                .setVisible(R.id.price_tag, false)
                .setVisible(R.id.state, false)
                .setImageResource(R.id.class_tag, R.mipmap.shouye_31);


        GlideApp.with(mContext).load(liveInfo.getReal_cover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }

    /**
     * Question banks have no teacher or VIP status, so both views are hidden. lesson_time shows
     * the related question count instead of a time.
     */
    private void convert(BaseViewHolder helper, ClassCategoryEntity2.ClassInfo.QuestionBank questionBank) {
        helper.setText(R.id.lesson_name, questionBank.getTitle())
                .setText(R.id.lesson_time, mContext.getString(R.string.question_bank_format, questionBank.getQuestion_related_count()))
                .setVisible(R.id.teacher, false)
                .setGone(R.id.vip, false)
                .setVisible(R.id.lesson_time, true)
                .setVisible(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, false)
                .setVisible(R.id.price_tag, false)
                .setVisible(R.id.state, false)
                .setImageResource(R.id.class_tag, R.mipmap.shouye_32);


        GlideApp.with(mContext).load(questionBank.getReal_cover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }
}
