/*
 * Shows the orders that have one payment status. It reads the status from the fragment arguments,
 * asks the order-status presenter for pages of orders, and fills a recycler list that supports
 * pull-to-refresh and load-more. Each row's buttons either resume payment, start a new purchase,
 * or open a confirm dialog whose OK sends a cancel request through the cancel presenter. Both
 * presenters answer through the view callbacks. showLoadOrders replaces or appends rows according
 * to the isRefresh flag set by the latest loadData call, and loadOrdersComplete stops the
 * spinners. A successful payment result or a successful cancellation reloads the list from page 1.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerMyOrderComponent;
import com.brarovia.newyunketang.injector.modules.CancelOrderModule;
import com.brarovia.newyunketang.injector.modules.OrderStatusModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.presenter.CancelOrderContract;
import com.brarovia.newyunketang.presenter.CancelOrderPresenter;
import com.brarovia.newyunketang.presenter.OrderStatusContract;
import com.brarovia.newyunketang.presenter.OrderStatusPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.brarovia.newyunketang.view.myOrder.adapter.MyOrderAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyOrderFragment extends BaseFragment implements CancelOrderContract.View, OrderStatusContract.View {

    /**
     * Set by the component built in initInjector. loadData calls this presenter, so it must be set
     * before the first load.
     */
    @Inject
    OrderStatusPresenter orderStatusPresenter;
    @Inject
    CancelOrderPresenter cancelOrderPresenter;


    /**
     * Argument key for the int status. It is read once in initOrderInfo, and a missing value falls
     * back to 0 (STATUS_PAY_WAIT).
     */
    public static final String EXTRA_ORDER_STATUS = "MyOrderFragment_EXTRA_ORDER_STATUS";

    /**
     * The status of the orders this fragment lists. It is sent with every page request and decides
     * what the pay button does: resume payment for 0, buy again for 99, and nothing for 1.
     */
    private int currentStatus = 0;

    public final static int STATUS_PAY_WAIT = 0;   //待支付
    public final static int STATUS_PAY_COMPLETE = 1; //支付完成
    public final static int STATUS_PAY_INVALID = 99;  //已经取消的

    @BindArray(R.array.order_tab_name)
    String[] orderTabName;

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to the adapter's constructor. On refresh it is cleared, refilled and handed back to
     * the adapter through setNewData.
     */
    private ArrayList<OrderStatusEntity.OrderInfo> orderInfos = new ArrayList<>();
    private final MyOrderAdapter myOrderAdapter = new MyOrderAdapter(orderInfos);

    /**
     * Set by each loadData call and read when the reply arrives, so it always describes the most
     * recent request.
     */
    private boolean isRefresh;   //从服务器请求的时候，是直接替换数据还是新增数据
    /**
     * Starts at 1, goes back to 1 on every refresh and goes up by one for each load-more page
     * that arrives.
     */
    private int page = 1;
    /**
     * Lets onActivityResult tell the resume-payment screen's result apart from others. reBuy
     * starts its screen without asking for a result.
     */
    private final int REQUEST_CODE_PAY = 101;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_normal_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstan) {
        // The status must be read before the first load, because loadData sends currentStatus to
        // the presenter.
        initOrderInfo();
        initRecycler();
        loadData(true);

    }

    @Override
    protected void initInjector() {
        DaggerMyOrderComponent.builder()
                .orderStatusModule(new OrderStatusModule(this))
                .cancelOrderModule(new CancelOrderModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    private void initOrderInfo() {
        // Without arguments the fragment keeps status 0 and does not pass a status to the adapter.
        if(getArguments() == null) return;
        currentStatus = getArguments().getInt(EXTRA_ORDER_STATUS, 0);
        myOrderAdapter.setOrderStatus(currentStatus);

    }

    private void initRecycler() {
        // Pull-down refresh restarts from page 1; loadOrdersComplete stops the spinner once the
        // reply is handled.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pay_order:
                        //一个是继续支付，一个是重新购买
                        OrderStatusEntity.OrderInfo orderInfo = myOrderAdapter.getItem(position);
                        // Status 99 buys the lesson again and status 0 resumes the unpaid order;
                        // any other status ignores the click.
                        if(currentStatus == STATUS_PAY_INVALID){
                            reBuy(orderInfo);
                        } else if(currentStatus == STATUS_PAY_WAIT){
                            goOnPay(orderInfo);
                        }
                        break;
                    case R.id.cancel_order:
                        OrderStatusEntity.OrderInfo orderInfo2 = myOrderAdapter.getItem(position);
                        // The order id is held by the dialog's OK handler and only sent if the
                        // user confirms.
                        showCancelOrderDialog(orderInfo2.getOid());
                        break;
                }
            }
        });
        myOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadData(false) asks for the page after the last one loaded.
                loadData(false);
            }
        }, recyclerView);

    }

    /**
     * Builds the confirm dialog from a title and message bundle, using the system alert title.
     * Only OK sends the cancel request, and its answer arrives in showCancelOrder.
     */
    private void showCancelOrderDialog(final int orderId) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE",getResources().getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", "你确定要取消订单吗？");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(),"cancelOrderDialog");
        dialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener(){

            @Override
            public void clickOk(){
                cancelOrderPresenter.cancelOrder(orderId);
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    //继续支付
    private void goOnPay(OrderStatusEntity.OrderInfo orderInfo) {
        // Passes the order's number and lesson type, and waits for a result so that a finished
        // payment can reload this list.
        Intent intent = new Intent(getContext(), PayActivity2.class);
        intent.putExtra("PayActivity2_EXTRA_ORDER_OUM", orderInfo.getOum());
        intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", orderInfo.getpType());
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    /**
     * 用户点击继续支付之后，完成支付，刷新界面，这里监听到支付页面返回之后的处理逻辑
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the pay screen reloads; any other result leaves the list as it
        // is.
        if(requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK){
            loadData(true);
        }
    }

    //重新购买，就是跳转到支付中心界面
    private void reBuy(OrderStatusEntity.OrderInfo orderInfo) {
        // Buys again by lesson type and lesson id rather than by the old order number. It is
        // started without a result, so this list is not reloaded on return.
        Intent intent = new Intent(getContext(), PayActivity2.class);
        intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", orderInfo.getpType());
        LogUtils.d("jsCall:" +orderInfo.getpType());
        intent.putExtra("PayActivity2_EXTRA_LESSON_ID", orderInfo.getVideo_id().intValue());
        startActivity(intent);
        // Only a MyOrderActivity host is told to call refreshData(0); other hosts are skipped.
        if(getActivity() instanceof MyOrderActivity){
            ((MyOrderActivity)getActivity()).refreshData(0);
        }
    }

    /**
     * true starts again at page 1 and replaces the list; false fetches the next page and
     * appends it.
     */
    public void loadData(boolean refresh) {
        isRefresh = refresh;
        if(refresh) page = 1;
        // Example: after pages 1 and 2 have loaded, page is 2, so loadData(false) requests page 3.
        // page becomes 3 only when that reply arrives in showLoadOrders, so a failed request
        // leaves it at 2.
        orderStatusPresenter.loadOrders(currentStatus, refresh ? page : page + 1);

    }

    @Override
    public void cancelOrderComplete() {

    }

    @Override
    public void showCancelOrder(BaseEntity entity) {
        // The server's message is shown with the application context, whatever the result code.
        Toast.makeText(YKTApplication.getInstance(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        // Code 0 means success: a MyOrderActivity host gets refreshData(2) and this list reloads
        // from page 1. Any other code goes to the shared error handler.
        if(entity.getCode() == 0){
            if(getActivity() instanceof MyOrderActivity)
                ((MyOrderActivity)getActivity()).refreshData(2);
            loadData(true);
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }

    }

    @Override
    public void showLoadOrders(OrderStatusEntity entity) {
        if(entity.getCode() == 0){
            List<OrderStatusEntity.OrderInfo> orderList = entity.getData();
            // A refresh replaces the whole shared list. A load-more advances the page counter and
            // appends the new rows.
            if(isRefresh){
                orderInfos.clear();
                orderInfos.addAll(orderList);
                myOrderAdapter.setNewData(orderInfos);
            } else {
                page++;
                myOrderAdapter.addData(orderList);
            }
            //加载完全了最后的数据
            if(orderList.size() == 0){
                myOrderAdapter.loadMoreEnd(true);
            }
            LogUtils.d("订单notify");
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }

    }

    @Override
    public void loadOrdersComplete() {
        // Closes the pull-to-refresh spinner only if it is running, and always clears the
        // adapter's load-more state.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        myOrderAdapter.loadMoreComplete();
    }
}
