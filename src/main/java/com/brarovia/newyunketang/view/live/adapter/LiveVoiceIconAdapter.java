/*
 * Shows each user in a live room with name, avatar and a voice indicator in item_live_voice_icon.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.dto.User;

import java.util.List;

public class LiveVoiceIconAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public LiveVoiceIconAdapter(List<User> data) {
        super(R.layout.item_live_voice_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // iv_voice is visible only when muteAudio is 1; any other value makes it invisible while
        // it keeps its space in the layout.
        helper.setText(R.id.user_name, item.nickName)
                .setVisible(R.id.iv_voice, item.muteAudio == 1);
        // ic_live_def shows until the avatar from imgUrl loads, and also when imgUrl is null.
        GlideApp.with(mContext)
                .load(item.imgUrl)
                .placeholder(R.mipmap.ic_live_def)
                .into((ImageView) helper.getView(R.id.user_icon));
    }
}
