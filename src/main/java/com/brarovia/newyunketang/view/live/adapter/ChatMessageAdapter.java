/*
 * Binds live-chat messages to one of two bubble layouts, registered in the constructor under the
 * ordinals of the send and receive directions. For each row, myConvert fills in the name, the
 * avatar and the text. getFace turns the emoji keys listed in emojis into inline images read from
 * the assets folder. Whether the time label shows depends on the previous item in the same data
 * list, so the list must stay in display order.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.EmojiUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.video.utils.TimeUtils;
import com.brarovia.xtchat.dto.XTMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 聊天适配器
 */
public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<XTMessage, BaseViewHolder> {

    /**
     * Formats message times as hour and minute in the device locale; it is created once in the
     * constructor and reused on every bind.
     */
    private DateFormat DEFAULT_FORMAT;
    private ArrayList<EmojiDto> emojis;


    public ChatMessageAdapter(ArrayList<EmojiDto> emojis, List<XTMessage> messages) {
        super(messages);
        this.emojis = emojis;
        DEFAULT_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Item view types are the Direct ordinals, so each message's item type must equal one of
        // these ordinals for its layout to be found.
        addItemType(XTMessage.Direct.SEND.ordinal(), R.layout.item_chat_send_pop);
        addItemType(XTMessage.Direct.RECEIVE.ordinal(), R.layout.item_chat_receive_pop);

    }

    @Override
    protected void convert(BaseViewHolder helper, XTMessage item) {
        myConvert(helper, item);
    }

    private void myConvert(BaseViewHolder helper, XTMessage item) {
        String name = item.getNickName();
        String icon = item.getFaceUrl();
        String senderid = item.getSend();
        // Sender ids starting with "s" make isTeacher true; the teacher_logo view is shown only
        // when that check is false.
        boolean isTeacher = senderid.startsWith("s");
        helper.setText(R.id.message_content, getFace(item.getMessage()))
                .setText(R.id.message_name, name)
                .setVisible(R.id.teacher_logo, !isTeacher);
        GlideApp.with(mContext).
                load(icon).
                placeholder(R.mipmap.techeric_02).
                circleCrop().
                into((ImageView) helper.getView(R.id.message_head));
        //最后问题的时间作比较，超过一分钟显示时间，否则不显示
        LogUtils.d("chatTime:" + item.getTime());
        // The first row has no earlier message to compare with, so its time label is always shown.
        if (helper.getAdapterPosition() == 0) {
            // getTime is in seconds; multiplying by 1000L, a long, keeps the millisecond value
            // from overflowing int.
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.message_time, TimeUtils.millis2String(item.getTime() * 1000L, DEFAULT_FORMAT))
                    .setGone(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.message_time, true);
        } else {
            long last = mData.get(helper.getAdapterPosition() - 1).getTime() * 1000L;
            long current = item.getTime() * 1000L;
            // Example: the previous message at 100 s and this one at 161 s give a diff of 61000
            // ms, over 60000, so the time is shown and showTime is stored true; at 160 s the diff
            // of 60000 is not greater, so the label is gone.
            long diff = current - last;
            item.setShowTime(diff > 60 * 1000);
            helper.setGone(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.message_time, diff > 60 * 1000)
                    .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.message_time, TimeUtils.millis2String(item.getTime() * 1000L, DEFAULT_FORMAT));
        }
    }


    /**
     * Appends the whole text first. Then, for each emoji key, it covers every start position
     * returned by EmojiUtils.getIndex with an ImageSpan of key.length() characters, decoding the
     * key's asset image again for each match. Any exception stops further spans, but the builder
     * is still returned with the text and the spans set so far.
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
