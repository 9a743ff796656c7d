/*
 * Lists the user's orders with pull-to-refresh and paged load-more, and lets each row be cancelled
 * or paid. initInjector supplies the presenter. It loads pages on request and reports back through
 * showLoadOrder and loadOrderComplete, and for cancellations through showCancelOrder. The
 * isRefresh flag set by loadData tells those callbacks whether an answer replaces the list or
 * extends it, and which loading indicator to stop.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerOrderManagerComponent;
import com.brarovia.newyunketang.injector.modules.OrderModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.presenter.OrderContract;
import com.brarovia.newyunketang.presenter.OrderPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.PayActivity;
import com.brarovia.newyunketang.view.manage.adapter.OrderManagerAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 订单列表
 *
 * 已弃用
 */

@Deprecated
public class OrderManagerActivity extends BaseActivity implements OrderContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Inject
    OrderPresenter orderPresenter;

    /**
     * 1-based page of the last page loaded. Refresh resets it to 1, and each load-more page that
     * arrives raises it by one.
     */
    private int page;
    /**
     * Records whether the latest request was a refresh; showLoadOrder and loadOrderComplete branch
     * on it.
     */
    private boolean isRefresh;
    private final ArrayList<OrderEntity.OrderInfo> orderList = new ArrayList<>();
    private final OrderManagerAdapter adapter = new OrderManagerAdapter(orderList);

    @Override
    protected void initInjector() {
        // orderPresenter is null until this runs, and every loadData call goes through it.
        DaggerOrderManagerComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initRecyclerView();
        // The first load is a refresh, so the spinner shows and page starts at 1.
        loadData(true);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_manager;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;

        if (isRefresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }
        // A refresh asks for page 1, while load-more asks for the page after the last one
        // received: with page at 3 it requests 4, and page becomes 4 only once rows for it arrive,
        // so an empty answer leaves page unchanged.
        orderPresenter.loadOrder(isRefresh ? page : page + 1);
    }


    private void initRecyclerView() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        },recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cancel:
                        cancelOrder(orderList.get(position));
                        break;
                    case R.id.pay:
                        payOrder(orderList.get(position));
                        break;
                }
            }
        });
    }

    private void cancelOrder(OrderEntity.OrderInfo vo) {
        // Sends the order number and this device's id; the outcome comes back through
        // showCancelOrder.
        orderPresenter.cancelOrder(vo.getOum(), AndroidUtil.getDeviceId(this));
    }

    private void payOrder(OrderEntity.OrderInfo vo) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("PayActivity_EXTRA_ORDER_ID",vo.getOum());
        // PayActivity receives the order number and the lesson id as an int.
        intent.putExtra("PayActivity_EXTRA_LESSON_ID",vo.getVideo_id().intValue());
        LogUtils.d("intent="+intent);

        startActivity(intent);
    }

    @Override
    public void showLoadOrder(OrderEntity vo) {
        // Code 0 means success; any other code is handed to UserManager to show the error.
        if (vo.getCode() == 0) {
            if (vo.getData().size() > 0) {
                // A refresh replaces the list contents, while a load-more page is appended and
                // advances page; e.g. when page 2 arrives with 10 rows, page goes from 1 to 2.
                if (isRefresh) {
                    if (orderList.size() > 0) {
                        orderList.clear();
                    }

                    orderList.addAll(vo.getData());
                    adapter.setNewData(orderList);
                } else {
                    page += 1;
                    adapter.addData(vo.getData());
                }
            } else {
                // An empty page stops further load-more. This also happens on refresh, where the
                // old rows are cleared first.
                if (isRefresh) {
                    orderList.clear();
                    adapter.setNewData(orderList);
                }
                adapter.loadMoreEnd(true);
            }
        }else {
            UserManager.getInstance().showError(getApplicationContext(), vo);
        }
    }

    @Override
    public void loadOrderComplete() {
        // Stops the indicator the latest request started: the swipe spinner for a refresh, the
        // adapter's loading footer for load-more.
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showCancelOrder(BaseEntity vo) {
        Toast.makeText(getApplicationContext(), vo.getMsg(), Toast.LENGTH_SHORT).show();
        // The server message is shown in both cases; only a successful cancel reloads from page
        // one so the list shows the change.
        if (vo.getCode() == 0) {
            loadData(true);
        }
    }

    @Override
    public void cancelOrderComplete() {
    }
}
