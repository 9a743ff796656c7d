/*
 * Binds each information entry to one fixed row layout. Each row gets a Glide-loaded cover with a
 * fallback image, a read count formatted through reading_format, a date and the title.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.video.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class SuperCustomInformationAdapter(data: MutableList<HomeCustomEntity2.TypeData.TypeDetailData>)
    : BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(R.layout.item_super_custom_information, data) {
    /**
     * One date format is built per adapter and reused for every row, not rebuilt in each convert
     * call.
     */
    private val DEFAULT_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        item ?: return
        GlideApp.with(mContext)
                .load(item.cover)
                .error(R.mipmap.img_avatar05)
                .into(helper.getView<ImageView>(R.id.cover))
        helper.setText(R.id.viewer_count, mContext.resources.getString(R.string.reading_format, item.count))
                .setText(R.id.time, TimeUtils.millis2String(item.ctime * 1000, DEFAULT_FORMAT))
                .setText(R.id.information_name, item.infoTitle)
    }
}
