/*
 * Shows each emoji of the list as an image in the item_emoji layout, loaded by Glide from the
 * app's assets.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiDto, BaseViewHolder> {

    public EmojiAdapter(List<EmojiDto> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiDto item) {
        GlideApp.with(mContext).load("file:///android_asset/" + item.getPath()).into((ImageView) helper.getView(R.id.emoji));
    }
}
