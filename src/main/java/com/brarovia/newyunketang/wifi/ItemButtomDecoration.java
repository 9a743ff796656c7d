/*
 * Adds a bottom gap below each RecyclerView row except the last, sized in pixels per sp times a
 * height that defaults to 10.
 */
package com.brarovia.newyunketang.wifi;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemButtomDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;

    private int height;

    public ItemButtomDecoration(Context context) {
        mContext = context;
    }

    public ItemButtomDecoration(Context context, int height) {
        mContext = context;
        this.height= height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A layout position of -1 means the view has no layout position, so it gets no gap, the
        // same as the last item.
        if ( parent.getChildLayoutPosition(view) != state.getItemCount() - 1  && parent.getChildLayoutPosition(view) != -1) {
            // A height of 0, as left by the one-argument constructor, falls back to 10; with a
            // scale of 3.0 the gap is 30 px.
            outRect.set(0, 0, 0, (int) (getScreenScale(mContext) * (height == 0 ? 10 : height)));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * 返回屏幕密度
     *
     * @param context context
     * @return 屏幕的度数
     */
    public static float getScreenScale(Context context) {
        // setTextSize(float) takes sp and getTextSize returns pixels, so a size of 1 reads back as
        // pixels per sp, which includes the user's font scale.
        TextView tipTv = new TextView(context);
        tipTv.setTextSize(1);
        return tipTv.getTextSize();
    }


}
