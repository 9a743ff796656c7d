/*
 * Binds SearchLessonInfo rows, always in the horizontal record-lesson layout. The type only
 * decides whether convert writes the teacher line. The rest of each row gets the VIP badge, title,
 * viewer count, price and cover image.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

@Deprecated
public class SearchLessonAdapter extends BaseQuickAdapter<SearchLessonInfo, BaseViewHolder> {

    /**
     * Starts as TYPE_VERTICAL, so the teacher line is not written until setType passes
     * TYPE_HORIZONTAL.
     */
    private RecordLessonViewType type = RecordLessonViewType.TYPE_VERTICAL;

    public SearchLessonAdapter(List<SearchLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    /**
     * Does not redraw rows already bound; only rows bound after the call use the new type.
     */
    public void setType(RecordLessonViewType type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchLessonInfo item) {
        if (type == RecordLessonViewType.TYPE_HORIZONTAL) {
            helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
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
        // Free rows hide the price tag and show green 13sp text; paid rows show the tag in pink
        // 16sp.
        if (item.getV_price() == 0) {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_green));
            priceTV.setTextSize(13.0f);
        } else {
            // A paid price is written as String.valueOf of the value, not through a format string.
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, String.valueOf(item.getV_price()))
                    .setGone(R.id.price_tag, true)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getResources().getColor(R.color.text_pink));
            priceTV.setTextSize(16.0f);
        }

        // No error drawable is set on this request.
        GlideApp.with(mContext)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.cover));
    }
}
