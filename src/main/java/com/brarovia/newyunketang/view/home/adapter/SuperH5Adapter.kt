/*
 * Binds an item card from TypeDetailData with a title, a cover, the current price and an optional
 * list price. The caller supplies the row layout. A cover that fails to load falls back to a
 * placeholder image.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.GlideApp

class SuperH5Adapter(layoutResId: Int) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null)
            return

        helper.setText(R.id.name, item.title)

        GlideApp.with(mContext).load(item.cover).error(R.mipmap.img_avatar05)
            .into(helper.getView(R.id.cover))

        // Only a price of exactly 0 shows the free label in green at 13sp with price_tag hidden.
        // Any other price is formatted in pink at 17sp with the tag shown. Because both branches
        // set every property, recycled rows don't show stale styling.
        if (item.price == 0f) {
            helper.setText(R.id.price, mContext.getString(R.string.free)).setGone(
                R.id.price_tag, false
            ).setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
            helper.itemView.findViewById<TextView>(R.id.price).setTextSize(13f)
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format_no_sign, item.price))
                .setGone(R.id.price_tag, true)
                .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
            helper.itemView.findViewById<TextView>(R.id.price).setTextSize(17f)
        }
        // A zero line_price hides the list price entirely; otherwise the list price is formatted,
        // shown and drawn with a strike-through.
        if (item.line_price == 0f) {
            helper.setGone(R.id.line_price, false)
        } else {
            helper.setText(R.id.line_price, mContext.getString(R.string.price_format_no_sign, item.line_price)).setGone(R.id.line_price, true)
            helper.itemView.findViewById<TextView>(R.id.line_price).paint.isAntiAlias = true
            helper.itemView.findViewById<TextView>(R.id.line_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG // 设置中划线并加清晰
        }
    }

}
