/*
 * Shows one teacher's lessons of a single type in a paged list with pull-to-refresh, and opens a
 * lesson detail screen when an item is tapped, but only once storage read/write permissions are
 * granted. The fragment arguments give the lesson type and teacher id. initViews reads them, wires
 * up the list and asks the injected presenter for page 1. The presenter answers through
 * showTeacherLessons, loadTeacherLessonsComplete and loadTeacherLessonsError. The presenter must
 * be injected before initViews reaches loadData, or the lateinit access throws.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.injector.components.DaggerTeacherLessonComponent
import com.brarovia.newyunketang.injector.modules.TeacherLessonModule
import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.presenter.TeacherLessonsContract
import com.brarovia.newyunketang.presenter.TeacherLessonsPresenter
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity
import com.brarovia.newyunketang.view.home.adapter.TeacherLessonAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_teacher_lesson.*
import pub.devrel.easypermissions.EasyPermissions

class TeacherLessonFragment : BaseFragment(), TeacherLessonsContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * The last page already shown. A refresh resets it to 1, and load-more asks for page + 1. It
     * only advances when a load-more page comes back with items. For example, after a refresh page
     * is 1, load-more requests 2, and if page 2 has items page becomes 2 and the next request is
     * 3.
     */
    private var page = 1

    /**
     * Used when the arguments carry no type; in that case the adapter's lessonType is left as the
     * adapter set it.
     */
    private var lessonType: String = LessonType.LESSON_TYPE_RECORD.getLessonType()
    /**
     * Stays 0 when the argument is missing, because Bundle.getInt returns 0 for an absent key.
     */
    private var teacherId = 0

    private val teacherLessonAdapter = TeacherLessonAdapter()

    @Inject
    lateinit var teacherLessonsPresenter : TeacherLessonsPresenter

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        initTeacherLessonInfo()     // 初始化Bundle
        initRecycler()  // 初始化Recycler
        loadData(true)  // 加载数据
    }

    override fun initInjector() {
        DaggerTeacherLessonComponent.builder()
            .teacherLessonModule(TeacherLessonModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build()
            .inject(this)
    }

    override fun attachLayoutRes() = R.layout.fragment_teacher_lesson

    // 获取页面信息
    private fun initTeacherLessonInfo() {
        arguments?.let {
            it.getString(EXTRA_LESSON_TYPE)?.let { type ->
                lessonType = type

                // 设置课程类型
                teacherLessonAdapter.lessonType = LessonType.parseLessonType(lessonType)
            }
        }

        // Read separately from the type, so a missing type does not stop the id from being read.
        arguments?.let{
            teacherId = it.getInt(EXTRA_TEACHER_ID)
        }
    }

    /**
     * 初始化Recycler
     */
    private fun initRecycler() {
        // 布局设置
        recycler.layoutManager = LinearLayoutManager(this@TeacherLessonFragment.context)
        recycler.adapter = teacherLessonAdapter // 适配器
        teacherLessonAdapter.setEnableLoadMore(true)

        // 设置SmartRefreshLayout的刷新监听
        refresh_layout.setOnRefreshListener (object: OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        // Adapter 设置监听
        // 设置列表RecyclerView的加载更多监听
        teacherLessonAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData(false)
            }
        }, recycler)

        // 单条目点击监听
        teacherLessonAdapter.setOnItemClickListener{
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int->
            LogUtils.d("点了一下" + position)

            // 缺少权限时先申请权限
            if (requestPermission()){
                return@setOnItemClickListener
            }

            // 获取数据，跳转页面
            val data = teacherLessonAdapter.data[position]

            // The detail screen receives the lesson type string and a BaseLessonInfo built from
            // the tapped entity; ids and prices are converted to Long and Float here.
            val intent = Intent(context, LessonDetailActivity::class.java)
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType)
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO",
                BaseLessonInfo(
                    data!!.id.toLong(), data!!.videoTitle, data!!.cover,
                    data!!.vPrice.toFloat(), data!!.concessionalPrice.toFloat(),
                    data!!.isVipFree, data!!.teacherName, data!!.isBest, data!!.auth, ""
                )
            )
            startActivity(intent)
        }
    }

    // 获取数据
    private fun loadData(isRefresh : Boolean){
        // A refresh always restarts at page 1, whatever was loaded before.
        if (isRefresh){
            page = 1    // 从第一页开始
        }

        // 调用presenter获取数据
        // Load-more asks for the page after the last one loaded.
        teacherLessonsPresenter.loadTeacherLessons(teacherId, lessonType, if (isRefresh) page else page + 1, isRefresh)
    }

    override fun showTeacherLessons(teacherLessonEntity: TeacherLessonEntity, isRefresh: Boolean) {
        // Only code 0 is handled as data; any other code is passed to UserManager for display and
        // the list is left unchanged.
        if (teacherLessonEntity.code == 0L){
            val data = teacherLessonEntity.data
            // An empty page ends load-more for a refresh too, and then the adapter keeps its
            // current items.
            if (data.isEmpty()){
                teacherLessonAdapter.loadMoreEnd(true)
            }else{
                if (isRefresh){ // 刷新
                    teacherLessonAdapter.setNewData(data)
                }else{  // 加载，且数据不为空
                    // Incremented only here, so a failed or empty load-more requests the same page
                    // number again.
                    page++  // 加载下一页数据
                    teacherLessonAdapter.addData(data)
                }
            }

        }else{
            // 错误提示框
            UserManager.getInstance().showError(context?.applicationContext, teacherLessonEntity)
        }
    }

    override fun loadTeacherLessonsComplete(isRefresh: Boolean) {
        // 结束刷新
        if (refresh_layout.isRefreshing){
            refresh_layout.finishRefresh()
        }

        // 完成加载
        if (!isRefresh){
            // Refresh results never call loadMoreComplete, so only a load-more request clears the
            // adapter's loading footer here.
            teacherLessonAdapter.loadMoreComplete()
        }
    }

    override fun loadTeacherLessonsError(isRefresh: Boolean) {
        // Any failure, refresh or load-more, disables further load-more until the next successful
        // refresh replaces the data.
        teacherLessonAdapter.loadMoreEnd(true)
    }


    companion object {
        /**
         * The keys are built from the class name, so callers must use these constants to fill the
         * fragment arguments.
         */
        val EXTRA_LESSON_TYPE = "TeacherLessonFragment" + "EXTRA_LESSON_TYPE"
        val EXTRA_TEACHER_ID = "TeacherLessonFragment" + "EXTRA_TEACHER_ID"
    }

    private val REQUEST_CODE_PERMISSIONS = 1001

    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true when at least one permission is missing and a request was started, and false
     * when everything is already granted.
     */
    fun requestPermission(): Boolean{
        if (!EasyPermissions.hasPermissions(requireContext(), * REQUIRED_PERMISSIONS)){
            EasyPermissions.requestPermissions(
                this,
                "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                REQUEST_CODE_PERMISSIONS,
                * REQUIRED_PERMISSIONS
            )
            return true
        }else{
            return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.d("onPermissionsGranted")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // 被永久拒绝了，需要前往设置开启
        if (EasyPermissions.somePermissionPermanentlyDenied(this, REQUIRED_PERMISSIONS.toMutableList())){
            gotoSetting()
        }else{
            Toast.makeText(requireContext(), "申请被拒绝", Toast.LENGTH_SHORT).show()
        }
    }

    private fun gotoSetting(){
        AlertDialog.Builder(requireContext())
            .setTitle("权限提醒")
            .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
            .setPositiveButton("前往设置开启",
                { dialog, which ->
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI makes the settings screen open on this app's own details
                    // page.
                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(intent)
                }
            )
            .setNegativeButton("取消", null)
            .show()
    }

}
