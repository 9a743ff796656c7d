/*
 * Lists VIP purchase options. Each row shows the option's name and its price without a currency
 * sign. The row at selectedPosition is drawn selected, and only row 0 shows the recommend mark.
 * Rows whose is_show is not 1 are disabled, together with their three text views.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.VIPEntity;

import java.util.List;

public class OpenVipAdapter extends BaseQuickAdapter<VIPEntity.VIPInfo.VipBuyInfo, BaseViewHolder> {
    /**
     * -1 means nothing is selected. The setter redraws every row so that both the old and the new
     * selection update.
     */
    private int selectedPosition = -1;

    public OpenVipAdapter(List<VIPEntity.VIPInfo.VipBuyInfo> data) {
        super(R.layout.item_open_vip, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPEntity.VIPInfo.VipBuyInfo item) {
        // Selection is matched by adapter position, not by item, so it follows the order of the
        // list.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
        // setGone with true shows the recommend view, so only position 0 shows it.
        helper.setText(R.id.vip_level, item.getName())
                .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, mContext.getString(R.string.price_no_sign_format, item.getPrice()))
                .setGone(R.id.recommend, helper.getAdapterPosition() == 0)
                .setEnabled(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price, item.getIs_show() == 1)
                .setEnabled(R.id.vip_level, item.getIs_show() == 1)
                .setEnabled(R.id.price_sign, item.getIs_show() == 1)
                .itemView.setEnabled(item.getIs_show() == 1);
    }
}
