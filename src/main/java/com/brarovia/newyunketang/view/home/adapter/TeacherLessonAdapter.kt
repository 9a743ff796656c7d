/*
 * Binds one lesson row on a teacher's page, where the lessonType property decides which fields the
 * row shows. Every row gets the teacher name, viewer count, cover and price. Recorded lessons then
 * show the viewer count. Live lessons show a tagged title with a start time, an ended label or the
 * state view. Class lessons show a lesson count. getTitle builds the tagged title as a span-styled
 * string, and lessonType must be assigned before the first bind because convert reads it for every
 * row.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan
import com.brarovia.video.utils.TimeUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class TeacherLessonAdapter : BaseQuickAdapter<TeacherLessonEntity.Data, BaseViewHolder>(
    R.layout.item_teacher_lesson
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var lessonType: LessonType
    private val LESSON_TYPE_PUBLIC = "公开课"
    private val LESSON_TYPE_SERIES = "系列课"
    /**
     * Pixel sizes are computed once, at construction: the tag text size from 10sp and the tag
     * padding from 5dp.
     */
    private val lessonTypeSize = DensityUtils.sp2px(10f)
    private val lessonTypePadding = DensityUtils.dp2px(5f)

    /**
     * Formats start times as month, day, hour and minute in the device's default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: TeacherLessonEntity.Data?) {
        if (item == null) {
            return
        }

        // Counts of 10000 or more are passed divided by 10000 as a float, so 15000 gives 1.5f;
        // smaller counts pass through as they are.
        helper.setText(
            R.id.teacher_name, mContext.getString(R.string.teacher_name_2_format, item.teacherName)
        ).setText(
            R.id.viewer_count,
            if (item.learn >= 10000) mContext.getString(
                R.string.many_view_count_format,
                item.learn / 10000.0f
            ) else mContext.getString(R.string.view_count_format, item.learn)
        )

        GlideApp.with(mContext).load(item.cover).error(R.mipmap.img_avatar05)
            .into(helper.getView(R.id.cover))

        // The comparison is exact. Only a price of exactly 0 shows the free label in green at 13sp
        // with price_tag hidden; every other price shows in pink at 17sp with the tag visible.
        if (item.vPrice == 0f) {
            helper.setText(R.id.price, mContext.getString(R.string.free)).setGone(
                R.id.price_tag, false
            ).setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
            helper.itemView.findViewById<TextView>(R.id.price).setTextSize(13f)
        } else {
            helper.setText(
                R.id.price, mContext.getString(R.string.price_format_no_sign, item.vPrice)
            ).setGone(R.id.price_tag, true)
                .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
            helper.itemView.findViewById<TextView>(R.id.price).setTextSize(17f)
        }

        when (lessonType) {
            LessonType.LESSON_TYPE_RECORD -> {
                // Recorded lessons show the plain title and the viewer count, and hide the lesson
                // time and state.
                helper.setText(R.id.lesson_name, item.videoTitle).setGone(R.id.viewer_count, true)
                    .setGone(R.id.lesson_time, false).setGone(R.id.lesson_time, false).setGone(
                        R.id.state, false
                    ).setText(R.id.viewer_count, getViewerCount(item))
            }
            LessonType.LESSON_TYPE_LIVE -> {
                val millis2String: String
                // A status of 2 shows the ended label instead of a time. Otherwise startTime is
                // treated as seconds and multiplied by 1000 for TimeUtils.millis2String.
                if (2 == item.status) {
                    millis2String = "已结束"
                } else {
                    val l = item.startTime * 1000
                    millis2String = mContext.getString(
                        R.string.start_play_format, TimeUtils.millis2String(l, DEFAULT_FORMAT)
                    )
                }

                // Status 1 hides the time and shows the state view; every other status shows the
                // time and hides the state.
                helper.setText(R.id.lesson_name, getTitle(item)).setGone(R.id.viewer_count, false)
                    .setGone(R.id.lesson_time, 1 != item.status).setGone(R.id.state, 1 == item.status)
                    .setGone(R.id.lesson_count, false).setText(R.id.lesson_time, millis2String)
            }
            LessonType.LESSON_TYPE_CLASS -> {
                // Class lessons show the plain title and courseNum formatted as a lesson count,
                // and hide the viewer count, time and state.
                helper.setText(R.id.lesson_name, item.videoTitle).setGone(R.id.viewer_count, false)
                    .setGone(R.id.lesson_time, false).setGone(R.id.state, false).setGone(
                        R.id.lesson_count, true
                    ).setText(
                        R.id.lesson_count,
                        mContext.getString(R.string.lesson_count_format, item.courseNum)
                    )
            }
            else -> {}
        }
    }

    /**
     * Uses the same threshold as the inline viewer-count text in convert: learn 9999 stays whole,
     * while 10000 becomes 1.0f.
     */
    private fun getViewerCount(item: TeacherLessonEntity.Data): String {
        return if (item.learn >= 10000) mContext.getString(
            R.string.many_view_count_format,
            item.learn / 10000.0f
        ) else mContext.getString(R.string.view_count_format, item.learn)
    }

    private fun getTitle(item: TeacherLessonEntity.Data): SpannableString {
        // A lessonType of 0 selects LESSON_TYPE_SERIES; any other value selects
        // LESSON_TYPE_PUBLIC.
        val type = if (item.lessonType == 0) LESSON_TYPE_SERIES else LESSON_TYPE_PUBLIC
        val spannable = SpannableString(type + item.videoTitle)
        // Both spans cover only the prefix, from 0 to type.length (3 characters for either label),
        // so the title after it keeps the view's own size and background. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops the styling from spreading to text inserted at either edge.
        spannable.setSpan(
            AbsoluteSizeSpan(lessonTypeSize),
            0,
            type.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RoundBackgroundColorSpan(
                mContext.resources.getColor(R.color.green_10),
                mContext.resources.getColor(R.color.text_green),
                0,
                lessonTypePadding
            ), 0, type.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
