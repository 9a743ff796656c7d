/*
 * Binds each collected recorded lesson to an item_record_lesson_horizontal row. Each row shows the
 * teacher line, VIP badge, title, a file count formatted into the viewer_count view, the price and
 * the cover. The quick-adapter base calls convert for each row it binds, and the method reads only
 * that item and the adapter context.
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

public class MyRecordLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    public MyRecordLessonAdapter(List<CollectEntity.CollectLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.CollectLessonInfo item) {
        helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        // The badge shows only when the VIP flag equals 1; otherwise setVisible makes it
        // invisible, not gone.
        helper.setVisible(R.id.vip, (1 == item.getIs_vip_free()))
                .setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.viewer_count, mContext.getString(R.string.video_count_format, item.getFileNums()));

        //设置价格
        TextView price = helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price);
        // A price of 0 gives the free label in green at 13sp with the price tag gone. Any other
        // value is printed with String.valueOf in pink at 16sp with the tag shown. Both branches
        // set every property because rows are recycled.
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
        // Loading on every bind replaces whatever image a recycled row held, and the error
        // drawable is shown if the cover fails to load.
        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));

    }
}
