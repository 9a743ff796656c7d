/*
 * Builds the home page's configurable section list, where each row is one section whose view type
 * picks its layout. convert fills the section title, sets the first section's top margin, and
 * hands the row to a per-type helper that sets up a nested RecyclerView or ViewPager2 with a fresh
 * child adapter fed from the section's data list. Grid-style sections use 4 or 2 columns depending
 * on the physical screen diagonal computed in isPad. Child clicks are not handled here; each
 * helper forwards them to the single OnSuperCustomItemClickListener along with the section type
 * and the section's whole list. needClearMargin and the listener are read only while binding or
 * clicking, so set them before rows are shown.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType
import com.brarovia.newyunketang.view.home.enums.HomeSuperShowType
import com.brarovia.newyunketang.widget.OnlyDrawEndItemDecoration
import com.youth.banner.transformer.CardPager2Transformer
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Multi-type adapter over MultiItemEntity. Only entries that are HomeCustomEntity2.TypeData are
 * drawn, and each entry's item type must match one of the types registered in init.
 */
class SuperCustomAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf<MultiItemEntity>()) {

    /**
     * Registers a layout for every known section type. Most share the generic layout with a title,
     * an optional "all" control and a nested recycler; only the school info banner and the teacher
     * carousel have layouts of their own. A type with no registration here has no layout to
     * inflate, so a new section type must be added before data of that type is submitted.
     */
    init {
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type,
            R.layout.item_super_custom_normal
        ) // 录播课
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type,
            R.layout.item_super_custom_normal
        ) // 公开课
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type,
            R.layout.item_super_custom_normal
        ) // 付费课
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type,
            R.layout.item_super_custom_normal
        ) // 直播课
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type,
            R.layout.item_super_custom_normal
        )// 班课
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_EXAM.type, R.layout.item_super_custom_normal)// 考试
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type,
            R.layout.item_super_custom_normal
        )// 资讯公告
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_QA.type, R.layout.item_super_custom_normal)// 视频问答
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type, R.layout.item_super_custom_normal)// 自定义课程列表
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_DANKE.type, R.layout.item_super_custom_normal)// ------------可以抽一个跳转h5的控件
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_ZHUANLAN.type, R.layout.item_super_custom_normal)
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_XUNLIANYIN.type, R.layout.item_super_custom_normal)
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_XIAOSHEQUN.type, R.layout.item_super_custom_normal)
        addItemType(HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type, R.layout.item_super_custom_normal)


        // These two layouts differ from the rest. School info has a text view instead of a
        // recycler, and teacher holds a ViewPager2, which is why their helpers below look up
        // different view ids.
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_SCHOOL_INFO.type,
            R.layout.item_super_custom_school_info
        )// 学校信息Banner
        addItemType(
            HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type,
            R.layout.item_super_custom_teacher
        )// 教师
    }

    /**
     * true:第一个栏目不设置间距
     * false:第一个栏目顶部间距为10dp
     */
    var needClearMargin = false

    /**
     * Binds one section row in a fixed order: title, then the first section's margin, then the
     * type-specific body, then the "all" control. Each step writes its view on every bind, so a
     * recycled holder doesn't keep values from the section it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {

        // Entries of any other MultiItemEntity type return here without being bound, so the
        // recycled view keeps whatever it last showed.
        if (item !is HomeCustomEntity2.TypeData) return
        val bean: HomeCustomEntity2.TypeData = item
        helper.setText(R.id.title, bean.secName)// 栏目名字

        // headerLayoutCount is the number of header views, so this position is the first section
        // row below them. With one header, position 0 is the header and position 1 gets this
        // margin rule.
        if (helper.adapterPosition == headerLayoutCount) {
            // 设置第一个栏目的margin
            val decorView =
                helper.getView<ConstraintLayout>(R.id.decor_view)
            val params: ViewGroup.MarginLayoutParams =
                decorView?.layoutParams as ViewGroup.MarginLayoutParams
            // When needClearMargin is true the first section gets a zero top margin; otherwise it
            // gets 10dp converted to pixels through DensityUtils, which is 30px on a density-3
            // screen.
            if (needClearMargin) {
                params.setMargins(0, 0, 0, 0)
            } else {
                params.setMargins(0, DensityUtils.dp2px(10f), 0, 0)
            }
            // Assigning layoutParams back is what makes the view request a new layout; changing
            // the params object alone is only applied once some other layout pass happens.
            decorView.layoutParams = params
        }


        // ----------------------------- 填充正文
        when (helper.itemViewType) {
            // Dispatch uses the holder's view type, which is the value registered in init. The
            // lesson, exam, school info, information, teacher, QA and custom types each have their
            // own helper, while the five entrance types below share convertH5List.
            HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type -> { // 录播课
                convertRecordLesson(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type -> {
                convertPublicLesson(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type -> {
                convertMoneyLesson(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type -> {
                convertLiveLesson(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type -> {
                convertClassLesson(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_EXAM.type -> {
                convertExam(helper, bean)
            }

            HomeSuperCustomType.CUSTOM_TYPE_SCHOOL_INFO.type -> {
                convertSchoolInfo(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type -> {
                convertInformation(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type -> {
                convertTeacher(helper, bean)
            }

            HomeSuperCustomType.CUSTOM_TYPE_QA.type -> {
                convertQA(helper, bean)
            }

            HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type -> { // 自定义
                convertCustom(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_DANKE.type -> { // 入口-党课
                convertH5List(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_ZHUANLAN.type -> {// 入口-专栏
                convertH5List(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_XUNLIANYIN.type -> {// 入口-训练营
                convertH5List(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_XIAOSHEQUN.type -> {// 入口-小社群
                convertH5List(helper, bean)
            }
            HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type -> {// 入口-实物商品
                convertH5List(helper, bean)
            }
            else -> {
                // Any view type not matched above is drawn as a plain H5 link list.
                convertH5List(helper, bean)
            }
        }

        // 全部
        if (helper.getView<View>(R.id.all) != null) {
            // The click on "all" is registered only when show_view_all is 1. It goes to the outer
            // adapter's item-child click listener, not to OnSuperCustomItemClickListener.
            if (bean.show_view_all == 1) {
                helper.addOnClickListener(R.id.all)
            }
            // Visibility is set on every bind, including the hidden case, so a recycled row that
            // showed "all" for an earlier section hides it again.
            helper.setVisible(R.id.all, bean.show_view_all == 1)
        }
    }


    /**
     * 录播课
     */
    private fun convertRecordLesson(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // The helper picks grid or linear from showType, builds a new child adapter with the
        // matching layout, gives it the section's data and forwards child clicks. Any showType
        // other than the grid value falls into the linear branch.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        var adapter: SuperCustomRecordLessonAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            // The span is 4 on screens whose diagonal is at least 7 inches and 2 otherwise, and
            // the same value is passed to the child adapter's constructor.
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomRecordLessonAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_grid, span
            )
            // Decorations pile up on a RecyclerView, and this holder is rebound many times. Adding
            // one only when none exist keeps the 7.5dp spacing from stacking on each bind.
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter = SuperCustomRecordLessonAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_linear
            )
        }
        // A new child adapter is created and attached on every bind, so nothing from the previous
        // section's adapter carries over to the new section.
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        // The callback receives the section's itemType and its whole data list rather than the
        // tapped element, so the receiver must index the list with position.
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * Estimates the physical diagonal in inches by dividing the pixel width and height by the
     * per-axis dpi, then squaring, summing and taking the root. For example, 1080x1920 at 400 dpi
     * gives 2.7 and 4.8 inches and sqrt(7.29+23.04) ≈ 5.5, so a phone; 1600x2560 at 320 dpi gives
     * 5 and 8 inches and sqrt(89) ≈ 9.4, so a pad. It is recomputed on every grid bind.
     */
    private fun isPad(): Boolean {
        var isPad = false
        val manager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0).toFloat()
        val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0).toFloat()
        // 屏幕尺寸
        val screenInches = sqrt((x + y).toDouble()).toFloat()
        // 大于等于7英寸则为Pad
        if (screenInches >= 7.0) {
            isPad = true
        }
        return isPad
    }

    /**
     * 公开课
     */
    private fun convertPublicLesson(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Follows the same grid or linear flow as the recorded lesson helper, using the public
        // lesson layouts and its own child adapter type.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        var adapter: SuperCustomPublicLessonAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomPublicLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_grid, span
            )
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter = SuperCustomPublicLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_linear
            )
        }
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }

    /**
     * 付费课
     */
    private fun convertMoneyLesson(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Paid lessons follow the same flow. The grid branch reuses the public lesson grid layout,
        // while the linear branch has a paid lesson layout of its own.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        var adapter: SuperCustomMoneyLessonAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomMoneyLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_grid, span
            )
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter = SuperCustomMoneyLessonAdapter(
                item.showType,
                R.layout.item_super_custom_money_lesson_linear
            )
        }
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }

    /**
     * 直播课
     */
    private fun convertLiveLesson(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Live lessons follow the same flow and use the public lesson layouts in both branches,
        // with SuperCustomLiveLessonAdapter doing the binding.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        var adapter: SuperCustomLiveLessonAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomLiveLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_grid, span
            )
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter = SuperCustomLiveLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_linear
            )
        }
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }

    /**
     * 班课
     */
    private fun convertClassLesson(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Class lessons follow the same flow with their own grid and linear layouts.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        var adapter: SuperCustomClassLessonAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomClassLessonAdapter(
                item.showType,
                R.layout.item_super_custom_class_lesson_grid, span
            )
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter = SuperCustomClassLessonAdapter(
                item.showType,
                R.layout.item_super_custom_class_lesson_linear
            )
        }
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }


    /**
     * 考试
     */
    private fun convertExam(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Exams follow the same flow with their own grid and linear layouts. Clicks carry the exam
        // section's itemType so the receiver can tell them apart from lessons.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        var adapter: SuperCustomExamAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomExamAdapter(
                item.showType,
                R.layout.item_super_custom_exam_grid, span
            )
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter =
                SuperCustomExamAdapter(item.showType, R.layout.item_super_custom_exam_linear)
        }
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }

    /**
     * 学校信息Banner
     */
    private fun convertSchoolInfo(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // School info shows only the section's instruction text. Its data list is not read and no
        // click is forwarded, so this row never reaches the listener.
        helper.setText(R.id.school_info, item.instruction)

    }


    /**
     * 资讯公告
     */
    private fun convertInformation(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Information sections are always linear, whatever their showType. The data list goes to
        // the adapter's constructor instead of through setNewData.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        val adapter = SuperCustomInformationAdapter(item.data)
        recycler.adapter = adapter

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })

    }

    /**
     * 教师
     */
    private fun convertTeacher(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Teachers are paged horizontally in a ViewPager2 rather than listed. The adapter is built
        // from the section's data list and replaced on every bind, like the list helpers.
        val recycler = helper.getView<ViewPager2>(R.id.view_pager2)
        val adapter = SuperCustomTeacherAdapter(item.data)

        recycler.adapter = adapter
        recycler.offscreenPageLimit = 3//当前页两侧各预加载3页
        recycler.setPageTransformer(
            CardPager2Transformer(
                DensityUtils.dp2px(35f),
                DensityUtils.dp2px(-20f)
            )
        )
        // Unlike the other sections, forwarding here hangs off child clicks. Only views inside a
        // teacher page that the child adapter registers for child clicks reach the listener;
        // tapping elsewhere on the card forwards nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 视频问答
     */
    private fun convertQA(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {
        // Video QA sections work like information sections: always linear, with the data passed
        // through the constructor, and showType is ignored.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        val adapter = SuperCustomQAAdapter(item.data)
        recycler.adapter = adapter

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }

    /**
     * 自定义课程列表
     */
    private fun convertCustom(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {

        // Custom course lists follow the grid or linear flow while borrowing the recorded lesson
        // layouts. Clicks go to clickCustomLessonItem, which also receives the section's
        // courseSourceType.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        var adapter: SuperCustomCustomAdapter? = null
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val span = if (isPad()) {
                4
            } else {
                2
            }
            recycler.layoutManager = GridLayoutManager(mContext, span)
            adapter = SuperCustomCustomAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_grid, span
            )
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f))) //设置item之间的间隔
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(mContext)
            adapter = SuperCustomCustomAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_linear
            )
        }
        recycler.adapter = adapter
        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickCustomLessonItem(
                item.itemType, item.data, position,
                item.courseSourceType
            )
        })
    }


    /**
     * h5 列表
     */
    private fun convertH5List(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData) {

        // Always linear with a single layout, whatever the showType. This helper serves all five
        // entrance types and any unmatched view type, so a layout change here affects all of them.
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        val adapter = SuperH5Adapter(R.layout.item_super_h5_linear)
        recycler.adapter = adapter

        adapter.setNewData(item.data)

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        })
    }


    /**
     * One listener is shared by every helper. Until the setter is called it is null and every
     * forwarded click is dropped. The click lambdas read this field at click time, so a listener
     * set after rows are bound still receives their clicks.
     */
    private var onSuperCustomItemClickListener: OnSuperCustomItemClickListener? = null
    fun setOnSuperCustomItemClickListener(onSuperCustomItemClickListener: OnSuperCustomItemClickListener) {
        this.onSuperCustomItemClickListener = onSuperCustomItemClickListener
    }

    /**
     * Both callbacks get the section's item type, its full detail list and the tapped index. The
     * second is called only from custom course lists and adds the section's courseSourceType.
     */
    interface OnSuperCustomItemClickListener {

        /**
         * 点击了 item
         */
        fun clickItem(
            itemViewType: Int,
            data: MutableList<HomeCustomEntity2.TypeData.TypeDetailData>,
            position: Int
        )


        /**
         * 点击了 自定义课程item
         */
        fun clickCustomLessonItem(
            itemViewType: Int,
            data: MutableList<HomeCustomEntity2.TypeData.TypeDetailData>,
            position: Int,
            courseSourceType: String
        )
    }
}
