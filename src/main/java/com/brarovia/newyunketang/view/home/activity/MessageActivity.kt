/*
 * Message center with tabs: a ViewPager2 adapter supplies the pages, and TabLayoutMediator names
 * each tab from the adapter's messageTypes. The clear button opens a confirmation dialog, and OK
 * asks the injected presenter to clear all messages. The result comes back in showClearAllMessage,
 * which shows a toast or an error and posts to an activity-scoped MessageRefreshViewModel.
 * Anything that takes that view model from this activity can observe refreshData and reload.
 */
package com.brarovia.newyunketang.view.home.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import butterknife.OnClick

import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.injector.components.DaggerMessageContainerComponent
import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule
import com.brarovia.newyunketang.model.entity.SimpleEntity
import com.brarovia.newyunketang.presenter.ClearAllMessageContract
import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.adapter.MessagePager2Adapter
import com.brarovia.newyunketang.view.home.vm.MessageRefreshViewModel
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog
import com.brarovia.newyunketang.xiaoxiaoribenyu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

class MessageActivity : BaseActivity(), ClearAllMessageContract.View {
    /**
     * Injected in initInjector; it is first used when the user confirms the dialog.
     */
    @Inject
    lateinit var clearAllMessagePresenter: ClearAllMessagePresenter

    @OnClick(R.id.back, R.id.clear)
    fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.back -> {
                onBackPressed()
            }
            com.brarovia.newyunketang.R.id.clear -> showClearAllMessageDialog()
        }
    }

    /**
     * Created in initInjector rather than at declaration, because ViewModelProvider needs the
     * activity instance.
     */
    private lateinit var messageRefreshViewModel: MessageRefreshViewModel

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        initTabLayout()
    }

    override fun initInjector() {
        DaggerMessageContainerComponent.builder()
                .clearAllMessageModule(ClearAllMessageModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this)

        // Scoped to this activity, so any fragment that asks the activity's provider for
        // MessageRefreshViewModel gets this same instance.
        messageRefreshViewModel = ViewModelProvider(this@MessageActivity).get(MessageRefreshViewModel::class.java)

    }

    override fun attachLayoutRes(): Int {
        return com.brarovia.newyunketang.R.layout.activity_message2
    }

    /**
     * The adapter must be set before attach, because TabLayoutMediator.attach throws when the
     * ViewPager2 has no adapter; the tab at position i shows messageTypes[i].
     */
    private fun initTabLayout() {
        val messagePager2Adapter = MessagePager2Adapter(this)
        findViewById<ViewPager2>(com.brarovia.newyunketang.R.id.view_pager2).adapter = messagePager2Adapter
        TabLayoutMediator(
                findViewById<TabLayout>(com.brarovia.newyunketang.R.id.tab_layout),
                findViewById<ViewPager2>(com.brarovia.newyunketang.R.id.view_pager2),
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = messagePager2Adapter.messageTypes[position]
                }
        ).attach()
    }

    override fun clearAllMessageComplete() {

    }


    /**
     * Title and message are passed to MultiChoiceDialog through these argument keys. Cancel does
     * nothing, and OK starts the clear request.
     */
    private fun showClearAllMessageDialog() {
        val multiChoiceDialog = MultiChoiceDialog()
        val bundle = Bundle()
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "清空提示")
        bundle.putString("Tips_Dialog_DIALOG_MSG", "确定要清空消息吗！")
        multiChoiceDialog.arguments = bundle
        multiChoiceDialog.setOnDialogClickListener(object : MultiChoiceDialog.OnDialogClickListener {


            override fun clickCancel() {
            }

            override fun clickOk() {
                clearAllMessagePresenter.clearAllMessage()
            }
        })
        multiChoiceDialog.show(supportFragmentManager, "clearDialog")
    }

    /**
     * On code 0 the toast appears only when isData is true, but isData is posted either way, so
     * observers also hear about an unsuccessful clear. postValue delivers the latest value on the
     * main thread. Any other code is handed to showError.
     */
    override fun showClearAllMessage(simpleEntity: SimpleEntity) {
        if (simpleEntity.code == 0L) {
            if (simpleEntity.isData) {
                ToastUtil.getToast().show(applicationContext, "消息清空成功")
            }
            messageRefreshViewModel.refreshData.postValue(simpleEntity.isData)
        } else {
            UserManager.getInstance().showError(applicationContext, simpleEntity)
        }
    }
}
