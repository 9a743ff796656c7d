/*
 * Binds chat messages to a single text row in item_land_message, without name, avatar or time. The
 * message text has its emoji keys replaced by images from the assets.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.EmojiUtils;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.xtchat.dto.XTMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天适配器
 */
public class LandChatMessageAdapter extends BaseQuickAdapter<XTMessage, BaseViewHolder> {

    /**
     * Emoji keys and asset paths to match against the message text; the list passed in is stored
     * as the same reference.
     */
    private ArrayList<EmojiDto> emojis;


    public LandChatMessageAdapter(ArrayList<EmojiDto> emojis, List<XTMessage> data) {
        super(R.layout.item_land_message, data);
        this.emojis = emojis;
    }

    @Override
    protected void convert(BaseViewHolder helper, XTMessage item) {
        helper.setText(R.id.tv_message, getFace(item.getMessage()));
    }


    /**
     * Uses the same matching as the chat bubble adapter: the text is appended first, then each
     * occurrence of each key is covered by an ImageSpan of its decoded asset. On any exception the
     * text is still returned, with only the spans set before the failure.
     */
    private SpannableStringBuilder getFace(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            builder.append(content);
            for (int j = 0; j < emojis.size(); j++) {
                EmojiDto dto = emojis.get(j);
                String key = dto.getKey();
                List<Integer> index = EmojiUtils.getIndex(content, key);
                for (int i = 0; i < index.size(); i++) {
                    int start = index.get(i);
                    builder.setSpan(new ImageSpan(mContext, BitmapFactory.decodeStream(mContext.getAssets().open(dto.getPath()))), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

}
