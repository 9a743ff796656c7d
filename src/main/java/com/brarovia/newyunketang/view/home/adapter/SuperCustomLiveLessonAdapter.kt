/*
 * Binds lesson entries in one of two shapes, chosen by showType. The grid shape sizes the cover
 * from the screen width and the column count. The list shape shows a start time or live state, a
 * price, and a title led by a styled lesson-type label. convert first sets the teacher, vip badge
 * and cover, which both shapes share, and then branches. A showType that matches neither constant
 * leaves only those shared views set. getTitle builds the labelled title from lessonType and the
 * label size, padding and colour values.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.content.Context
import android.graphics.Point
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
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
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan
import com.brarovia.video.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class SuperCustomLiveLessonAdapter(
        private val showType: Int,
        layoutResId: Int,
        val count: Int = 2) :
        BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData,
                BaseViewHolder>(layoutResId) {
    /**
     * These are the label prefixes getTitle puts ahead of the title; the chosen prefix's length
     * bounds the styled span.
     */
    private val LESSON_TYPE_PUBLIC = "公开课"
    private val LESSON_TYPE_SERIES = "系列课"

    /**
     * The prefix text size and the horizontal padding passed to RoundBackgroundColorSpan are
     * computed once per adapter.
     */
    private val lessonTypeSize = DensityUtils.sp2px(10f)
    private val lessonTypePadding = DensityUtils.dp2px(5f)

    private val DEFAULT_FORMAT = SimpleDateFormat("MM月dd日 HH:mm",
            Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        item ?: return
        // setGone shows the vip view only when isVipFree is 1 and removes it from layout for any
        // other value.
        helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.teacherName))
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
                // The screen width, minus count*20+15 dp of margins, is split evenly over count
                // columns. With a 1080 px screen, count 2 and dp2px giving 165 px for 55 dp, each
                // cover is (1080-165)/2 = 457 px. Integer division drops the remainder, and count
                // must be non-zero.
                val widthNum = (point.x - DensityUtils.dp2px(count * 20F + 15F)) / count
                helper.getView<ImageView>(R.id.cover).layoutParams.width = widthNum
                helper.setText(R.id.lesson_name, item.videoTitle)
            }
            HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType -> {
                // startTime is taken as seconds and scaled to milliseconds for TimeUtils.
                val startTime = item.startTime * 1000
                // A status of 2 shows the fixed literal. Any other status shows the start time in
                // DEFAULT_FORMAT inside start_play_format.
                val text = if (2 == item.status) {
                    "已结束"
                } else {
                    mContext.getString(R.string.start_play_format, TimeUtils.millis2String(startTime, DEFAULT_FORMAT))
                }
                // With status 1 the time text becomes invisible and the state view appears.
                // setVisible uses INVISIBLE, so both views keep their space.
                helper.setText(R.id.lesson_time, text)
                        .setVisible(R.id.lesson_time, 1 != item.status)
                        .setVisible(R.id.state, 1 == item.status)
                        .setText(R.id.lesson_name, getTitle(item))
                // Only an exact 0F counts as free: the price shows the free text in green at 13
                // sp, with price_tag removed. Any other value shows the number in pink at 17 sp,
                // with the tag. Both paths set the same four properties, so a recycled row keeps
                // none of the other path's look.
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

    /**
     * The title gets the series label when lessonType is 0 and the public label for any other
     * value. Only that prefix is then styled.
     */
    private fun getTitle(item: HomeCustomEntity2.TypeData.TypeDetailData):
            SpannableString {
        val lessonType = if (item.lessonType == 0) {
            LESSON_TYPE_SERIES
        } else {
            LESSON_TYPE_PUBLIC
        }
        val string = SpannableString(lessonType + item.videoTitle)
        // Both spans cover indices from 0 up to the prefix length, with exclusive bounds. A
        // three-character prefix styles indices 0 to 2, and the title from index 3 stays plain.
        string.setSpan(AbsoluteSizeSpan(lessonTypeSize), 0, lessonType.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(RoundBackgroundColorSpan(mContext.resources.getColor(R.color.green_10),
                mContext.resources.getColor(R.color.text_green), 0, lessonTypePadding),
                0, lessonType.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }
}
