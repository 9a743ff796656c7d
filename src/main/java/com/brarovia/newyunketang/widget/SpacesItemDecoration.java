/*
 * Adds spacing around RecyclerView items: grid layouts get per-column side insets plus equal top
 * and bottom insets, flow layouts get a right and top gap, and other layout managers get none.
 * verticalSpace sets the left and right gaps, and horizontalSpace sets the top and bottom gaps.
 */
package com.brarovia.newyunketang.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

  private int verticalSpace;
  private int horizontalSpace;

  public  SpacesItemDecoration(int verticalSpace, int horizontalSpace){
    super();
    this.verticalSpace = verticalSpace;
    this.horizontalSpace = horizontalSpace;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    if (parent.getLayoutManager() instanceof GridLayoutManager) {
      int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
      // The column is the adapter position modulo spanCount; with spanCount 3, positions 0, 3 and
      // 6 fall in the first column.
      if (parent.getChildAdapterPosition(view) % spanCount == 0) {//第1列
        outRect.right = verticalSpace / 2;
        outRect.left = verticalSpace;
      } else if (parent.getChildAdapterPosition(view) % spanCount == --spanCount) {//最后1列
        outRect.right = verticalSpace;
        outRect.left = verticalSpace / 2;
      } else {//中间的列
        outRect.right = verticalSpace / 2;
        outRect.left = verticalSpace / 2;
      }
      // Each item gets horizontalSpace above and below, so rows end up twice that apart.
      outRect.bottom = horizontalSpace;
      outRect.top = horizontalSpace;
    } else if (parent.getLayoutManager() instanceof FlowLayoutManager) {
      // Each flow item gets the same right and top gap, whatever its position.
      outRect.right = verticalSpace;
      outRect.top = horizontalSpace;
    }
  }
}
