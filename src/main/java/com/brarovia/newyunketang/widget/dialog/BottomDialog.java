/*
 * Bottom-sheet list dialog whose rows and options come from the fragment arguments. SHOW_MSG
 * supplies the row texts, SELECTED_ITEM_POSITION the row to mark as selected, and IS_SHOW_CANCEL
 * whether the cancel view shows. initWidget copies the texts into the list shared with the inner
 * Adapter. A row tap reports its position to the listener and dismisses; cancel reports
 * onClickCancel and dismisses.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends BaseDialog {

    /**
     * Argument keys; callers put values under these in the Bundle before showing the dialog.
     */
    public static final String IS_SHOW_CANCEL = "BottomDialog_IS_SHOW_CANCEL";
    public static final String SHOW_MSG = "BottomDialog_SHOW_MSG";
    public static final String SELECTED_ITEM_POSITION = "BottomDialog_SELECTED_ITEM_POSITION";

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancelTV;


    private OnBottomDialogClickListener onBottomDialogClickListener;
    /**
     * Owned by the dialog and passed to the adapter at construction, so refilling this list
     * changes what the adapter shows.
     */
    private final ArrayList<String> dialogRes = new ArrayList<>();
    private final BottomDialog.Adapter adapter = new BottomDialog.Adapter(dialogRes);

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_bottom;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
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
    protected void initWidget() {
        // getArguments must be non-null. A missing boolean reads as false, which hides cancel.
        boolean isShowCancel = getArguments().getBoolean(IS_SHOW_CANCEL);
        // Defaults to -1, which matches no row, so no row is marked as selected.
        final int selectedItemPosition = getArguments().getInt(SELECTED_ITEM_POSITION, -1);
        if (dialogRes.size() > 0) {
            dialogRes.clear();
        }
        // SHOW_MSG must be present, since addAll of a null list throws NullPointerException.
        dialogRes.addAll(getArguments().getStringArrayList(SHOW_MSG));
        cancelTV.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.selectedPosition = selectedItemPosition;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index, which equals the index in the SHOW_MSG list.
                if (onBottomDialogClickListener != null)
                    onBottomDialogClickListener.onClick(position);
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.cancel)
    public void onClick(View view) {
        if (onBottomDialogClickListener != null)
            onBottomDialogClickListener.onClickCancel();
        dismiss();
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener onBottomDialogClickListener) {
        // A null listener is ignored, so an earlier listener stays in place.
        if (onBottomDialogClickListener != null)
            this.onBottomDialogClickListener = onBottomDialogClickListener;
    }


    public interface OnBottomDialogClickListener {
        void onClick(int position);

        void onClickCancel();

    }

    /**
     * Inner class, so convert can read dialogRes to find the last row.
     */
    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int selectedPosition;

        Adapter(List<String> data) {
            super(R.layout.item_dialog_bottom, data);
            selectedPosition = -1;
        }

        /**
         * Changes the marked row and rebinds all rows so their selected state updates.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            this.notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Hides the divider on the last row only: with 3 rows, positions 0 and 1 show it and
            // position 2 does not.
            helper.setText(R.id.msg, item)
                    .setVisible(R.id.line, dialogRes.size() - 1 != helper.getAdapterPosition());
            // Sets the View's selected state, which a selector background can use to highlight the
            // row.
            helper.itemView.setSelected(this.selectedPosition == helper.getAdapterPosition());
        }
    }
}
