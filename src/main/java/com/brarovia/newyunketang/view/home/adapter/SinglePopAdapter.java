/*
 * Shows a list of strings as single-choice rows, marking the row at the stored position as
 * selected.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;

import java.util.List;

public class SinglePopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position;
    public SinglePopAdapter(List<String> data) {
        super(R.layout.item_sigle_pop, data);
    }
    /**
     * Stores the choice and redraws every row so the old row loses the selected state and the new
     * one gains it; position starts at 0, so the first row is selected before any call.
     */
    public void selectPosition(int position){
        this.position=position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        helper.itemView.setSelected(position==helper.getAdapterPosition());
    }
}
