/*
 * Binds the user's class lessons to item_class_lesson. Each row gets a title, course count,
 * teacher, VIP badge and Glide-loaded cover, and the price container is always hidden.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

public class MyClassLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    public MyClassLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_class_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonInfo myLessonDto) {
        // The badge uses setVisible, so a non-VIP row keeps the badge's space as INVISIBLE. The
        // price container uses setGone(false), which removes it from the layout entirely.
        helper.setText(R.id.lesson_name, myLessonDto.getVideo_title())
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, myLessonDto.getCourseNum()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, myLessonDto.getTeacherName()))
                .setVisible(R.id.teacher, true)
                .setGone(R.id.price_container, false)
                .setVisible(R.id.vip, 1 == myLessonDto.getIs_vip_free());


        GlideApp.with(mContext).load(myLessonDto.getCover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }
}
