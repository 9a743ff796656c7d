/*
 * A RecyclerView adapter over the same tile layout, showing six positions once three or more users
 * are present and one per user otherwise. onBindViewHolder maps positions past the list to a null
 * item and sizes the tile. It then moves the user's SurfaceView into the holder's container unless
 * the tile is uid 1 while sharing, and sets the caption, top image and padding. The Context is
 * captured in onCreateViewHolder and used by getImage, so no bind can come before the first
 * creation.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.view.live.dto.UserItem;

import java.util.ArrayList;

public class MultiSurfaceAdapter3 extends RecyclerView.Adapter<MultiSurfaceAdapter3.ViewHolder> {
    private ArrayList<UserItem> userItems;
    private boolean isShareScreen = false;
    /**
     * Null until the first onCreateViewHolder; getImage dereferences it.
     */
    private Context mContext;

    public MultiSurfaceAdapter3(ArrayList<UserItem> data) {
        userItems = data;
    }


    public void setShareScreen(boolean flag) {
        isShareScreen = flag;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multi_surface, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position + 1 > size means position >= size: with 4 users, positions 4 and 5 of the 6 get
        // null.
        UserItem item = position + 1 > userItems.size() ? null : userItems.get(position);
        //计算布局高
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Example: with 3 users in landscape, each of the 6 tiles is half the screen height.
        if (getItemCount() >= 3) {
            params.height = ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() / 2 : DensityUtils.dp2px(105f);
        } else {
            params.height = ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() : DensityUtils.dp2px(210f);
        }

        int uid = -1;
        if (null != item) {
            uid = item.getUid();
            if (holder.videoContainer.getChildCount() != 0) {
                holder.videoContainer.removeAllViews();
            }
            if (item.getSurfaceView().getParent() != null) {
                ((ViewGroup) item.getSurfaceView().getParent()).removeAllViews();
            }
            // uid 1 while sharing is left without a surface; its old one has already been detached
            // above.
            if (uid != 1 || !isShareScreen) {
                SurfaceView surfaceView = item.getSurfaceView();
                holder.videoContainer.addView(surfaceView);
            }

        } else if (holder.videoContainer.getChildCount() != 0) {
            // A padding tile recycled from a user's tile drops that user's surface.
            holder.videoContainer.removeAllViews();
        }


        holder.loadingTV.setText(uid == 1 && isShareScreen ? "老师屏幕共享中..." : "");
        holder.loadingTV.setCompoundDrawables(null, getImage(uid), null, null);
        // The 20dp gap applies only under the sharing caption; other tiles reset it to 0 because
        // holders are reused.
        holder.loadingTV.setCompoundDrawablePadding(uid == 1 && isShareScreen ? DensityUtils.dp2px(20) : 0);
    }

    @Override
    public int getItemCount() {
        //当在线人数不少于3人时,adapter显示6个
        return getData().size() >= 3 ? 6 : getData().size();
    }

    private Drawable getImage(int uid) {

        int id;

        // The first image pair is used only below 3 users, the same threshold that switches the
        // grid to six tiles.
        if (getData().size() < 3) {
            id = uid == 1 && isShareScreen ? R.mipmap.wdkc_ic038 : R.mipmap.wdkc_ic037;
        } else {
            //3人及以上
            id = uid == 1 && isShareScreen ? R.mipmap.wdkc_ic039 : R.mipmap.wdkc_ic040;
        }
        // setBounds is needed because setCompoundDrawables ignores drawables that have no bounds.
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        return drawable;
    }

    /**
     * Returns the adapter's own list, so changes to it appear only after a notify call.
     */
    public ArrayList<UserItem> getData() {
        return userItems;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_live_parent)
        RelativeLayout videoContainer;
        @BindView(R.id.loading)
        TextView loadingTV;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
