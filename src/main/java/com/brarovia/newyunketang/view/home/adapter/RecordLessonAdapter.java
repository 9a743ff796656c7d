/*
 * Binds RecordLessonInfo rows in a vertical or a horizontal item layout. The constructor fixes the
 * layout and type once. For each row, convert fills the VIP badge, title, viewer count, price text
 * and style, and the cover image.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

public class RecordLessonAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {

    /**
     * Decides the layout in the constructor and whether convert writes the teacher line.
     */
    private RecordLessonViewType type = RecordLessonViewType.TYPE_VERTICAL;

    public RecordLessonAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_record_lesson_vertical, data);
        this.type = RecordLessonViewType.TYPE_VERTICAL;
    }

    public RecordLessonAdapter(List<RecordLessonInfo> data, RecordLessonViewType type) {
        // Any type other than TYPE_VERTICAL gets the horizontal layout.
        super(type == RecordLessonViewType.TYPE_VERTICAL ? R.layout.item_record_lesson_vertical : R.layout.item_record_lesson_horizontal, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordLessonInfo item) {
        // Only the horizontal type writes the teacher line.
        if (type == RecordLessonViewType.TYPE_HORIZONTAL) {
            helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        }
        // For a null item the row keeps whatever its recycled view showed before.
        if (item == null) {
            return;
        }
        // Example: learn 25000 is at least 10000, so 2.5 goes to many_view_count_format; learn
        // 9999 goes to view_count_format unchanged.
        helper.setVisible(R.id.vip, 1 == item.getIs_vip_free())
                .setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.viewer_count,
                        item.getLearn() >= 10000
                                ? mContext.getString(R.string.many_view_count_format, item.getLearn() / 10000.0f)
                                : mContext.getString(R.string.view_count_format, item.getLearn()));

        // 若价格为零, 设置显示的为 "免费" 两个字
        TextView priceTV = helper.getView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price);
        // Free rows hide the price tag and show green 13sp text; paid rows show the tag and pink
        // 16sp formatted prices.
        if(item.getV_price() == 0){
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_green));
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
