/*
 * Binds one teacher card and nests a two-column grid of that teacher's courses inside it. The
 * avatar loads circle-cropped, then the name and course count are set. Taps on click_view are
 * reported through the adapter's child-click listener. Each bind gives the inner RecyclerView a
 * new GridLayoutManager and a new SuperCustomTeacherLessonAdapter over courseList.
 */
package com.brarovia.newyunketang.view.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.widget.OnlyDrawEndItemDecoration

class SuperCustomTeacherAdapter(data: List<HomeCustomEntity2.TypeData.TypeDetailData>) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(
        R.layout.item_super_custom_teacher_detail,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null)
            return

        GlideApp.with(mContext).load(item.pic).circleCrop()
            .into(helper.getView(R.id.head_pic))
        helper.setText(R.id.name, item.name).setText(
            R.id.lesson_count,
            mContext.resources.getString(R.string.teacher_lesson_count_format, item.courseNumber)
        ).addOnClickListener(R.id.click_view)

        val view = helper.getView<RecyclerView>(R.id.teacher_lesson_recycler)
        view.layoutManager = GridLayoutManager(mContext, 2)
        // Holders are reused, so without this check every bind would add another spacing
        // decoration and the gaps would keep growing.
        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f)))
        }
        view.adapter = SuperCustomTeacherLessonAdapter(item.courseList)
    }
}
