/*
 * Binds each local video record to an item_discover_lesson card with a rounded cover image, title,
 * learner count, teacher name and price badge. A single GlideRoundTransform built with the adapter
 * is shared by all cover loads. The item's price decides both the badge text and its background.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideRoundTransform;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<LocalVideoAuthEntity.LocalVideoAuthInfo, BaseViewHolder> {
private GlideRoundTransform glideRoundTransform=new GlideRoundTransform(5,true,158,114);
    public StudyAdapter(List<LocalVideoAuthEntity.LocalVideoAuthInfo> data) {
        super(R.layout.item_discover_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoAuthEntity.LocalVideoAuthInfo item) {
        // The same avatar image is shown while the cover loads and also if the load fails.
        GlideApp.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(glideRoundTransform))
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.lesson_name,item.getVideo_title())
                .setText(R.id.study_count,mContext.getString(R.string.study_count_format,"",item.getOnLearn()))
                .setText(R.id.teacher,item.getTeacherName());
        // A price of exactly 0 gets the free label on the green shape; any other value gets
        // price_format on the black_50 shape.
        if(item.getV_price()==0){
            helper.setText(R.id.price,mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price,R.drawable.shape_rect_round_green_entity);
        }else{
            helper.setText(R.id.price,mContext.getString(R.string.price_format,item.getV_price()))
                    .setBackgroundRes(R.id.price,R.drawable.shape_rect_round_black_50_entity);
        }
    }
}
