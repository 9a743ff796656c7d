/*
 * Lists first-level categories by title in a popup, highlighting the row whose adapter position
 * equals the stored selection.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import java.util.List;

public class TriPopLV1Adapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1, BaseViewHolder> {
    private int position;
    public TriPopLV1Adapter(List<LessonCategoryEntity.LessonLV1> data) {
        super(R.layout.item_tri_pop_lv1, data);
    }

    /**
     * Saves the index and redraws all rows so only the matching row keeps the selected state; it
     * starts at 0, so the first row is highlighted until a choice is made.
     */
    public void selectPosition(int position){
        this.position=position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1 item) {
        helper.setText(R.id.name,item.getTitle());
        // The selection is matched by position rather than by item, so changing the data order
        // moves the highlight to whichever item now sits at that index.
        helper.itemView.setSelected(helper.getAdapterPosition()==position);
    }
}
