/*
 * Binds course cards for a home-page section whose layout is chosen by showType, filling each row
 * from one TypeDetailData. Every card gets the VIP badge, title and cover. Grid cards then add a
 * viewer count and a cover width computed from the screen. Linear cards add the teacher line and a
 * free-or-priced tag. Any other showType value leaves only the shared fields set.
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

/**
 * count is the number of grid columns that share the screen width; it is a var, so a new value
 * applies from the next bind.
 */
class SuperCustomRecordLessonAdapter(
    private val showType: Int, layoutResId: Int, var count: Int = 2
) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(
        layoutResId
    ) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) return
        // The VIP badge shows only when isVipFree equals 1; any other value hides it.
        helper.setVisible(R.id.vip, 1 == item.isVipFree).setText(R.id.lesson_name, item.videoTitle)

        GlideApp.with(mContext).load(item.cover).error(R.mipmap.img_avatar05)
            .into(helper.getView(R.id.cover))
        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            // Counts of 10000 or more are passed divided by 10000 as a float, so learn 25000 gives
            // 2.5f to many_view_count_format; smaller counts go to view_count_format unchanged.
            helper.setText(
                R.id.viewer_count,
                if (item.learn >= 10000) mContext.getString(
                    R.string.many_view_count_format,
                    item.learn / 10000.0f
                ) else mContext.getString(R.string.view_count_format, item.learn)
            )

            val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            wm.defaultDisplay.getSize(point)
            // Cover width is the screen width minus 20dp per column plus 15dp, split evenly. With
            // count 2 on a 1080px screen at density 3, (1080 - 165) / 2 gives 457px, and integer
            // division drops any remainder.
            val i =
                (point.x - DensityUtils.dp2px(count * 20f + 15f)) / count
            (helper.getView<ImageView>(R.id.cover)).layoutParams.width = i
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            helper.setText(
                R.id.teacher,
                mContext.getString(R.string.teacher_name_2_format, item.teacherName)
            )

            // Both branches set text, tag visibility, color and size, so a recycled row never
            // keeps the other branch's styling. The comparison is exact, so only a price of
            // exactly 0 reads as free. setTextSize without a unit uses sp.
            if (item.vPrice == 0f) {
                helper.setText(R.id.price, mContext.getString(R.string.free)).setGone(
                    R.id.price_tag, false
                ).setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).setTextSize(13f)
            } else {
                helper.setText(
                    R.id.price,
                    mContext.getString(R.string.price_format_no_sign, item.vPrice)
                ).setGone(R.id.price_tag, true).setTextColor(
                    R.id.price, mContext.resources.getColor(R.color.text_pink)
                )
                helper.itemView.findViewById<TextView>(R.id.price).setTextSize(17f)
            }
        }
    }

}
