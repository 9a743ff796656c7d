/*
 * Lists top-level lesson categories and marks one of them as selected. setSelectedPosition stores
 * an index and redraws every row. convert compares each row's adapter position with that index to
 * show selected_pic and set the row's selected state.
 */
package com.brarovia.newyunketang.view.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import java.util.List;

public class SearchMainAdapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts selected; an index outside the list selects no row.
     */
    private int selectedPosition = 0;

    public SearchMainAdapter(List<LessonCategoryEntity.LessonLV1> data) {
        super(R.layout.item_search_main, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonCategoryEntity.LessonLV1 item) {
        helper.setText(R.id.name, item.getTitle())
                .setVisible(R.id.selected_pic, selectedPosition == helper.getAdapterPosition())
                .itemView.setSelected(selectedPosition == helper.getAdapterPosition());
    }
}
