/*
 * Drives a home tab laid out from the logged-in user's school settings: a header with a banner and
 * a category grid, a paged list of content sections, and a footer logo. The settings come from the
 * locally stored HighCustomInfo. Three injected presenters fetch banners, section pages and
 * single-lesson details, and they answer through showLoadBanner, showSuperCustomInfo with
 * loadSuperCustomInfoComplete, and showLoadLessonInfo. Clicks on sections, items, grid cells and
 * banners are routed by type codes to lesson detail, search, web pages, other activities or
 * another main tab. initInjector must run before initViews, because initViews starts presenter
 * calls at once.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.base.BaseWebActivity
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.injector.components.DaggerSuperCustomComponent
import com.brarovia.newyunketang.injector.modules.LessonInfoModule
import com.brarovia.newyunketang.injector.modules.LoadBannerModule
import com.brarovia.newyunketang.injector.modules.SuperCustomModule
import com.brarovia.newyunketang.local.dao.HighCustomDao
import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.brarovia.newyunketang.model.entity.BannerEntity
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.model.entity.LessonInfoEntity
import com.brarovia.newyunketang.presenter.LessonInfoContract
import com.brarovia.newyunketang.presenter.LessonInfoPresenter
import com.brarovia.newyunketang.presenter.LoadBannerContract
import com.brarovia.newyunketang.presenter.LoadBannerPresenter
import com.brarovia.newyunketang.presenter.SuperCustomInfoContract
import com.brarovia.newyunketang.presenter.SuperCustomInfoPresenter
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.GlideRoundImageLoader
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity
import com.brarovia.newyunketang.view.home.activity.MainActivity
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity
import com.brarovia.newyunketang.view.home.activity.TeacherActivity
import com.brarovia.newyunketang.view.home.adapter.SuperCustomAdapter
import com.brarovia.newyunketang.view.home.adapter.SuperCustomMultiFunctionAdapter
import com.brarovia.newyunketang.view.home.dto.TeacherInfo
import com.brarovia.newyunketang.view.home.enums.HomeMultiFunType
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType
import com.brarovia.newyunketang.view.home.vm.HomeMockClickViewModel
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity
import com.brarovia.newyunketang.view.manage.activity.CouponActivity
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

import javax.inject.Inject

import pub.devrel.easypermissions.EasyPermissions

class SuperCustomFragment : BaseFragment(),
                            LoadBannerContract.View,
                            SuperCustomInfoContract.View,
                            LessonInfoContract.View,
                            EasyPermissions.PermissionCallbacks {
    /**
     * Presenters are created by the Dagger component in initInjector with this fragment as their
     * view, so they must not be touched before initInjector has run.
     */
    @Inject
    lateinit var loadBannerPresenter: LoadBannerPresenter
    @Inject
    lateinit var superCustomInfoPresenter: SuperCustomInfoPresenter
    @Inject
    lateinit var lessonInfoPresenter: LessonInfoPresenter
    /**
     * Owns the main list data; its header and footer views are set once in initRecycler, and
     * pauseBanner, startBanner and initBanner find the banner through that header.
     */
    private val superCustomAdapter = SuperCustomAdapter()
    /**
     * Holds the banners from the last successful response; initBanner binds it to the banner view,
     * and banner clicks index into it by position.
     */
    private val bannerInfos = ArrayList<BannerEntity.BannerInfo>()
    /**
     * Highest section page loaded so far, starting at 1; reset by refresh and raised only when a
     * load-more page arrives with data.
     */
    private var page = 1
    /**
     * Set in initViews before initRecycler, which reads displaysettings at once, and read again by
     * clickHomeItemAll for the bottom navigation ids.
     */
    private lateinit var highCustomInfo: HighCustomInfo
    private lateinit var homeMockClickViewModel: HomeMockClickViewModel

    override fun attachLayoutRes(): Int = R.layout.fragment_super_custom

    /**
     * Builds the component that injects the three presenters, passing this fragment as the view
     * for each module and sharing the app-wide network component.
     */
    override fun initInjector() {
        DaggerSuperCustomComponent.builder()
            .loadBannerModule(LoadBannerModule(this))
            .superCustomModule(SuperCustomModule(this))
            .lessonInfoModule(LessonInfoModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build().inject(this)

        // Scoped to the activity, so posts to mockClickData reach anything else that gets this
        // ViewModel from the same activity.
        homeMockClickViewModel = ViewModelProvider(requireActivity()).get(HomeMockClickViewModel::class.java)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // School id keys the stored custom settings; the header grid and the footer look them up
        // again with the same id.
        val schoolId = UserManager.getInstance().loginUser.aboutSchoolId
        highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(schoolId)

        // initRecycler must come before the loads below, because the banner and list callbacks
        // write into the adapter's header and data.
        initRecycler()

        loadBanner()
        loadBanner()
        loadData(true)
    }

    private fun initRecycler() {
        // Inflated without a parent and handed to the adapter as header; the banner, indicator and
        // category grid live inside this view.
        val column2TabLayout = LayoutInflater.from(context).inflate(R.layout.header_super_custom, null, false)
        val footerView = LayoutInflater.from(context).inflate(R.layout.footer_super_custom, null, false)
        superCustomAdapter.setHeaderView(column2TabLayout)
        superCustomAdapter.setFooterView(footerView)
        superCustomAdapter.setEnableLoadMore(true)
        // Tells the adapter the category grid is off; the flag is true only for 0, while
        // initHeaderMultiFunction shows the grid only for 1.
        superCustomAdapter.needClearMargin = highCustomInfo.displaysettings.isShowCategoryNav == 0

        val multiRecycler = column2TabLayout.findViewById<RecyclerView>(R.id.multi_function_recycler)
        initHeaderMultiFunction(multiRecycler)
        initFooter(footerView)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = superCustomAdapter
        // Only the "all" button of a section is handled; the row at position is cast to a section
        // (TypeData), so other row kinds would fail the cast here.
        superCustomAdapter.setOnItemChildClickListener { adapter, view, position ->
            val typeData = superCustomAdapter.data[position] as HomeCustomEntity2.TypeData
            when (view?.id) {
                R.id.all -> {
                    LogUtils.d("点了一下全部 ${typeData.typeId} ${typeData.secName}")
                    clickHomeItemAll(typeData)
                }
            }
        }
        // Item taps inside a section report the section's view type plus the section's item list
        // and index; the listener picks the item from that list.
        superCustomAdapter.setOnSuperCustomItemClickListener(object : SuperCustomAdapter.OnSuperCustomItemClickListener {
            override fun clickItem(
                itemViewType: Int,
                data: MutableList<HomeCustomEntity2.TypeData.TypeDetailData>,
                position: Int
            ){
                LogUtils.d("点了一下老师2 $position")
                clickHomeItem(itemViewType, data[position])
            }
            // Custom sections carry their own source type, so the lesson type comes from
            // courseSourceType instead of the view type.
            override fun clickCustomLessonItem(
                itemViewType: Int,
                data: MutableList<HomeCustomEntity2.TypeData.TypeDetailData>,
                position: Int,
                courseSourceType: String
            ){
                // Cover is passed twice, filling both the cover slot and the last slot of
                // BaseLessonInfo.
                val lessonInfo = BaseLessonInfo(
                    data[position].id.toLong(),
                    data[position].videoTitle,
                    data[position].cover,
                    data[position].vPrice,
                    data[position].concessionalPrice,
                    data[position].isVipFree,
                    data[position].teacherName,
                    data[position].isBest,
                    data[position].auth,
                    data[position].cover
                )
                // Source code maps C to class, L to live and V to record; any other value, such as
                // an empty string, falls back to record.
                when(courseSourceType){
                    "C"  -> goLessonDetail(LessonType.LESSON_TYPE_CLASS, lessonInfo)
                    "L"  -> goLessonDetail(LessonType.LESSON_TYPE_LIVE, lessonInfo)
                    "V"  -> goLessonDetail(LessonType.LESSON_TYPE_RECORD, lessonInfo)
                    else -> goLessonDetail(LessonType.LESSON_TYPE_RECORD, lessonInfo)
                }
            }
        })
        // Fires when the list scrolls near the end; loadData(false) then asks for page + 1.
        superCustomAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadData(false)
        }, requireView().findViewById<RecyclerView>(R.id.recycler))

        // Pull-to-refresh reloads banners and resets the list to page 1;
        // loadSuperCustomInfoComplete later ends the refresh spinner.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadBanner()
            loadData(true)
        }
    }

    /***
     * 点击全部
     */
    private fun clickHomeItemAll(item: HomeCustomEntity2.TypeData) {
        // A non-empty url_view_all overrides every type: the section opens as a web page, with the
        // agency token added by buildUrl (empty when there is none).
        if (item.url_view_all != null && item.url_view_all.isNotEmpty()) {
            val token = UserManager.getAgencytoken()?:""
            val url = CustomWebFragment.buildUrl(activity as AppCompatActivity, token, item.url_view_all)
            BaseWebActivity.start(activity as AppCompatActivity, item.secName, url, false)
            return
        }

        // Without a link, the section's typeId picks the target; a typeId matching no branch does
        // nothing.
        when (item.typeId) {
            HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type -> {
                goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)
            }
            HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type -> {
                goSearch(item.secName, LessonType.LESSON_TYPE_LIVE)
            }
            HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type -> {
                goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)
            }
            HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type -> {
                goSearch(item.secName, LessonType.LESSON_TYPE_LIVE)
            }
            HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type -> {
                goSearch(item.secName, LessonType.LESSON_TYPE_CLASS)
            }
            HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type -> {
                LogUtils.d("点了一下:${item.secName} ${item.typeId}  课程类型：${item.courseSourceType}")
                // Custom sections search by their source type, using the same C, L, V mapping as
                // clickCustomLessonItem, with record as the fallback.
                when (item.courseSourceType) {
                    "V" -> {
                        goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)
                    }
                    "L" -> {
                        goSearch(item.secName, LessonType.LESSON_TYPE_LIVE)
                    }
                    "C" -> {
                        goSearch(item.secName, LessonType.LESSON_TYPE_CLASS)
                    }
                    else -> {
                        goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)
                    }
                }

            }
            HomeSuperCustomType.CUSTOM_TYPE_EXAM.type -> {
                // Bottom navigation id 4 marks an exam tab; if the school has one, the main
                // activity switches to it, otherwise the section's web link opens when it has
                // items.
                var hasExist = false
                for (nav in highCustomInfo.bottom_nav) {
                    if (nav.id == 4) {
                        hasExist = true
                    }
                }
                if (hasExist) {
                    switchMainTab(CustomWebFragment::class.java, 4)
                }else if (item.data.isNotEmpty()){
                    goWeb(item.secName, item.all)
                }
            }
            HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type -> {
                if (item.data.isNotEmpty()){
                    goWeb(item.secName, item.all)
                }
            }
            HomeSuperCustomType.CUSTOM_TYPE_QA.type -> {
                // Same rule as the exam section, but for bottom navigation id 5.
                var hasExist = false
                for (nav in highCustomInfo.bottom_nav) {
                    if (nav.id == 5) {
                        hasExist = true
                    }
                }
                if (hasExist) {
                    switchMainTab(CustomWebFragment::class.java, 5)
                }else if (item.data.isNotEmpty()){
                    goWeb(item.secName, item.all)
                }
            }
        }
    }

    /**
     * 超级定制点击事件
     */
    private fun clickHomeItem(itemViewType: Int, item: HomeCustomEntity2.TypeData.TypeDetailData) {
        // Lesson types build a BaseLessonInfo and open lesson detail, subject to the permission
        // check in goLessonDetail; other types open a web page or the teacher screen. An unmatched
        // itemViewType is ignored.
        when (itemViewType) {
            //点录播
            HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type -> {
                val lessonInfo = BaseLessonInfo(
                    item.id.toLong(),
                    item.videoTitle,
                    item.cover,
                    item.vPrice,
                    item.concessionalPrice,
                    item.isVipFree,
                    item.teacherName,
                    item.isBest,
                    item.auth,
                    item.cover
                )
                goLessonDetail(LessonType.LESSON_TYPE_RECORD, lessonInfo)
            }
            //点公开课
            HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type -> {
                val lessonInfo = BaseLessonInfo(
                    item.id.toLong(),
                    item.videoTitle,
                    item.cover,
                    item.vPrice,
                    item.concessionalPrice,
                    item.isVipFree,
                    item.teacherName,
                    item.isBest,
                    item.auth,
                    item.cover
                )
                goLessonDetail(LessonType.LESSON_TYPE_LIVE, lessonInfo)
            }
            //点赚钱课
            HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type -> {
                val lessonInfo = BaseLessonInfo(
                    item.id.toLong(),
                    item.videoTitle,
                    item.cover,
                    item.vPrice,
                    item.concessionalPrice,
                    item.isVipFree,
                    item.teacherName,
                    item.isBest,
                    item.auth,
                    item.cover
                )
                goLessonDetail(LessonType.LESSON_TYPE_RECORD, lessonInfo)
            }
            //点直播
            HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type -> {
                val lessonInfo = BaseLessonInfo(
                    item.id.toLong(),
                    item.videoTitle,
                    item.cover,
                    item.vPrice,
                    item.concessionalPrice,
                    item.isVipFree,
                    item.teacherName,
                    item.isBest,
                    item.auth,
                    item.cover
                )
                goLessonDetail(LessonType.LESSON_TYPE_LIVE, lessonInfo)
            }
            //点班课
            HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type -> {
                val lessonInfo = BaseLessonInfo(
                    item.id.toLong(),
                    item.videoTitle,
                    item.cover,
                    item.vPrice,
                    item.concessionalPrice,
                    item.isVipFree,
                    item.teacherName,
                    item.isBest,
                    item.auth,
                    item.cover
                )
                goLessonDetail(LessonType.LESSON_TYPE_CLASS, lessonInfo)
            }
            //点题库
            HomeSuperCustomType.CUSTOM_TYPE_EXAM.type -> {
                // Exam, information and QA items open with the web page's navigation bar shown
                // (goWeb's default); the later single-link types pass false to hide it.
                goWeb(item.bankTag, item.link)
            }
            //点资讯
            HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type -> {
                goWeb(item.infoTitle, item.link)
            }
            //点老师
            HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type -> {
                // The teacher screen gets its data from the item itself through TeacherInfo, with
                // no network call here.
                val teacherInfo = TeacherInfo(item.pic, item.name, item.intro, item.teacherId)
                Intent().apply {
                    setClass(requireContext(), TeacherActivity::class.java)
                    putExtra(TeacherActivity.EXTRA_TEACHER_INFO, teacherInfo)
                    startActivity(this)
                }
            }
            //点答疑
            HomeSuperCustomType.CUSTOM_TYPE_QA.type -> {
                goWeb(item.questionTitle, item.link)
            }
            //点单课
            HomeSuperCustomType.CUSTOM_TYPE_DANKE.type -> {
                // The five link-only types below differ only by their type code; each opens
                // item.link titled with item.title and the navigation bar hidden.
                goWeb(item.title, item.link, false)
            }
            //点专栏
            HomeSuperCustomType.CUSTOM_TYPE_ZHUANLAN.type -> {
                goWeb(item.title, item.link, false)
            }
            //点训练营
            HomeSuperCustomType.CUSTOM_TYPE_XUNLIANYIN.type -> {
                goWeb(item.title, item.link, false)
            }
            //点校社群
            HomeSuperCustomType.CUSTOM_TYPE_XIAOSHEQUN.type -> {
                goWeb(item.title, item.link, false)
            }
            //点实物商品
            HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type -> {
                goWeb(item.title, item.link, false)
            }
        }
    }

    /**
     * 打开课程详情
     */
    private fun goLessonDetail(lessonType: LessonType, baseLessonInfo: BaseLessonInfo) {
        // requestPermission returns true when storage access is missing and it has just asked for
        // it; the detail screen is then not opened, and the user must tap again after granting.
        if(requestPermission()){
            return
        }
        Intent().apply {
            setClass(requireContext(), LessonDetailActivity::class.java)
            // Extras are passed by literal string keys, so these keys must match what
            // LessonDetailActivity reads.
            putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", baseLessonInfo)
            putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.lessonType)
            startActivity(this)
        }
    }

    /**
     * 打开Web
     */
    private fun goWeb(title: String?, url: String?, isShowNav: Boolean = true) {
        // A null or empty url ends the call with nothing opened; after this check url is known
        // non-null, which makes the url!! below hold.
        url?.let {
            if (it.isEmpty()) return
        } ?: kotlin.run {
            return
        }

        // buildUrl gets the agency token, or an empty string when there is none, and the result is
        // what BaseWebActivity loads.
        val nowUrl = CustomWebFragment.buildUrl(
            activity as AppCompatActivity,
            UserManager.getAgencytoken()?:"",
            url!!
        )
        nowUrl.let {
            BaseWebActivity.start(activity as AppCompatActivity, title, it, isShowNav)
        }
    }

    /**
     * 打开搜索
     */
    private fun goSearch(title: String?, lessonType: LessonType) {
        // Extra TYPE is fixed at 1 and the title is the section or grid name; the lesson type is
        // passed as its lessonType value.
        Intent(context, SearchManagerActivity::class.java).apply {
            putExtra("SearchManagerActivity_EXTRA_TYPE", 1)
            putExtra("SearchManagerActivity_EXTRA_TITLE", title)
            putExtra(
                "SearchManagerActivity_EXTRA_LESSON_TYPE",
                lessonType.lessonType
            )
            startActivity(this)
        }
    }

    /**
     * 打开超级定制的二级自定义搜索
     */
    @Deprecated("因不可抗力废弃", replaceWith = ReplaceWith("请使用 goSearch"))
    private fun goCustomSearch(title: String?, lessonType: LessonType, categories: String?) {
        Intent(context, SearchManagerActivity::class.java).apply {
            putExtra("SearchManagerActivity_EXTRA_TYPE", 1)
            putExtra("SearchManagerActivity_EXTRA_TITLE", title)
            putExtra(
                "SearchManagerActivity_EXTRA_LESSON_TYPE",
                lessonType.lessonType
            )
            putExtra("SearchManagerActivity_EXTRA_CATEGORY_IDS", categories)
            startActivity(this)
        }
    }

    /**
     * 使用Activity进行切换
     */
    private fun switchMainTab(clazz: Class<*>, type: Int) {
        (activity as MainActivity).switchTab(clazz, type)
    }

    /**
     * 更新LiveData进行切换
     */
    val changeHomeTabData = MutableLiveData<Class<*>>()
    @Deprecated("使用 switchMainTab", replaceWith = ReplaceWith("switchMainTab"))
    private fun switchTab(clazz: Class<*>) {
        changeHomeTabData.postValue(clazz)
    }

    /**
     * 加载Banner
     */
    private fun loadBanner() {
        // Result arrives in showLoadBanner.
        loadBannerPresenter.loadBanner()
    }

    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean) {
        // A refresh resets to page 1. Load-more asks for the page after the last one loaded, and
        // page goes up only when that page arrives.
        if (isRefresh) {
            page = 1
        }

        // Example: after a refresh page is 1, so a load-more asks for 2; if page 2 arrives with
        // data page becomes 2 and the next load-more asks for 3.
        superCustomInfoPresenter.loadSuperCustomInfo(if (isRefresh) page else page + 1, isRefresh)
    }

    override fun loadBannerComplete() {

    }

    override fun showLoadBanner(bannerEntity: BannerEntity) {
        // The response may arrive after the screen has closed; the guard stops the banner being
        // rebuilt on a dead activity.
        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
            return
        }

        // Code 0 means success; the list is replaced rather than appended, so a refresh never
        // duplicates banners, and the banner view is rebuilt from scratch.
        if (bannerEntity.code == 0L) {
            if (bannerInfos.size > 0) {
                bannerInfos.clear()
            }
            val bannerInfo = bannerEntity.data
            LogUtils.d("banner info $bannerInfo")
            bannerInfos.addAll(bannerInfo)
            initBanner()
        } else {
            // Any other code is passed to showError with the application context.
            UserManager.getInstance().showError(context?.applicationContext, bannerEntity)
        }
    }

    /**
     * Fills the category grid in the header from the school's categoryNavigation list, four per
     * row.
     */
    private fun initHeaderMultiFunction(multiFunctionRecycler: RecyclerView) {
        val userInfo = UserManager.getInstance().loginUser
        val schoolId = userInfo.aboutSchoolId
        // Only 1 shows the grid; any other value hides it and skips the adapter setup.
        if(HighCustomDao.getInstance().findHighCustomBySchoolId(schoolId).displaysettings.isShowCategoryNav != 1){
            multiFunctionRecycler.visibility = View.GONE
            return
        }
        userInfo?.let {
            it.aboutSchoolId?.let {
                val categoryNavigations = HighCustomDao.getInstance().findHighCustomBySchoolId(it).categoryNavigation
                val multiFunctionAdapter = SuperCustomMultiFunctionAdapter()
                multiFunctionAdapter.setNewData(categoryNavigations)
                multiFunctionRecycler.layoutManager = GridLayoutManager(context, 4)
                multiFunctionRecycler.adapter = multiFunctionAdapter
                // Clicks index into the same categoryNavigations list the adapter was given, so
                // position maps straight to a navigation entry.
                multiFunctionAdapter.setOnItemClickListener { adapter, view, position ->
                    clickMultiFunctionItem(categoryNavigations[position])
                }
            }
        }
    }

    /**
     * Every grid tap, whatever its column, first passes requestPermission; if access is missing,
     * the tap does nothing beyond the prompt.
     */
    private fun clickMultiFunctionItem(item: HighCustomInfo.CategoryNavigation) {
        if(requestPermission()){
            return
        }
        // column is compared with HomeMultiFunType codes; an unmatched code does nothing.
        when (item.column) {
            HomeMultiFunType.FUN_TYPE_CLASS_LESSON.type -> {
                goSearch(item.navName, LessonType.LESSON_TYPE_CLASS)
            }
            HomeMultiFunType.FUN_TYPE_INFORMATION_LESSON.type -> {
                goWeb(item.navName, item.linkContent)
            }
            HomeMultiFunType.FUN_TYPE_EXAM.type -> {
                goWeb(item.navName, item.linkContent)
            }
            HomeMultiFunType.FUN_TYPE_MY_SETTING.type -> {
                // Settings and my-lessons switch main tabs through MainActivity with type 0.
                switchMainTab(SetCenterFragment2::class.java, 0)
            }
            HomeMultiFunType.FUN_TYPE_MY_VIP.type -> {
                // VIP and distribution do not navigate here; they post 0 or 1 to the shared
                // ViewModel, and whatever observes mockClickData acts on it.
                homeMockClickViewModel.mockClickData.postValue(0)
            }
            HomeMultiFunType.FUN_TYPE_DISTRIBUTE_SALE.type -> {
                homeMockClickViewModel.mockClickData.postValue(1)
            }
            HomeMultiFunType.FUN_TYPE_ORDER.type -> {
                Intent().apply {
                    setClass(requireContext(), MyOrderActivity::class.java)
                    startActivity(this)
                }
            }
            HomeMultiFunType.FUN_TYPE_COUPON.type -> {
                Intent().apply {
                    setClass(requireContext(), CouponActivity::class.java)
                    startActivity(this)
                }
            }
            HomeMultiFunType.FUN_TYPE_MY_LESSON.type -> {
                switchMainTab(MyLessonFragment::class.java, 0)
            }
            HomeMultiFunType.FUN_TYPE_ABOUT_SCHOOL.type -> {
                Intent().apply {
                    setClass(requireContext(), AboutUsActivity::class.java)
                    startActivity(this)
                }
            }
            HomeMultiFunType.FUN_TYPE_RECORD_LESSON.type -> {
                goSearch(item.navName, LessonType.LESSON_TYPE_RECORD)
            }
            HomeMultiFunType.FUN_TYPE_LIVE.type -> {
                goSearch(item.navName, LessonType.LESSON_TYPE_LIVE)
            }
            HomeMultiFunType.FUN_TYPE_QA.type -> {
                goWeb(item.navName, item.linkContent)
            }
            HomeMultiFunType.FUN_TYPE_CUSTOM_LINK.type -> {
                goWeb(item.navName, item.linkContent)
            }
        }
    }

    /**
     * Loads the school's bottom icon into the footer; with no logged-in user or school id the
     * footer is left as inflated.
     */
    private fun initFooter(footerView: View) {
        val userInfo = UserManager.getInstance().loginUser
        if (userInfo != null) {
            val schoolId = userInfo.aboutSchoolId
            if (schoolId != null) {
                val highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(schoolId)
                // Glide needs a context, so nothing is loaded while the fragment is detached.
                context?.let {
                    GlideApp.with(it).load(highCustomInfo.bottom_icon)
                        .into(footerView.findViewById<ImageView>(R.id.logo_icon))
                    footerView.findViewById<TextView>(R.id.support_inc).text = ""
                    footerView.findViewById<TextView>(R.id.web_site).text = ""
                }
            }
        }
    }

    /**
     * Stops banner auto-play while the fragment is not visible; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        pauseBanner()
    }

    fun pauseBanner() {
        // Finds the banner as the first child of the adapter's header layout, which is the header
        // inflated in initRecycler; the cast needs that view to be a ConstraintLayout.
        val headerView: ConstraintLayout = superCustomAdapter.headerLayout.getChildAt(0) as ConstraintLayout
        headerView.findViewById<Banner>(R.id.banner).stopAutoPlay()
    }

    fun startBanner() {
        val headerView: ConstraintLayout = superCustomAdapter.headerLayout.getChildAt(0) as ConstraintLayout
        headerView.findViewById<Banner>(R.id.banner).startAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        startBanner()
    }

    private fun initBanner() {
        // Sizes the card-style pager so neighbours peek in at the sides. Example for a 1080 px
        // screen: bannerWidth 972, pagerMargin 864, everyItemWidth (1080 - 972) / 2 = 54, sideGap
        // (1080 - 864) / 2 = 108, so the page margin is -(108 + 27) = -135 px.
        val bannerWidth = 0.90f * ScreenUtils.getScreenWidth().toFloat()
        val pagerMargin = 0.8f *  ScreenUtils.getScreenWidth().toFloat()

        val everyItemWidth = (ScreenUtils.getScreenWidth() - bannerWidth) / 2
        val sideGap = (ScreenUtils.getScreenWidth() - pagerMargin) / 2
        val headerView = superCustomAdapter.headerLayout.getChildAt(0) as ConstraintLayout
        LogUtils.d("获取headerView成功" + headerView.childCount)
        // Images come from bannerInfos and are drawn by GlideRoundImageLoader; the banner's own
        // indicator is off, since the separate ViewPagerIndicator below shows position.
        headerView.findViewById<Banner>(R.id.banner)
            .setImages(bannerInfos)
            .setImageLoader(GlideRoundImageLoader())
            .setBannerStyle(BannerConfig.NOT_INDICATOR)
            .setBannerAnimation(Transformer.Card)
            .setPageMargin((-(sideGap + everyItemWidth / 2)).toInt())
            .start()
        LogUtils.d("设置banner成功")
        // The indicator is bound to the banner's inner ViewPager with the banner count so its dots
        // match the pages.
        headerView.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)
            .setViewPager(headerView.findViewById<Banner>(R.id.banner).viewPager, bannerInfos.size)
        val params = headerView.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).layoutParams
        // Width grows with the banner count: 12 dp plus 8 dp per banner. Example for 3 banners at
        // 3 px per dp: 36 + 3 × 2 × 12 = 108 px.
        params.width = DensityUtils.dp2px(12f) + bannerInfos.size * 2 * DensityUtils.dp2px(4f)
        headerView.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).layoutParams = params
        headerView.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).visibility = View.VISIBLE
        headerView.findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                LogUtils.d("banner 响应点击")
                // Banner type picks the action: 0 does nothing, 1 opens action as a web URL, 2
                // treats action as a lesson id; other types are ignored.
                when (bannerInfos[position].type) {
                    //无动作
                    0 -> {
                        LogUtils.d("banner 无动作")
                    }

                    //跳转 url
                    1 -> {
                        LogUtils.d("banner 跳转url")
                        Intent().apply {
                            setClass(requireContext(), HomeWebActivity::class.java)
                            // The page title is the school's agency_name from the logged-in user,
                            // not a title from the banner.
                            putExtra(HomeWebActivity.EXTRA_URL, bannerInfos[position].action)
                            putExtra(
                                HomeWebActivity.EXTRA_TITLE,
                                UserManager.getInstance().loginUser.aboutSchoolInfo.agency_name
                            )
                            startActivity(this)
                        }
                    }

                    //跳转课程详情
                    2 -> {
                        LogUtils.d("banner 跳转课程详情${bannerInfos[position].action}")
                        // TextUtils.isDigitsOnly returns true for an empty string, so the
                        // isNotEmpty check is what keeps toIntOrNull from seeing "". Any non-digit
                        // action, or one too long for an Int, is ignored and no request is made.
                        if (bannerInfos[position].action.isNotEmpty() && TextUtils.isDigitsOnly(bannerInfos[position].action)) {
                            // The id is fetched through loadLessonInfo, and the lesson detail
                            // screen opens later from showLoadLessonInfo.
                            bannerInfos[position].action.toIntOrNull()?.let { loadLessonInfo(it) }
                        }
                    }
                }
            }
        })
    }

    private fun loadLessonInfo(lessonId: Int) {
        lessonInfoPresenter.loadLessonInfo(lessonId)
    }

    /**
     * The view lookup runs before either branch; if the refresh layout is missing, neither the
     * spinner nor load-more is finished.
     */
    override fun loadSuperCustomInfoComplete(isRefresh: Boolean) {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout) == null) {
            return
        }
        // Only a refresh that is still spinning is finished here; the first load from initViews
        // also has isRefresh true but no spinner, so it ends load-more instead.
        if (isRefresh && requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).isRefreshing) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        } else {
            superCustomAdapter.loadMoreComplete()
        }
    }

    override fun loadLessonInfoComplete() {

    }

    override fun showSuperCustomInfo(
        customEntity: HomeCustomEntity2,
        isRefresh: Boolean
    ) {
        // Code 0 is success. An empty page ends load-more for good; on a refresh it also clears
        // the list, so a school with no sections shows an empty list.
        if (customEntity.code == 0L) {
            val data = customEntity.data
            if (data.isEmpty()) {
                superCustomAdapter.loadMoreEnd(true)
                //当数据为空 并且还是第一页时说明没数据
                if (isRefresh) {
                    superCustomAdapter.setNewData(data)
                }
            } else {
                if (isRefresh) {
                    superCustomAdapter.setNewData(data)
                } else {
                    page += 1
                    superCustomAdapter.addData(data)
                }
            }

            // Section names and type ids are collected only for the debug log below.
            val names = arrayListOf<String>()
            val types = arrayListOf<Int>()
            data.forEach {
                names.add(it.secName)
                types.add(it.typeId)
            }
            LogUtils.d("page:$page ", "names: $names", "types:$types")
        } else {
            // Errors go to showError and the list is left unchanged.
            UserManager.getInstance().showError(context?.applicationContext, customEntity)
        }
    }

    /**
     * A null entity fails the code check and is passed to showError.
     */
    override fun showLoadLessonInfo(lessonInfoEntity: LessonInfoEntity?) {
        if (lessonInfoEntity?.code == 0L) {
            // The permission check runs only after a successful fetch, so a missing permission
            // drops the loaded lesson and the banner tap must be repeated.
            if(requestPermission()){
                return
            }
            Intent().apply {
                setClass(requireContext(), LessonDetailActivity::class.java)
                val data = lessonInfoEntity.data
                // Fills the lesson info from the detail response, with isVipFree fixed at 0,
                // isBest empty and teacherPic in the last slot; the lesson always opens as a
                // recorded lesson.
                val lessonInfo = BaseLessonInfo(
                    data.id.toLong(), data.video_title, data.cover, data.v_price, data.concessional_price, 0,
                    data.teacherName, "", data.auth, data.teacherPic
                )
                putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lessonInfo)
                putExtra(
                    "LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.lessonType
                )
                startActivity(this)
            }
        } else {
            UserManager.getInstance().showError(context?.applicationContext, lessonInfoEntity)
        }
    }
    private val REQUEST_CODE_PERMISSIONS = 1001
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Returns true when storage access is missing and a prompt has been shown, and false when
     * access is already there; callers stop their action on true.
     */
    fun requestPermission(): Boolean {
        // From Android 11 (API 30, R) the check is all-files access, and the only way to grant it
        // is the system settings screen opened by the positive button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if(Environment.isExternalStorageManager()) {
                return false
            }  else {
                AlertDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("前往开启") { dialog, _ ->
                        dialog.dismiss()
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        requireContext().startActivity(intent)
                    }
                    .create()
                    .show()
                return true
            }
        } else {
            // Below Android 11 it asks for runtime read and write storage through EasyPermissions,
            // and the answer comes back through onRequestPermissionsResult.
            val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if(!EasyPermissions.hasPermissions(requireContext(), *perms)){
                EasyPermissions.requestPermissions(this,
                    "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                    REQUEST_CODE_PERMISSIONS,*perms)
                return true
            }
            return false
        }
    }

    /**
     * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only logs; the action that set off the request is not repeated.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.d("onPermissionsGranted")
    }

    /**
     * If either storage permission is permanently denied, the app settings dialog is offered;
     * otherwise a short toast reports the refusal.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if(EasyPermissions.somePermissionPermanentlyDenied(this, REQUIRED_PERMISSIONS.toMutableList())){
            gotoSetting()
        }else{
            Toast.makeText(requireContext(), "申请被拒绝", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens this app's details page in system settings, built from its package name, so the user
     * can grant the permission there.
     */
    private fun gotoSetting() {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle("权限提醒")
            .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
            .setPositiveButton("前往设置开启") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
