/*
 * Binds lesson entries in a grid or list shape chosen by showType. convert sets the title,
 * teacher, vip badge and cover for every row first. The grid branch then only resizes the cover,
 * and the list branch only sets the price views. Any other showType stops after the shared fields.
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

class SuperCustomMoneyLessonAdapter(
        private val showType: Int,
        layoutResId: Int, val count: Int = 2) :
        BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData,
                BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        item ?: return
        helper.setText(R.id.lesson_name, item.videoTitle)
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.teacherName))
                .setGone(R.id.vip, 1 == item.isVipFree)
        GlideApp.with(mContext)
                .load(item.cover)
                .error(R.mipmap.img_avatar05)
                .into(helper.getView<ImageView>(R.id.cover))
        when (showType) {
            HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType -> {
                val manager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                manager.defaultDisplay.getSize(point)
                // The column width is the screen width minus count*20+15 dp, divided by count. For
                // count 3 that margin is 75 dp, and the result is an integer pixel width.
                val widthNum = (point.x - DensityUtils.dp2px(count * 20F + 15F)) / count
                helper.getView<ImageView>(R.id.cover).layoutParams.width = widthNum
            }
            HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType -> {
                // A vPrice of exactly 0F shows the free text in green at 13 sp and hides
                // price_tag. Any other price shows the formatted number in pink at 17 sp with the
                // tag. Both paths set text, tag, colour and size, so recycled rows do not carry
                // over state.
                if (item.vPrice == 0F) {
                    helper.setText(R.id.price, mContext.getString(R.string.free))
                            .setGone(R.id.price_tag, false)
                            .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
                    helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
                } else {
                    helper.setText(R.id.price, mContext.getString(R.string.price_format_no_sign, item.vPrice))
                            .setGone(R.id.price_tag, true)
                            .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
                    helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
                }
            }
        }
    }
}
