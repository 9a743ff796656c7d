/*
 * Shows a list of VIP purchase options handed in by the caller, lets the user pick one, and opens
 * the payment screen for it. The options arrive as a parcelable list extra under EXTRA_OPEN_VIPS
 * and are copied into vips, the list the adapter was built on. Tapping a row stores the chosen
 * entry in buyInfo and updates the price text. The pay button needs a chosen entry, and a
 * successful payment result is passed back to this screen's own caller before it closes.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.manage.adapter.OpenVipAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

import java.util.ArrayList;

public class OpenVipActivity extends BaseActivity{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    TextView priceTV;

    /**
     * Key callers must use for the list of VIP options; initInfo reads it once at start-up.
     */
    public static String EXTRA_OPEN_VIPS = "OpenVipActivity_EXTRA_OPEN_VIPS";
    private final ArrayList<VIPEntity.VIPInfo.VipBuyInfo> vips = new ArrayList<>();
    private final OpenVipAdapter vipAdapter = new OpenVipAdapter(vips);
    /**
     * Stays null until a row is tapped, even though the first option's price is shown at start, so
     * goPay refuses until the user picks a row.
     */
    private VIPEntity.VIPInfo.VipBuyInfo buyInfo;
    /**
     * Tags the payment request so onActivityResult reacts only to the answer from the payment
     * screen.
     */
    private final int REQUEST_CODE_PAY = 0x65;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);

        initInfo();
        initRecycler();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_open_vip;
    }

    @OnClick({R.id.back,R.id.go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_pay:
                goPay();
                break;
        }
    }

    private void initInfo() {
        vips.addAll(getIntent().getParcelableArrayListExtra(EXTRA_OPEN_VIPS));
        // Shows the first option's price as a default, or 0 when the list is empty; e.g. a first
        // entry priced 30 fills the price format with 30.
        priceTV.setText(getString(R.string.price_format,vips.size()>0?vips.get(0).getPrice():0.f));
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(vipAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vipAdapter.setSelectedPosition(position);
                buyInfo = vipAdapter.getItem(position);
                priceTV.setText(getString(R.string.price_format,vipAdapter.getItem(position).getPrice()));
            }
        });
    }

    private void goPay() {
        // Without a tapped row there is no id to send, so a toast is shown and no screen opens.
        if (buyInfo == null) {
            Toast.makeText(getApplicationContext(), "请选择你要购买的vip", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PayActivity2.class);
        intent.putExtra("PayActivity2_EXTRA_LESSON_ID", buyInfo.getId());
        intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", "vip");
        startActivityForResult(intent,REQUEST_CODE_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment closes this screen, and RESULT_OK is forwarded so the caller
        // can react; a cancelled payment leaves the list open for another choice.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }
}
