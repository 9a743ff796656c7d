/*
 * Shows each category navigation item as a name plus an icon loaded by Glide.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.brarovia.newyunketang.utils.GlideApp

class SuperCustomMultiFunctionAdapter : BaseQuickAdapter<HighCustomInfo.CategoryNavigation,
        BaseViewHolder>(R.layout.item_super_custom_multi_function) {
    override fun convert(helper: BaseViewHolder, item: HighCustomInfo.CategoryNavigation?) {
        // Safe calls let a null item reach setText and Glide without an early return.
        helper.setText(R.id.name, item?.navName)
        GlideApp.with(mContext)
                .load(item?.defaultIcon)
                .into(helper.getView<ImageView>(R.id.pic))
    }
}
