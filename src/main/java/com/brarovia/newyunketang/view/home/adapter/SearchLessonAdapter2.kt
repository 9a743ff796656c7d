/*
 * Binds search results as lesson cards, and the LessonType given at construction decides which
 * fields apply. Every row loads the cover, teacher and VIP marker first. Class rows then add a
 * lesson count. Live rows add a tagged title plus a start time or live state. Record rows add a
 * price and a view count. getTitle serves only the live branch and setPrice only the record
 * branch; other lesson types stop after the common fields.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.model.dto.SearchLessonInfo
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan
import com.brarovia.video.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Locale

class SearchLessonAdapter2(layoutResId: Int, val lessonType: LessonType) : BaseQuickAdapter<SearchLessonInfo, BaseViewHolder>(layoutResId) {

    /**
     * Tag text that getTitle puts in front of live titles. lesson_type 0 picks the series tag and
     * any other value picks the public one.
     */
    private val LESSON_TYPE_PUBLIC: String = "公开课"
    private val LESSON_TYPE_SERIES: String = "系列课"
    /**
     * Pixel values converted once from sp and dp when the adapter is built, then reused by every
     * getTitle call.
     */
    private val lessonTypeSize: Int = DensityUtils.sp2px(10f)
    private val lessonTypePadding: Int = DensityUtils.dp2px(5f)
    /**
     * Month, day and time followed by fixed literal text. Used only for live start times.
     */
    private val DEFAULT_FORMAT = SimpleDateFormat("MM月dd日 HH:mm 开播", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: SearchLessonInfo?) {
        if (item == null) {
            return
        }

        GlideApp.with(mContext)
                .load(item.cover)
                .error(R.mipmap.img_avatar05)
                .into(helper.getView<ImageView>(R.id.cover))

        helper.setText(R.id.teacher, item.teacherName)
                .setGone(R.id.vip,  item.is_vip_free != null && 1 == item.is_vip_free)

        when (lessonType) {
            LessonType.LESSON_TYPE_CLASS -> {
                helper.setText(R.id.lesson_name, item.video_title)
                        .setText(R.id.lesson_count, mContext.getString(R.string.contain_class_lesson_count_format, item.courseNum))
            }
            LessonType.LESSON_TYPE_LIVE -> {
                // startTime is in seconds and becomes milliseconds for formatting.
                val time: String = TimeUtils.millis2String(item.startTime * 1000, DEFAULT_FORMAT)
                // Status 2 replaces the time with the ended text. Status 1 makes lesson_time
                // invisible (it still keeps its space) and shows the state view. A null or any
                // other status shows the formatted start time and hides the state view.
                val liveTime: String = if (item.status != null && 2 == item.status) "已结束" else time
                helper.setText(R.id.lesson_name, getTitle(item))
                        .setText(R.id.lesson_time, liveTime)
                        .setVisible(R.id.lesson_time, item.status == null || 1 != item.status)
                        .setVisible(R.id.state, item.status != null && 1 == item.status)
            }
            LessonType.LESSON_TYPE_RECORD -> {
                setPrice(helper, item)
                helper.setText(R.id.lesson_name, item.video_title)
                        .setText(R.id.viewer_count, if (item.learn >= 10000) mContext.getString(R.string.many_view_count_format, item.learn / 10000f) else mContext.getString(R.string.view_count_format, item.learn))
            }
            else -> {
            }
        }
    }

    /**
     * Both branches set the text, colour, size and tag, so a recycled holder keeps nothing from
     * its last item.
     */
    private fun setPrice(helper: BaseViewHolder, item: SearchLessonInfo) {
        val price = helper.getView<TextView>(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price)
        // Only an exact 0f counts as free. It gets green free text at 13sp and no price_tag. Any
        // other value gets the float's toString in pink at 16sp, so 10 shows as "10.0".
        if (item.v_price == 0f) {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.resources.getColor(R.color.text_green))
            price.textSize = 13f
        } else {
            helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, item.v_price.toString())
                    .setGone(R.id.price_tag, true)
                    .setTextColor(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.resources.getColor(R.color.text_pink))
            price.textSize = 16f
        }
    }

    /**
     * Prepends the tag to the title. Both spans cover only the range from 0 to tag.length, so for
     * a three-character tag just characters 0–2 are shrunk and drawn on the rounded background.
     */
    private fun getTitle(item: SearchLessonInfo): SpannableString {
        val tag: String = if (item.lesson_type == 0) LESSON_TYPE_SERIES else LESSON_TYPE_PUBLIC
        val spannableString = SpannableString(tag + item.video_title)
                .apply {
            setSpan(AbsoluteSizeSpan(lessonTypeSize), 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RoundBackgroundColorSpan(
                    mContext.resources.getColor(R.color.green_10),
                    mContext.resources.getColor(R.color.text_green),
                    0,
                    lessonTypePadding),
                    0,
                    tag.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
