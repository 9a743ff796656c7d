/*
 * Binds orders into item_order_manager rows. Each row shows the agency, title, teacher, creation
 * date and paid amount. cancel and pay are registered as child click targets for the owner's
 * listener. The cover image is cropped to a circle, and the same placeholder is shown while it
 * loads and on error. The status string decides the payment controls: only "待支付" shows the control
 * block, and any other status is labelled "已支付".
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderEntity.OrderInfo, BaseViewHolder> {
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public OrderManagerAdapter(List<OrderEntity.OrderInfo> data) {
        super(R.layout.item_order_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.OrderInfo item) {
        helper.setText(R.id.school_name, item.getAgency_name())
                .setText(R.id.lesson_name, item.getTitle())
                .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name, item.getTeacherName())
                .setText(R.id.order_time, mContext.getString(R.string.order_time_format, TimeUtils.millis2String(item.getCtime() * 1000L, dateFormat)))
                .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.order_price_format, item.getPay()))
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.pay);
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.ic_dhf41).error(R.mipmap.ic_dhf41).
                circleCrop().into((ImageView) helper.getView(R.id.head));
        //如果已支付，隐藏支付按钮
        helper.setGone(R.id.control, item.getStatus().equals("待支付"))
                .setText(R.id.order_sate, !item.getStatus().equals("待支付") ? "已支付" : "待支付");
    }
}
