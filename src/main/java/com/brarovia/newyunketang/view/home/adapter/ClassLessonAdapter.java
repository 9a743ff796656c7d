/*
 * Binds each ClassLessonInfo to a row of the home lesson list: title, lesson count, teacher, VIP
 * badge, price and cover. The price block picks a free style or a paid style from v_price alone.
 * Glide loads the cover asynchronously into the recycled row.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

public class ClassLessonAdapter extends BaseQuickAdapter<ClassLessonInfo, BaseViewHolder> {
    public ClassLessonAdapter(List<ClassLessonInfo> data) {
        super(R.layout.item_home_class_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLessonInfo item) {
        helper.setText(R.id.lesson_name, item.getVideo_title());
        helper.setText(R.id.lesson_count, mContext.getString(R.string.contain_class_lesson_count_format, item.getCourseNum()));
        helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        // Set on every bind because rows are recycled, so a row never keeps the state of an
        // earlier item.
        helper.setVisible(R.id.teacher, true);
        // setVisible hides the badge as INVISIBLE, so it keeps its space. The badge shows only
        // when is_vip_free is exactly 1.
        helper.setVisible(R.id.vip, 1 == item.getIs_vip_free());


        TextView priceTV = helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price);
        // A price of 0 shows the free text in green at 13sp and hides the price tag. Any other
        // value, e.g. 99, goes through price_format_no_sign, shows in pink at 16sp, and shows the
        // tag. Both branches set the size, so a recycled row never keeps the other size.
        if (item.getV_price() == 0) {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_green));
            priceTV.setTextSize(13);
        } else {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_format_no_sign, item.getV_price()))
                    .setGone(R.id.price_tag, true)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_pink));
            priceTV.setTextSize(16);
        }

        // If the cover fails to load, img_avatar05 is shown instead.
        GlideApp.with(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
