/*
 * Binds each UserItem2 to a row by moving the item's existing SurfaceView into the row's
 * container. It then sets the user's name and the mute icons. Video visibility and the icons are
 * both driven by the user's mute flags, where 1 means muted.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.live.dto.UserItem2;

import java.util.List;

@Deprecated
public class UserVideoAdapter extends BaseQuickAdapter<UserItem2, BaseViewHolder> {
    public UserVideoAdapter(List<UserItem2> data) {
        super(R.layout.item_user_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItem2 item) {
        RelativeLayout layout = helper.getView(R.id.surface_video);

        // A recycled row may still hold an earlier item's surface, so the container is emptied
        // before reuse.
        if (layout.getChildCount() != 0) {
            layout.removeAllViews();
        }

        // A View can have only one parent, and addView throws if the surface is still attached.
        // Its old parent is emptied first, which also removes any other children of that parent.
        if (item.getSurfaceView().getParent() != null) {
            ((ViewGroup) item.getSurfaceView().getParent()).removeAllViews();
        }

        SurfaceView surface = item.getSurfaceView();
        layout.addView(surface);

        // iv_audio follows muteAudio. Both iv_video and iv_close_audio follow muteVideo.
        helper.setText(R.id.tv_name, item.getUser().nickName)
                .setVisible(R.id.iv_audio, item.getUser().muteAudio == 1)
                .setVisible(R.id.iv_video, item.getUser().muteVideo == 1)
                .setVisible(R.id.iv_close_audio, item.getUser().muteVideo == 1);

        // The surface is hidden only when muteVideo is 1; any other value shows it.
        surface.setVisibility(item.getUser().muteVideo == 1 ? View.GONE : View.VISIBLE);
    }
}
