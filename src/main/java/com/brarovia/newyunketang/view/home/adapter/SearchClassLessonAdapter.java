/*
 * Binds SearchLessonInfo search results into class-lesson rows. For each row, convert writes the
 * title, the lesson count, the teacher line and the VIP badge, then styles the price by whether it
 * is zero and loads the cover image.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

public class SearchClassLessonAdapter extends BaseQuickAdapter<SearchLessonInfo, BaseViewHolder> {

    public SearchClassLessonAdapter(List<SearchLessonInfo> data) {
        super(R.layout.item_home_class_lesson, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchLessonInfo item) {

        // The teacher view is made visible on every bind, so a recycled row never stays hidden.
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.lesson_count, mContext.getString(R.string.contain_class_lesson_count_format, item.getCourseNum()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.teacher, true)
                .setVisible(R.id.vip, 1 == item.getIs_vip_free());

        // 若价格为零, 设置显示的为 "免费" 两个字
        TextView priceTV = helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price);
        // Free rows hide the price tag and show green 13sp text; paid rows show the tag and the
        // price formatted by price_format_no_sign in pink 16sp.
        if(item.getV_price() == 0){
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price ,mContext.getResources().getColor(R.color.text_green));
            // Size is set in both branches because recycled views keep the size from their
            // previous row.
            priceTV.setTextSize(13.0f);
        }else{
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_format_no_sign, item.getV_price()))
                    .setGone(R.id.price_tag, true)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_pink));
            priceTV.setTextSize(16.0f);
        }

        // Loads the cover with Glide and shows img_avatar05 if the load fails.
        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
