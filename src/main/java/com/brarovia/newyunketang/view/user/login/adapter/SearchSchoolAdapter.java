/*
 * Binds each matching school to a row, showing its agency name in the school_name view of
 * item_search_school.
 */
package com.brarovia.newyunketang.view.user.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.SearchSchoolLikeNameEntity;

import java.util.List;

/**
 * School names that match the typed text, one per row.
 */
public class SearchSchoolAdapter extends BaseQuickAdapter<SearchSchoolLikeNameEntity.SchoolNameInfo, BaseViewHolder> {

    public SearchSchoolAdapter(List<SearchSchoolLikeNameEntity.SchoolNameInfo> data) {
        super(R.layout.item_search_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSchoolLikeNameEntity.SchoolNameInfo item) {
        // Only the agency name is shown; no other field of the school is used.
        helper.setText(R.id.school_name, item.getAgency_name());
    }
}
