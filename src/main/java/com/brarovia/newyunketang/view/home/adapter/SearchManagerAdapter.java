/*
 * Binds each RecordLessonInfo to an item_search_manager row showing the lesson title, teacher
 * name, a price label and a cover image. One GlideRoundTransform is built with the adapter and
 * shared by every row's image load. convert runs for each bound row and picks the price text and
 * colour from the item's price.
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

public class SearchManagerAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {
private GlideRoundTransform transform=new GlideRoundTransform(5,true,120,86);
    public SearchManagerAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_search_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordLessonInfo item) {
        helper.setText(R.id.lesson_name,item.getVideo_title())
                .setText(R.id.teacher_name,item.getTeacherName());
        // A price of exactly 0 shows the free string in green; any other value, negative included,
        // goes through price_format and is shown in orange.
        if(item.getV_price()==0){
            helper.setText(R.id.price,mContext.getString(R.string.free))
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_green));
        }else{
            helper.setText(R.id.price,mContext.getString(R.string.price_format,item.getV_price()))
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_orange));
        }
        // The cover loads as a bitmap and gets the shared rounding transform before it is placed
        // in the img view.
        GlideApp.with(mContext).asBitmap().load(item.getCover()).apply(RequestOptions.bitmapTransform(transform))
                .into((ImageView) helper.getView(R.id.img));
    }
}
