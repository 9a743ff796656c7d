/*
 * Adds grid spacing only to items whose adapter view type equals itemType; other types and
 * non-grid layouts keep zero offsets. Column placement treats adapter position 1, not 0, as the
 * first column. hasBoundary decides whether the outer edges of the first and last columns get a
 * full verticalSpace or nothing.
 */
package com.brarovia.newyunketang.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.utils.LogUtils;

public class SpacesItemMultiTypeDecoration extends RecyclerView.ItemDecoration {

  private int verticalSpace;
  private int horizontalSpace;
  private boolean hasBoundary;
  private int itemType;

  public  SpacesItemMultiTypeDecoration(int verticalSpace, int horizontalSpace, boolean hasBoundary, int itemType){
    super();
    this.verticalSpace = verticalSpace;
    this.horizontalSpace = horizontalSpace;
    this.hasBoundary = hasBoundary;
    this.itemType = itemType;
    LogUtils.d("verticalSpace:" + verticalSpace, "horizontalSpace:" + horizontalSpace);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Without an adapter there is no view type to compare, so the item keeps the zero offsets from
    // the superclass call.
    if (parent.getAdapter() == null) {
      return;
    }
    int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view));
    // Items of other types keep the zero offsets the superclass set.
    if (itemType != viewType) {
      return;
    }
    if (parent.getLayoutManager() instanceof GridLayoutManager) {
      int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
      LogUtils.d("AdapterPosition:" + parent.getChildAdapterPosition(view), "LayoutPosition:" + parent.getChildLayoutPosition(view));
      // With spanCount 3, positions 1, 4 and 7 count as the first column, 3 and 6 as the last, and
      // 2 and 5 as the middle. With spanCount 1 the remainder is always 0, so every item takes the
      // last-column branch.
      if (parent.getChildAdapterPosition(view) % spanCount == 1) {//第1列
        outRect.right = verticalSpace / 2;
        // Without a boundary the outer edge is 0, so the grid sits flush with the RecyclerView
        // while inner gaps still total verticalSpace from two halves.
        outRect.left = hasBoundary ? verticalSpace : 0;
        LogUtils.d("position:" + parent.getChildAdapterPosition(view) + "左全右半");
      } else if (parent.getChildAdapterPosition(view) % spanCount == 0) {//最后1列
        outRect.right = hasBoundary ? verticalSpace : 0;
        outRect.left = verticalSpace / 2;
        LogUtils.d("position:" + parent.getChildAdapterPosition(view) + "左半右全");
      } else {//中间的列
        outRect.right = verticalSpace / 2;
        outRect.left = verticalSpace / 2;
        LogUtils.d("position:" + parent.getChildAdapterPosition(view) + "左半右全");
      }
      // Every matching item gets horizontalSpace above and below, so matching rows are separated
      // by twice that amount.
      outRect.bottom = horizontalSpace;
      outRect.top = horizontalSpace;
    }
  }
}
