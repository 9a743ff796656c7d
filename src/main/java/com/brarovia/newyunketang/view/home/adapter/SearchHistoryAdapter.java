/*
 * Shows search history entries in a list, binding each keyword into the name text of its item
 * layout.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;

import java.util.List;

/**
 * One chip per searched keyword.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryInfo, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchHistoryInfo> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryInfo item) {
        // convert runs for every bound row, including recycled ones, so the text is set each time.
        helper.setText(R.id.name, item.getSearchKeyWord());
    }
}
