/*
 * Shows a teacher's profile, with name, intro and a circular photo, from a parcelable intent
 * extra. Below the profile sit tabbed pages supplied by TeacherPager2Adapter for that teacher's
 * teacherId. initViews must run initTeacherInfo before initTab, because initTab reads teacherInfo.
 * Each tab header is a custom view built from tabNames. The selected tab shows bold text and a
 * visible indicator, and MyOnTabSelectedListener toggles these styles as the selection moves.
 */
package com.brarovia.newyunketang.view.home.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindArray
import butterknife.OnClick
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.view.home.adapter.TeacherPager2Adapter
import com.brarovia.newyunketang.view.home.dto.TeacherInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TeacherActivity : BaseActivity() {

    private lateinit var pager2Adapter: TeacherPager2Adapter
    private lateinit var teacherInfo: TeacherInfo

    override fun initViews() {
        ImmerseModeUtils.openStatusBarLightMode(this)
        // teacherInfo is assigned only when EXTRA_TEACHER_INFO is present, and initTab reads the
        // lateinit field, so the intent must carry that extra.
        initTeacherInfo()
        initTab()
    }

    @OnClick(R.id.back_press)
    fun onClick(v: View) {
        onBackPressed()
    }

    private fun initTeacherInfo() {
        intent.getParcelableExtra<TeacherInfo>(EXTRA_TEACHER_INFO)?.let {
            teacherInfo = it
            LogUtils.d("老师信息 $teacherInfo")
            findViewById<TextView>(R.id.teacher_name).text = teacherInfo.name
            findViewById<TextView>(R.id.intro).text = teacherInfo.intro
            // circleCrop crops the loaded picture to a circle before it goes into head_pic.
            GlideApp.with(this)
                    .load(teacherInfo.pic)
                    .circleCrop()
                    .into(findViewById<ImageView>(R.id.head_pic))
        }
    }

    /**
     * Indexed by tab position in getTabView, so the array needs at least as many entries as the
     * adapter has pages. It must be bound before initTab runs.
     */
    @BindArray(R.array.lesson_type_tab_name2)
    lateinit var tabNames: Array<String>

    private fun initTab() {
        pager2Adapter = TeacherPager2Adapter(this, teacherInfo.teacherId)
        findViewById<ViewPager2>(R.id.view_pager2).adapter = pager2Adapter
        // autoRefresh is true, so the mediator rebuilds the tabs through onConfigureTab when the
        // adapter's data changes. Position 0 is styled as selected at build time.
        TabLayoutMediator(findViewById(R.id.tab_layout), findViewById(R.id.view_pager2), true, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.customView = getTabView(position, position == 0)
            }
        }).attach()
        // Added after attach, so it handles later selection changes; the initial look of tab 0
        // comes from getTabView.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(MyOnTabSelectedListener())
    }

    @SuppressLint("InflateParams")
    private fun getTabView(tabId: Int, isSelected: Boolean): View {
        // The layout is inflated without a parent, so layout params from the XML root are not
        // applied; that is what the lint suppression covers.
        val tabView = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green2, null, false)
        tabView.findViewById<TextView>(R.id.tab_name).text = tabNames[tabId]
        if (isSelected) {
            tabView.findViewById<TextView>(R.id.tab_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabView.findViewById<ImageView>(R.id.tab_indicator).visibility = View.VISIBLE
        } else {
            tabView.findViewById<TextView>(R.id.tab_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabView.findViewById<ImageView>(R.id.tab_indicator).visibility = View.INVISIBLE
        }
        return tabView
    }

    /**
     * A nested class, so it holds no reference to the activity. It changes only the tab's own
     * custom view, and a null tab or custom view leaves it with nothing to do.
     */
    class MyOnTabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<ImageView>(R.id.tab_indicator)?.visibility = View.INVISIBLE
            tab?.customView?.findViewById<TextView>(R.id.tab_name)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<ImageView>(R.id.tab_indicator)?.visibility = View.VISIBLE
            tab?.customView?.findViewById<TextView>(R.id.tab_name)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

    }

    override fun initInjector() {

    }

    override fun attachLayoutRes(): Int = R.layout.activity_teacher

    companion object {
        /**
         * The intent key under which callers must put the TeacherInfo.
         */
        val EXTRA_TEACHER_INFO = "TeacherActivityEXTRA_TEACHER_INFO"
    }
}
