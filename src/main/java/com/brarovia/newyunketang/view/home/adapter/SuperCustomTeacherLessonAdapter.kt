/*
 * Binds one course cell of a teacher's nested grid, setting its cover, its title and a width sized
 * for two columns.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.ScreenUtils

class SuperCustomTeacherLessonAdapter(data: List<HomeCustomEntity2.TypeData.TypeDetailData.Course>?) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData.Course, BaseViewHolder>(
        R.layout.item_super_custom_teacher_lesson,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData.Course?
    ) {
        if (item == null) return

        // The width is the screen width less 115dp, halved. On a 1080px screen at density 3 that
        // is (1080 - 345) / 2 = 367px, with any remainder dropped.
        val i = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(115f)) / 2
        (helper.getView<ImageView>(R.id.cover)).layoutParams.width = i

        GlideApp.with(mContext).load(item.cover).into(helper.getView(R.id.cover))
        helper.setText(R.id.lesson_name, item.videoTitle)
    }
}
