/*
 * Binds each MyLessonInfo to an item_record_lesson_vertical row, filling the view count, VIP
 * badge, title, price tag and cover image; BaseQuickAdapter holds the list passed in and calls
 * convert for each row it shows.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

public class VIPRecordLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    public VIPRecordLessonAdapter(List<MyLessonInfo> lessons) {
        super(R.layout.item_record_lesson_vertical, lessons);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonInfo item) {
        // A null learn count hides the counter rather than showing zero.
        if (item.getLearn() != null) {
            // Counts of 10000 and up are divided by 10000 as a float, so 25000 passes 2.5 to
            // many_view_count_format, while 9999 goes unchanged to view_count_format.
            helper.setVisible(R.id.viewer_count, true)
                    .setText(R.id.viewer_count, item.getLearn() >= 10000
                            ? mContext.getString(R.string.many_view_count_format, (item.getLearn() + 0.0f) / 10000)
                            : mContext.getString(R.string.view_count_format, item.getLearn()));
        } else {
            helper.setVisible(R.id.viewer_count, false);
        }
        helper.setVisible(R.id.vip, 1 == item.getIs_vip_free()).setText(R.id.lesson_name, item.getVideo_title());
        // Only a price of exactly 0 shows the free label on a green tag; any other price is
        // formatted on a dark tag.
        if (item.getV_price() == 0) {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free)).
                    setBackgroundRes(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }
        // If the cover cannot be loaded, a bundled avatar image is shown in its place.
        GlideApp.with(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
