/*
 * Binds each MyLessonInfo to one row of the horizontal recorded-lesson layout: teacher line,
 * lesson title, VIP badge, an optional viewer count and a cover loaded with Glide. The price area
 * is hidden on every row.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;

import java.util.List;

// 录播课表
public class MyRecordLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {


    public MyRecordLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonInfo item) {

        //设置老师名称
        helper
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setGone(R.id.price_container, false);

        //设置观看人数
        if (item.getLearn() != null) {
            // Counts of 10000 or more go to the many-views format as a float in units of ten
            // thousand, so 25000 passes 2.5f. A count of 9999 passes 9999 unchanged to the plain
            // format. A null count hides the field instead.
            helper.setVisible(R.id.viewer_count, true)
                    .setText(R.id.viewer_count, item.getLearn() >= 10000 ?
                            mContext.getString(R.string.many_view_count_format, ((float) item.getLearn()) / 10000) :
                            mContext.getString(R.string.view_count_format, item.getLearn()));
        } else {
            helper.setVisible(R.id.viewer_count, false);
        }

        // The VIP badge shows only when is_vip_free is exactly 1.
        helper.setVisible(R.id.vip, 1 == item.getIs_vip_free())
                .setText(R.id.lesson_name, item.getVideo_title());

        GlideApp.with(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
