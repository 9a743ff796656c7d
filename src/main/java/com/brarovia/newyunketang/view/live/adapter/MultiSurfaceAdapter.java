/*
 * Lays out one grid tile per UserItem and places that user's SurfaceView inside it. Each bind
 * sizes the tile from the orientation, the list size and the share flag, picks a placeholder
 * image, then moves the item's surface out of whatever container held it into this tile.
 * setShareScreen changes the flag and rebinds every tile, so sizes and images follow the new flag.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.view.live.dto.UserItem;

import java.util.List;

@Deprecated
public class MultiSurfaceAdapter extends BaseQuickAdapter<UserItem, BaseViewHolder> {
    /**
     * Read on every bind by the size and image helpers; only setShareScreen changes it, and that
     * call triggers a full rebind.
     */
    private boolean isShareScreen = false;

    public MultiSurfaceAdapter(List<UserItem> data) {
        super(R.layout.item_multi_surface, data);
    }


    public void setShareScreen(boolean flag) {
        isShareScreen = flag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItem item) {
        int uid = item.getUid();

        RelativeLayout layout = helper.getView(R.id.container);
        // The cast holds only while the tile sits in a RecyclerView using a GridLayoutManager;
        // setLayoutParams is called afterwards so the new size requests a layout pass.
        GridLayoutManager.LayoutParams layoutParams = ((GridLayoutManager.LayoutParams) layout.getLayoutParams());
        layoutParams.height = calculateSurfaceHeight(uid);
        layoutParams.width = calculateSurfaceWidth(uid);
        layout.setLayoutParams(layoutParams);

        helper.setImageResource(R.id.loading, getImageResource(uid));


        RelativeLayout container = helper.getView(R.id.item_live_parent);
        if (container.getChildCount() != 0) {
            container.removeAllViews();
        }
        // A view can have only one parent, and addView throws if the surface is still attached
        // elsewhere, so its old container is emptied first.
        if (item.getSurfaceView().getParent() != null) {
            ((RelativeLayout) item.getSurfaceView().getParent()).removeAllViews();
        }
        container.addView(item.getSurfaceView());
        LogUtils.d("uid:" + item.getUid());
    }

    private int getImageResource(int uid) {
        // Three or fewer items use one pair of images and more items use the other pair; within
        // each pair, uid 1 while sharing gets its own image.
        if (mData.size() <= 3) {
            if (uid == 1 && isShareScreen) {
                //共享屏幕
                return R.mipmap.wdkc_ic038;
            } else {
                //非共享
                return R.mipmap.wdkc_ic037;
            }
        } else {
            if (uid == 1 && isShareScreen) {
                //共享屏幕
                return R.mipmap.wdkc_ic039;
            } else {
                //非共享
                return R.mipmap.wdkc_ic040;
            }
        }
    }

    private int calculateSurfaceHeight(int uid) {
        if (ScreenUtils.isLandscape()) {//全屏
            if (isShareScreen) {
                //有人共享
                if (uid == 1) {
                    //老师共享的view
                    return ScreenUtils.getScreenHeight();
                } else {
                    // While sharing, uid 1 is left out of the count: with 4 items the other 3 keep
                    // the full height, and with 5 items they drop to half.
                    if (mData.size() - 1 <= 3) {//1.当前view的高度应该和父布局的高度一致

                        return ScreenUtils.getScreenHeight();
                    } else {//屏幕分成high*2
                        return ScreenUtils.getScreenHeight() / 2;
                    }
                }
            } else {
                if (mData.size() <= 3) {//1.当前view的高度应该和父布局的高度一致
                    return ScreenUtils.getScreenHeight();
                } else {//屏幕分成high*2
                    return ScreenUtils.getScreenHeight() / 2;
                }
            }

        } else {
            // Portrait uses fixed heights instead of screen fractions: 200dp for the shared tile
            // and small groups, and 100dp once more than three tiles share the space.
            if (isShareScreen) {
                //有人共享
                if (uid == 1) {
                    //老师共享的view

                    return DensityUtils.dp2px(200);
                } else {
                    if (mData.size() - 1 <= 3) {//1.当前view的高度应该和父布局的高度一致

                        return DensityUtils.dp2px(200);
                    } else {//屏幕分成high*2
                        return DensityUtils.dp2px(100);
                    }
                }
            } else {
                if (mData.size() <= 3) {//1.当前view的高度应该和父布局的高度一致
                    return DensityUtils.dp2px(200);
                } else {//屏幕分成high*2
                    return DensityUtils.dp2px(100);
                }
            }
        }
    }

    private int calculateSurfaceWidth(int uid) {
        if (isShareScreen) {//老师共享屏幕中

            if (uid == 1) {//老师共享的view
                return ScreenUtils.getScreenWidth();
            } else {
                //非老师共享
                if (mData.size() - 1 <= 3) {//1.当前view的宽度应该和父布局的宽度一致（实时视频人数小于等于3）
                    // Example: sharing with 3 items leaves 2 others, so each is width/2; a list of
                    // one gives 0, which the divisor clamps to 1.
                    int reminder = mData.size() - 1;
                    return ScreenUtils.getScreenWidth() / (reminder > 0 ? reminder : 1);
                } else {
                    return ScreenUtils.getScreenWidth() / 3;
                }
            }
        } else {
            if (mData.size() <= 3) {//1.当前view的宽度应该和父布局的宽度一致
                // When nobody is sharing, up to three tiles split the width evenly (2 items: half
                // each), and larger lists use a fixed third.
                return ScreenUtils.getScreenWidth() / mData.size();
            } else {
                return ScreenUtils.getScreenWidth() / 3;
            }
        }
    }
}
