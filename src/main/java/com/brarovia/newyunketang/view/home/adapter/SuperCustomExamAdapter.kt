/*
 * Binds exam-bank cards for a home section, and showType decides the extra fields. Every row gets
 * the bank tag as its title, a student count, the VIP marker and the bank thumbnail. Grid rows
 * then size the cover so count columns share the screen width. Linear rows show the bank price.
 * Any other showType sets neither the width nor the price.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.view.home.enums.HomeSuperShowType

class SuperCustomExamAdapter(private val showType: Int, layoutResId: Int, val count: Int = 2) : BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) {
            return
        }

        // The title comes from bankTag and the cover from bankThumb, not from the lesson fields
        // the sibling adapters use.
        helper.setText(R.id.lesson_name, item.bankTag)
                .setText(R.id.study_count, mContext.getString(R.string.exam_study_count_format, item.studentCount))
                .setGone(R.id.vip, 1 == item.isVipFree)

        GlideApp.with(mContext)
                .load(item.bankThumb)
                .error(R.mipmap.img_avatar05)
                .into(helper.getView<ImageView>(R.id.cover))

        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(point)
            // split the screen width, minus the spacing, evenly across the columns
            val width = (point.x - DensityUtils.dp2px(15f + count * 20f)) / count
            // Integer division. For example, count 3 on a 1080-px display with dp2px(75f) at 225
            // gives (1080 - 225) / 3 = 285 px.
            helper.getView<ImageView>(R.id.cover).layoutParams.width = width
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // bankValue exactly 0f gives green free text at 13sp and hides price_tag. Any other
            // value is formatted with price_format_no_sign in pink at 17sp with the tag shown.
            if (item.bankValue == 0f) {
                helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                        .setGone(R.id.price_tag, false)
                        .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
            } else {
                helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_format_no_sign, item.bankValue))
                        .setGone(R.id.price_tag, true)
                        .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
            }
        }
    }
}
