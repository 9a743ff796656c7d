/*
 * Sets each RecyclerView item's offsets from one space value, using the item's adapter position
 * and the layout manager. In a grid, each gap is split between the two neighbouring columns, and
 * space is added above every row except the first. In a linear list, space is added before every
 * item except the first: on the left when the list is horizontal, on top otherwise.
 */
package com.brarovia.newyunketang.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space only between items, never before the first or after the last column/row. In a grid
 * the column gaps are shared out so that every column keeps the same width.
 */
public class OnlyDrawEndItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public OnlyDrawEndItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            int column = position % span;
            // With span 3 and space 30, columns 0, 1 and 2 get left/right offsets of 0/20, 10/10
            // and 20/0. Each column loses 20 in total, and each gap between two columns adds up to
            // 30.
            outRect.left = column * space / span;
            outRect.right = space - (column + 1) * space / span;
            if (position >= span) outRect.top = space;
        } else if (position > 0) {
            boolean horizontal = lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
            if (horizontal) outRect.left = space;
            else outRect.top = space;
        }
    }
}
