/*
 * Bottom-sheet dialog with a cyclic wheel of ages 1 to 150. initWidget fills the list and builds
 * the adapter. A click on OK reports the selected age to its listener, and Cancel notifies its own
 * listener; both then dismiss.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.DensityUtils;

import java.util.ArrayList;

public class AgePikerDialog extends BaseDialog {

    @BindView(R.id.wheel)
    WheelView wheelView;
    private OnCancelClickListener onCancelClickListener;
    private OnOKClickListener onOKClickListener;
    /**
     * Backing list read by the adapter. It is cleared before refilling so that reopening the
     * dialog does not duplicate entries.
     */
    private final ArrayList<Integer> ages = new ArrayList<>();
    private WheelAdapter<Integer> adapter;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_age_piker;
    }

    @Override
    protected Integer setDialogHeight() {
        // Fixed height of 250 dp, converted to pixels.
        return DensityUtils.dp2px(250);
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom edge, set once the dialog has started.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initWidget() {
        if (ages.size() > 0) {
            ages.clear();
        }
        // i runs from 1 to 150, giving 150 items where index i holds age i + 1.
        for (int i = 1; i < 151; i++) {
            ages.add(i);
        }
        adapter = new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return ages.size();
            }

            @Override
            public Integer getItem(int i) {
                return ages.get(i);
            }

            @Override
            public int indexOf(Integer integer) {
                // Linear search by value; returns -1 when the age is not in the list, such as 0 or
                // 151.
                for (int i = 0; i < ages.size(); i++) {
                    if (integer.intValue() == ages.get(i).intValue()) {
                        return i;
                    }
                }
                return -1;
            }
        };
        // Cyclic, so scrolling past 150 wraps to 1.
        wheelView.setCyclic(true);
        wheelView.setAdapter(adapter);
        // Index 17 holds age 18, the initial selection.
        wheelView.setCurrentItem(17);
    }

    @OnClick({R.id.ok, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                if (onOKClickListener != null) {
                    // Maps the wheel index back to an age through the adapter; at index 17 the
                    // listener receives 18.
                    onOKClickListener.clickOK(adapter.getItem(wheelView.getCurrentItem()));
                }
                break;
            case R.id.cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.clickCancel();
                }
                break;
        }
        // Both buttons dismiss whether or not a listener is set.
        dismiss();
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnOKClickListener(OnOKClickListener onOKClickListener) {
        this.onOKClickListener = onOKClickListener;
    }

    public interface OnCancelClickListener {
        void clickCancel();
    }

    public interface OnOKClickListener {
        void clickOK(int age);
    }
}
