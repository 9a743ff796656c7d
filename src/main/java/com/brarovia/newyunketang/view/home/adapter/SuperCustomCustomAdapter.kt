/*
 * Binds custom-section lesson cards, and the fields shown depend on showType. Every row gets the
 * VIP marker, lesson count, name and cover. Grid rows add a view count and size the cover so count
 * columns share the screen width. Linear rows add the teacher and a price. Any other showType
 * stops after the common fields.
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

class SuperCustomCustomAdapter(val showType: Int, layoutResId: Int, val count: Int = 2) : BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) {
            return
        }

        // setVisible makes the VIP marker invisible, not gone, so it keeps its space when
        // isVipFree is not 1.
        helper.setVisible(R.id.vip, 1 == item.isVipFree)
                .setText(R.id.lesson_count, mContext.getString(R.string.contain_class_lesson_count_format, item.courseNum))
                .setText(R.id.lesson_name, item.videoTitle)

        GlideApp.with(mContext)
                .load(item.cover)
                .error(R.mipmap.img_avatar05)
                .into(helper.getView<ImageView>(R.id.cover))

        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            // At 10000 views or more, the count is divided by 10000 as a float, so 12345 passes
            // 1.2345 to many_view_count_format.
            helper.setText(R.id.viewer_count, if (item.learn >= 10000) mContext.getString(R.string.many_view_count_format, item.learn / 10000f) else mContext.getString(R.string.view_count_format, item.learn))

            val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(point)
            // split the screen width, minus the spacing, evenly across the columns
            val width = (point.x - DensityUtils.dp2px(15f + count * 20f)) / count
            // Integer division. On a 1080-px display where dp2px(55f) returns 165, each of two
            // columns gets 457 px.
            helper.getView<ImageView>(R.id.cover).layoutParams.width = width
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // Teacher text is set only in linear mode, so grid layouts never fill R.id.teacher.
            helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.teacherName))

            // Only an exact 0f is free: green free text at 13sp and no price_tag. Any other price
            // is formatted with price_format_no_sign in pink at 17sp with the tag shown.
            if (item.vPrice == 0f) {
                helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                        .setGone(R.id.price_tag, false)
                        .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
            } else {
                helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_format_no_sign, item.vPrice))
                        .setGone(R.id.price_tag, true)
                        .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
            }
        }
    }
}
