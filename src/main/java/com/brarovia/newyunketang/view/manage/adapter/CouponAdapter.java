/*
 * Binds coupon records into item_coupon rows. currentType is set from outside and applies to every
 * row. It picks the action label and whether the action is enabled, and it decides whether
 * action_click is shown. For each row, discount_type selects one of three formats for the headline
 * amount and the description. use_type selects the scope label, and end_time, in seconds, is
 * rendered as a date. The two span objects are created once and attached to every row's amount
 * string.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.CouponInfo, BaseViewHolder> {
    /**
     * 0 means usable, 1 means used and 2 means expired. setCurrentType does not notify the
     * adapter, so rows already drawn keep their old state until the caller refreshes.
     */
    private int currentType = 0;
    private StyleSpan styleSpanNormal = new StyleSpan(Typeface.NORMAL);
    /**
     * 15sp is converted to pixels once, at construction, and false tells the span the size is in
     * pixels.
     */
    private AbsoluteSizeSpan absoluteSizeSpanSmall = new AbsoluteSizeSpan(DensityUtils.sp2px(15), false);
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    public CouponAdapter(List<CouponEntity.CouponInfo> data) {
        super(R.layout.item_coupon, data);
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.CouponInfo item) {
        // For any type other than 0, 1 or 2, the action keeps whatever text and enabled state the
        // recycled view last had.
        switch (currentType) {
            case 1:
                helper.setText(R.id.action, "已使用").setEnabled(R.id.action, false);
                break;
            case 2:
                helper.setText(R.id.action, "已失效").setEnabled(R.id.action, false);
                break;
            case 0:
                helper.setText(R.id.action, "立即使用").setEnabled(R.id.action, true);
                break;
        }
        LogUtils.d("position:" + helper.getAdapterPosition(), "CouponInfo:" + item);
        // setGone with true makes action_click visible, so it shows only for type 0. Registering
        // it as a child click target lets the owner's item-child listener receive the tap.
        helper.setText(R.id.coupon_name, item.getName())
                .setText(R.id.coupon_area, mContext.getString(R.string.coupon_area_format, getAreaName(item)))
                .setText(R.id.price_to_discount, getPriceOrDiscount(item))
                .setText(R.id.coupon_time, getDeadline(item))
                .setText(R.id.coupon_description, getDescription(item))
                .setGone(R.id.action_click, currentType == 0)
                .addOnClickListener(R.id.action_click);
    }

    /**
     * Types 0 and 1 format discount_price and full_reduce_price respectively, then shrink the
     * first character. Type 2 formats discount and shrinks the last character. Any other type
     * yields "未知".
     */
    private SpannableString getPriceOrDiscount(CouponEntity.CouponInfo item) {
        if (item.getDiscount_type() == 0) {
            //立即减
            String price = mContext.getString(R.string.coupon_price_format, item.getDiscount_price());
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(absoluteSizeSpanSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpanNormal, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else if (item.getDiscount_type() == 1) {
            //满减
            String price = mContext.getString(R.string.coupon_price_format, item.getFull_reduce_price());
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(absoluteSizeSpanSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpanNormal, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else if (item.getDiscount_type() == 2) {
            //折扣
            String discount = mContext.getString(R.string.coupon_discount_format, item.getDiscount());
            SpannableString spannableString = new SpannableString(discount);
            // For a five-character discount string, both spans cover index 4 up to 5, which is
            // only the last character.
            spannableString.setSpan(absoluteSizeSpanSmall, discount.length() - 1, discount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpanNormal, discount.length() - 1, discount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return new SpannableString("未知");
    }

    /**
     * The full-reduction format takes two arguments: the required amount first, then the reduced
     * price.
     */
    private String getDescription(CouponEntity.CouponInfo item) {
        if (item.getDiscount_type() == 0) {
            //立即减
            return mContext.getString(R.string.coupon_description_immediately_reduction_format, item.getDiscount_price());
        } else if (item.getDiscount_type() == 1) {
            //满减
            return mContext.getString(R.string.coupon_description_full_reduction_format, item.getFull_reduce_require(), item.getFull_reduce_price());
        } else if (item.getDiscount_type() == 2) {
            //折扣
            return mContext.getString(R.string.coupon_description_discount_format, item.getDiscount());
        }
        return "未知";
    }

    private String getDeadline(CouponEntity.CouponInfo item) {
        // end_time is in seconds. Multiplying by the long 1000L turns it into milliseconds in long
        // arithmetic; for example, 1000 seconds becomes 1,000,000 ms.
        String endTime = TimeUtils.millis2String(item.getEnd_time() * 1000L, DEFAULT_FORMAT);
        return mContext.getString(R.string.coupon_deadline_format, endTime);
    }

    /**
     * Use types 0 to 4 map to fixed scope labels, and any other value shows "未知".
     */
    private String getAreaName(CouponEntity.CouponInfo item) {
        int useType = item.getUse_type();
        if (useType == 0) return "全站通用";
        if (1 == useType) return "录播课程";
        if (2 == useType) return "直播课程";
        if (3 == useType) return "班级课程";
        if (4 == useType) return "会员卡";
        return "未知";
    }
}
