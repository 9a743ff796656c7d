/*
 * Shows a paged, pull-to-refresh list of messages of one type, either school or lesson, read from
 * the fragment arguments. loadData asks messagePresenter for a page. Its result arrives in
 * showLoadMessage, and loadMessageCompete then stops the refresh and load-more indicators. A
 * refresh can come from pulling the list, from any value posted to the activity-scoped
 * MessageRefreshViewModel, or from MessageDetailActivity returning RESULT_OK. The page field holds
 * the last page that was added successfully.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.injector.components.DaggerMessageComponent
import com.brarovia.newyunketang.injector.modules.MessageModule
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.newyunketang.presenter.MessageContract
import com.brarovia.newyunketang.presenter.MessagePresenter
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity
import com.brarovia.newyunketang.view.home.adapter.MessageAdapter
import com.brarovia.newyunketang.view.home.vm.MessageRefreshViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject

class MessageFragment : BaseFragment(), MessageContract.View {
    companion object {
        const val EXTRA_MESSAGE_TYPE = "MessageFragment_EXTRA_MESSAGE_TYPE"
        const val REQUEST_CODE = 1001

        /**
         * These are the values used for EXTRA_MESSAGE_TYPE; the same type is passed on to the
         * adapter and to the detail screen.
         */
        const val MESSAGE_TYPE_SCHOOL = 0
        const val MESSAGE_TYPE_LESSON = 1
    }

    @Inject
    lateinit var messagePresenter: MessagePresenter
    private var messageType = 0
    private val messageAdapter: MessageAdapter = MessageAdapter()
    private var page = 1
    lateinit var messageRefreshViewModel:MessageRefreshViewModel

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment has no arguments. If the key is missing, getInt returns 0, which
        // is the school type.
        messageType = arguments!!.getInt(EXTRA_MESSAGE_TYPE)
        initRecycler()
        loadData(true)

    }

    override fun initInjector() {
        DaggerMessageComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .messageModule(MessageModule(this))
                .build()
                .inject(this)
        // The view model is scoped to the host activity, so any other screen in that activity
        // holding the same view model can trigger a refresh here.
        messageRefreshViewModel = ViewModelProvider(activity!!).get(MessageRefreshViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads messageRefreshViewModel, which must already have been set by initInjector, or the
        // lateinit access throws. Any posted value, even false or null, reloads page 1.
        messageRefreshViewModel.refreshData.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                loadData(true)
            }

        })
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_message
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh resets to page 1, and load more asks for the next page. For example, once
        // page 3 has arrived the next request is page 4.
        if (isRefresh) page = 1
        messagePresenter.loadMessage(if (isRefresh) page else page + 1, messageType, isRefresh)
    }

    private fun initRecycler() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadData(true)
        }
        messageAdapter.setMessageType(messageType)
        requireView().findViewById<RecyclerView>(R.id.recycler).setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RecyclerView>(R.id.recycler).setAdapter(messageAdapter)
        messageAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_on_line_movie, null, false))
        (messageAdapter.emptyView.findViewById<TextView>(R.id.empty_msg)).text = "亲，你还没有消息哦~"
        messageAdapter.setEnableLoadMore(true)
        // Opens the detail screen with the clicked message and its type. A RESULT_OK result
        // reloads the list.
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra("MessageDetailActivity_EXTRA_MESSAGE_INFO", messageAdapter.getItem(position))
            intent.putExtra(EXTRA_MESSAGE_TYPE, messageType)
            startActivityForResult(intent, REQUEST_CODE)
        }
        // Load more asks for page + 1. If the request returns nothing, page is unchanged, so the
        // next attempt asks for the same page again.
        messageAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData(false)
            }

        }, requireView().findViewById<RecyclerView>(R.id.recycler))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadData(true)
        }
    }

    override fun showLoadMessage(messageEntity: MessageEntity, isRefresh: Boolean) {
        // Code 0 means success; any other code is passed to UserManager to show the error.
        if (messageEntity.code == 0L) {
            var messages = messageEntity.data?.list
            if (messages != null)
                // An empty page ends load more for good, and on a refresh it also clears the list.
                // A null list changes nothing.
                if (messages.isEmpty()) {
                    messageAdapter.loadMoreEnd(true)
                    if (isRefresh)
                        messageAdapter.setNewData(messages)
                } else {
                    if (isRefresh) {
                        messageAdapter.setNewData(messages)
                    } else {
                        // Page advances only after a non-empty next page has arrived. For example,
                        // with page 2 shown, a successful load of page 3 sets page to 3.
                        page++
                        messageAdapter.addData(messages)
                    }
                }
        } else
            UserManager.getInstance().showError(context?.applicationContext, messageEntity)
    }

    /**
     * Runs after each request to stop both indicators, whatever the outcome.
     */
    override fun loadMessageCompete() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        messageAdapter.loadMoreComplete()
    }
}
