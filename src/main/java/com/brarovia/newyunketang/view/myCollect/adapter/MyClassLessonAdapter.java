/*
 * Binds each collected class-type lesson to an item_class_lesson row in a RecyclerView list. The
 * quick-adapter base calls convert once for each row it binds, passing that row's entry. The
 * method fills the title, lesson count, teacher line, VIP badge, price and cover, using only that
 * item and the adapter context.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

public class MyClassLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {
    public MyClassLessonAdapter(List<CollectEntity.CollectLessonInfo> data) {
        super(R.layout.item_class_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.CollectLessonInfo item) {
        // The VIP badge shows only when the flag is non-null and equals 1. A null flag or any
        // other value makes it invisible, but it still takes up its space.
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, item.getFileNums()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.teacher, true)
                .setVisible(R.id.vip, item.getIs_vip_free() != null && 1 == item.getIs_vip_free());

        //设置价格
        TextView price = helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price);
        // Both branches set text, tag visibility, color and size, because recycled rows would
        // otherwise keep the previous item's look. A price of 0 shows the free label in green at
        // 13sp with the tag gone. Any other value prints the number in pink at 16sp with the tag
        // shown.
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
        // Loading on every bind replaces the image a recycled row held, and the error drawable
        // appears when the cover cannot be loaded.
        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
