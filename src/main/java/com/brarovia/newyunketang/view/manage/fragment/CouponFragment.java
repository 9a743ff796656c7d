/*
 * Shows one tab of the user's coupons as a paged, pull-to-refresh list and, on the unused tab, a
 * box for redeeming a coupon code. The tab comes from the EXTRA_COUPON_TYPE argument and goes both
 * to the adapter and to each CouponPresenter request. loadData records whether a request is a
 * refresh, and the presenter's callbacks showCoupons and loadCouponsComplete read that flag to
 * replace or append rows and to stop the matching spinner. A successful redemption reloads from
 * the first page and confirms with a dialog.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerCouponComponent;
import com.brarovia.newyunketang.injector.modules.ChangeCouponCodeModule;
import com.brarovia.newyunketang.injector.modules.CouponModule;
import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.presenter.ChangeCouponCodeContract;
import com.brarovia.newyunketang.presenter.ChangeCouponCodePresenter;
import com.brarovia.newyunketang.presenter.CouponContract;
import com.brarovia.newyunketang.presenter.CouponPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.manage.adapter.CouponAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的优惠券
 */
public class CouponFragment extends BaseFragment implements CouponContract.View, ChangeCouponCodeContract.View {

    /**
     * Argument key whose int value selects the tab: TYPE_NOT_USE, TYPE_USED or TYPE_FAIL.
     */
    public final static String EXTRA_COUPON_TYPE = "CouponFragment_COUPON_TYPE";
    /**
     * Tab shown; stays 0, the unused tab, when the fragment has no arguments.
     */
    private int currentType = 0;

    public final static int TYPE_NOT_USE = 0;
    public final static int TYPE_USED = 1;
    public final static int TYPE_FAIL = 2;

    @Inject
    CouponPresenter couponPresenter;
    @Inject
    ChangeCouponCodePresenter changeCouponCodePresenter;

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.search_container)
    View searchContainer;
    @BindView(R.id.error_tips)
    TextView errorTipsTV;
    @BindView(R.id.coupon_code)
    EditText couponCodeET;

    @BindArray(R.array.my_coupon_tab_name)
    String[] couponTabName;

    private CouponAdapter couponAdapter;
    private ArrayList<CouponEntity.CouponInfo> coupons = new ArrayList<>();

    /**
     * Pages start at 1. A refresh resets the page to 1, and each load-more page that arrives raises
     * it by one.
     */
    private int page = 1;
    /**
     * Set by every loadData call and read by both response callbacks to tell a refresh from a
     * load-more.
     */
    private boolean isRefresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The adapter must exist before initInfo runs, because initInfo hands it the tab type.
        couponAdapter = new CouponAdapter(coupons);
        initInfo();
        initRecycler();
        // Loads only while the list is empty, so a view rebuilt on the same fragment instance
        // keeps its rows without a new request.
        if (coupons.size() == 0){
            loadData(true);
        }
    }

    @Override
    protected void initInjector() {
        DaggerCouponComponent.builder().couponModule(new CouponModule(this))
                .changeCouponCodeModule(new ChangeCouponCodeModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
    }

    @OnClick(R.id.change_coupon)
    public void onClick(View v) {
        // Blank or whitespace-only codes are rejected here with an inline message; the trimmed
        // code is what gets sent.
        if (TextUtils.isEmpty(couponCodeET.getText().toString().trim())){
            showError("请输入优惠码");
            return;
        }
        changeCouponCode(couponCodeET.getText().toString().trim());
    }

    @OnTextChanged(R.id.coupon_code)
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // Any edit hides a previous error message.
        if (errorTipsTV.getVisibility() != View.GONE){
            errorTipsTV.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化信息
     */
    private void initInfo() {
        Bundle bundle = getArguments();
        // Without arguments the tab stays 0, and neither the search box nor the adapter's type is
        // set.
        if (bundle == null) {
            return;
        }
        currentType = bundle.getInt(EXTRA_COUPON_TYPE, 0);
        // Only the unused tab shows the code redemption box.
        if (currentType == 0){
            searchContainer.setVisibility(View.VISIBLE);
        } else {
            searchContainer.setVisibility(View.GONE);
        }
        couponAdapter.setCurrentType(currentType);
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls the load-more listener below as the list nears its end; the empty view
        // appears when there are no rows.
        couponAdapter.setEnableLoadMore(true);
        recycler.setAdapter(couponAdapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false);
        couponAdapter.setEmptyView(emptyView);
        couponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one loaded; a failed request leaves the page.
                loadData(false);
            }
        }, recycler);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row buttons act only on the unused tab, and only the action_click child starts
                // using a coupon.
                if (currentType == TYPE_NOT_USE){
                    if (view.getId() == R.id.action_click){
                        useCoupon(coupons.get(position));
                    }
                }
            }
        });
    }

    /**
     * 使用优惠券,跳到首页
     */
    private void useCoupon(CouponEntity.CouponInfo info) {
        // Asks through a broadcast for the main screen to switch to tab index 0, then closes this
        // activity.
        Intent intent = new Intent("MainActivity_ACTION_SWITCH_TAB");
        intent.putExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 0);
        getContext().sendBroadcast(intent);
        getActivity().finish();
    }

    private void changeCouponCode(String code) {
        changeCouponCodePresenter.changeCouponCode(code);
    }

    /**
     * 加载数据
     *
     * @param refresh 是否刷新
     */
    private void loadData(boolean refresh) {
        // The flag must be set before the request goes out, since the response callbacks read it.
        isRefresh = refresh;
        if (refresh) {
            refreshLayout.setRefreshing(true);
            page = 1;
        }
        // With page 3 loaded, a load-more requests page 4, and page only becomes 4 once
        // showCoupons accepts that reply.
        couponPresenter.loadCoupons(refresh ? page : page + 1, currentType);
    }

    @Override
    public void changeCouponCodeComplete() {

    }

    @Override
    public void showCoupons(CouponEntity couponEntity) {
        // Code 0 is success; any other code goes to UserManager's shared error display.
        if (couponEntity.getCode() == 0) {
            // Ignores a reply that arrives before initViews has built the adapter.
            if (couponAdapter == null) {
                return;
            }
            List<CouponEntity.CouponInfo> couponInfos = couponEntity.getData();
            if (couponInfos != null) {
                // A refresh replaces all rows with the first page; a load-more appends and counts
                // the page as loaded.
                if (isRefresh) {
                    coupons.clear();
                    coupons.addAll(couponInfos);
                    couponAdapter.setNewData(coupons);
                } else {
                    page++;
                    couponAdapter.addData(couponInfos);
                }
                // Only an empty page stops further load-more requests, so the list ends after one
                // extra request that returns nothing; an empty refresh ends it too.
                if (couponInfos.size() == 0) {
                    couponAdapter.loadMoreEnd(true);
                }
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), couponEntity);
        }
    }

    @Override
    public void loadCouponsComplete() {
        // Runs after either kind of request: the refresh spinner stops if showing, and the
        // load-more footer is released only after a load-more, so the adapter can ask for the next
        // page.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (!isRefresh) {
            couponAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showChangeCouponCode(ChangeCouponCodeEntity changeCouponCodeEntity) {
        // isData true means the code was redeemed, so the list reloads from page 1 and a
        // confirmation dialog opens.
        if (changeCouponCodeEntity.isData()){
            loadData(true);
            showTipsDialog();
        } else {
            // Codes 1 and 10000 use UserManager's shared error handling; any other failure shows
            // the server's message under the input.
            if (changeCouponCodeEntity.getCode() == 1L
              || changeCouponCodeEntity.getCode() == 10000L)
            {
                UserManager.getInstance().showError(YKTApplication.getInstance(), changeCouponCodeEntity);
            } else {
                showError(changeCouponCodeEntity.getMsg());
            }
        }
    }

    /**
     * The message stays visible until the next edit or a click on the confirmation dialog hides
     * it.
     */
    private void showError(String errorMsg){
        errorTipsTV.setText(errorMsg);
        errorTipsTV.setVisibility(View.VISIBLE);
    }

    /**
     * 提示弹框
     */
    private void showTipsDialog() {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, "提示");
        bundle.putString(TipsDialog.DIALOG_MSG, "优惠券兑换成功");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "tips");
        // Confirming the dialog hides any error text and scrolls to the current last row.
        dialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
            @Override
            public void click() {
                errorTipsTV.setVisibility(View.GONE);
                recycler.scrollToPosition(couponAdapter.getItemCount() - 1);
            }
        });
    }
}
