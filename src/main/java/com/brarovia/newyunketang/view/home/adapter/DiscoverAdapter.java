/*
 * Binds each RecordLessonInfo to a discover card: a rounded cover, title, learner count, teacher
 * and a price badge. One GlideRoundTransform is created with the adapter and reused for every
 * cover. The badge style is chosen from v_price alone.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideRoundTransform;

import java.util.List;

/**
 *
 * 发现
 */

public class DiscoverAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {

    /**
     * Shared by every row's Glide request, so the transform is not rebuilt on each bind.
     */
    private GlideRoundTransform glideRoundTransform = new GlideRoundTransform(5, true, 158.0F, 114.0F);

    public DiscoverAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_discover_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordLessonInfo item) {
        // Loads the cover as a bitmap and applies the rounding transform; img_avatar05 shows while
        // loading and also if loading fails.
        GlideApp.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(glideRoundTransform))
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.cover));

        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.study_count, mContext.getString(R.string.study_count_format, "", item.getLearn()))
                .setText(R.id.teacher, item.getTeacherName())
        ;

        // A price of 0 gives the free text on the green badge. Any other value, e.g. 30, goes
        // through price_format on the dark badge.
        if (item.getV_price() == 0) {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }

    }
}
