/*
 * Binds a grid of video tiles that reports six positions once there are three or more users, and
 * one position per user otherwise. Each bind sets the tile height from that count and the
 * orientation. It then moves the user's SurfaceView into the tile unless the tile is uid 1 while
 * sharing, and sets a caption and top image on the loading text. A null item is treated as an
 * empty padding tile with uid -1.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.view.live.dto.UserItem;

import java.util.List;

@Deprecated
public class MultiSurfaceAdapter2 extends BaseQuickAdapter<UserItem, BaseViewHolder> {
    private boolean isShareScreen = false;

    public MultiSurfaceAdapter2(List<UserItem> data) {
        super(R.layout.item_multi_surface, data);
    }


    public void setShareScreen(boolean flag) {
        isShareScreen = flag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItem item) {
        LogUtils.d("开始绘制视频：" + helper.getAdapterPosition());
        //计算布局高
        ViewGroup.LayoutParams params = helper.getView(R.id.container).getLayoutParams();
        // getItemCount is 6 whenever there are 3 or more users, so this matches testing the data
        // size; e.g. 2 users in portrait get 210dp each, and 4 users get 105dp.
        if (getItemCount() >= 3) {
            params.height = ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() / 2 : DensityUtils.dp2px(105f);
        } else {
            params.height = ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() : DensityUtils.dp2px(210f);
        }

        int uid = -1;
        if (null != item) {
            uid = item.getUid();
            RelativeLayout container = helper.getView(R.id.item_live_parent);
            if (container.getChildCount() != 0) {
                container.removeAllViews();
            }
            if (item.getSurfaceView().getParent() != null) {
                ((ViewGroup) item.getSurfaceView().getParent()).removeAllViews();
            }
            // uid 1 while sharing gets no surface, leaving the tile to show the sharing caption
            // and image instead.
            if (uid != 1 || !isShareScreen) {
                container.addView(item.getSurfaceView());
                LogUtils.d("添加绘制远端视频成功" + helper.getAdapterPosition(), "ItemCount:" + getItemCount());
            }
        } else {
            // A padding tile recycled from a user's tile drops that user's surface.
            RelativeLayout container = helper.getView(R.id.item_live_parent);
            if (container.getChildCount() != 0) {
                container.removeAllViews();
            }
        }


        helper.setText(R.id.loading, uid == 1 && isShareScreen ? "老师屏幕共享中..." : "");

        ((TextView)helper.getView(R.id.loading)).setCompoundDrawables(null,getImage(uid),null,null);

    }

    /**
     * The null-item branch in convert covers positions past the data size; with more than six
     * users only the first six are shown.
     */
    @Override
    public int getItemCount() {
        //当在线人数不少于3人时,adapter显示6个
        return getData().size() >= 3 ? 6 : getData().size();
    }

    private  Drawable getImage(int uid) {

        int id;

        if (getData().size() <= 3) {
            id = uid == 1 && isShareScreen ? R.mipmap.wdkc_ic038 : R.mipmap.wdkc_ic037;
        } else {
            //超过3人
            id = uid == 1 && isShareScreen ? R.mipmap.wdkc_ic039 : R.mipmap.wdkc_ic040;
        }
        Drawable drawable = mContext.getResources().getDrawable(id);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        return drawable;
    }
}
