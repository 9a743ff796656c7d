/*
 * Draws one order per row: cover, title, order time, paid amount and a status label. The buttons
 * shown depend on the single status set for the whole adapter. Taps on the pay and cancel buttons
 * are passed to the adapter's item-child click listener.
 */
package com.brarovia.newyunketang.view.myOrder.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Orders of one status. Unpaid orders offer continue-pay and cancel, cancelled ones buy-again,
 * paid ones no button; both buttons go to the OnItemChildClickListener.
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderStatusEntity.OrderInfo, BaseViewHolder> {

    /**
     * One formatter per adapter, in the device locale, gives times such as "yyyy-MM-dd HH:mm".
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Until setOrderStatus is called, every row is drawn as a waiting order.
     */
    private int orderStatus = MyOrderFragment.STATUS_PAY_WAIT;

    public MyOrderAdapter(List<OrderStatusEntity.OrderInfo> data) {
        super(R.layout.item_my_order, data);
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        // Redraws every row, because the labels and buttons are chosen from this field when each
        // row is bound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatusEntity.OrderInfo item) {
        boolean wait = orderStatus == MyOrderFragment.STATUS_PAY_WAIT;
        boolean invalid = orderStatus == MyOrderFragment.STATUS_PAY_INVALID;
        helper.setText(R.id.lesson_name, item.getTitle())
                .setText(R.id.order_time, mContext.getString(R.string.order_time_format, TimeUtils.millis2String(item.getCtime() * 1000L, dateFormat)))
                .setText(R.id.price, mContext.getString(R.string.order_price_format, item.getPay()))
                .setText(R.id.order_sate, wait ? "待支付" : invalid ? "已取消" : "已支付")
                .setText(R.id.pay_order, wait ? "继续支付" : "重新购买")
                .setGone(R.id.pay_order, wait || invalid)
                .setGone(R.id.cancel_order, wait)
                .addOnClickListener(R.id.pay_order, R.id.cancel_order);
        GlideApp.with(mContext).load(item.getCover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }
}
