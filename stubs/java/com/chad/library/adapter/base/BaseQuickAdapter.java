// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list: rows are [header] data... [footer] [load more]. With no data and
 * an empty view set, the empty view takes the place of the data rows. Positions given to listeners,
 * getItem, remove and addData count data rows only; expand/collapse take adapter positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x10000111, LOADING_VIEW = 0x10000222, FOOTER_VIEW = 0x10000333, EMPTY_VIEW = 0x10000555;
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_END = 2;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable, mNextLoadEnable = true, mEndGone;
    private int mLoadStatus = LOAD_IDLE;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> data) {
        mData = data == null ? new ArrayList<>() : (List<T>) data;
        mNextLoadEnable = true;
        mLoadStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(Collections.singletonList(data));
    }

    public void addData(Collection<? extends T> newData) {
        int before = getItemCount(), position = mData.size();
        mData.addAll(newData);
        rangeChanged(before, position, newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        int before = getItemCount();
        mData.remove(position);
        rangeChanged(before, position, -1);
    }

    /** Notifies an insert (count > 0) or removal (count < 0) of data rows, or a full change if other rows came or went. */
    void rangeChanged(int itemCountBefore, int position, int count) {
        int p = position + getHeaderLayoutCount();
        if (getItemCount() - itemCountBefore != count) notifyDataSetChanged();
        else if (count > 0) notifyItemRangeInserted(p, count);
        else if (count < 0) notifyItemRangeRemoved(p, -count);
    }

    // ---- listeners ----
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    // ---- load more ----
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoadStatus = LOAD_IDLE;
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) notifyItemRemoved(getItemCount());
        else if (before == 0 && after == 1) {
            mLoadStatus = LOAD_IDLE;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /** This page is done; the next page may be requested when the list end shows again. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mNextLoadEnable = true;
        mLoadStatus = LOAD_IDLE;
        notifyItemChanged(getItemCount() - 1);
    }

    /** No more pages. gone: hide the load-more row instead of showing an end text. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        int pos = getItemCount() - 1;
        mNextLoadEnable = false;
        mEndGone = gone;
        mLoadStatus = LOAD_END;
        if (gone) notifyItemRemoved(pos);
        else notifyItemChanged(pos);
    }

    private int getLoadMoreViewCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) return 0;
        return !mNextLoadEnable && mEndGone ? 0 : 1;
    }

    private void bindLoadMore(View view) {
        ((TextView) view).setText(mLoadStatus == LOAD_END ? "没有更多数据" : "正在加载...");
        if (mLoadStatus != LOAD_IDLE || !mNextLoadEnable) return;
        mLoadStatus = LOAD_LOADING;
        Runnable request = () -> {
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
        };
        if (mRecyclerView != null) mRecyclerView.post(request);
        else request.run();
    }

    // ---- header, footer, empty view ----
    public int setHeaderView(View header) {
        boolean created = mHeaderLayout == null;
        if (created) mHeaderLayout = newLinear(header.getContext());
        return putFirst(mHeaderLayout, header, created, 0);
    }

    public int addHeaderView(View header) {
        boolean created = getHeaderLayoutCount() == 0;
        if (mHeaderLayout == null) mHeaderLayout = newLinear(header.getContext());
        if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
        mHeaderLayout.addView(header);
        if (created) notifyItemInserted(0);
        return mHeaderLayout.getChildCount() - 1;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) notifyItemRemoved(0);
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int setFooterView(View footer) {
        boolean created = mFooterLayout == null;
        if (created) mFooterLayout = newLinear(footer.getContext());
        return putFirst(mFooterLayout, footer, created, getHeaderLayoutCount() + (isEmptyShown() ? 1 : mData.size()));
    }

    private LinearLayout newLinear(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return l;
    }

    private int putFirst(LinearLayout layout, View view, boolean created, int adapterPos) {
        if (layout.getChildCount() > 0) layout.removeViewAt(0);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        layout.addView(view, 0);
        if (created) notifyItemInserted(adapterPos);
        return 0;
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private boolean isEmptyShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    public void openLoadAnimation() {
        // Rows appear without animation here.
    }

    // ---- expandable items ----
    private IExpandable expandableAt(int dataPos) {
        T item = getItem(dataPos);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /** Inserts the sub items (and those of expanded sub items) after the item at this adapter position. */
    public int expand(int position, boolean animate) {
        IExpandable e = expandableAt(position - getHeaderLayoutCount());
        if (e == null || e.isExpanded()) return 0;
        e.setExpanded(true);
        int n = insertSubs(position - getHeaderLayoutCount() + 1, e);
        if (!animate) notifyDataSetChanged();
        else {
            notifyItemChanged(position);
            if (n > 0) notifyItemRangeInserted(position + 1, n);
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private int insertSubs(int at, IExpandable e) {
        List subs = e.getSubItems();
        if (subs == null) return 0;
        int n = 0;
        for (Object s : subs) {
            mData.add(at + n++, (T) s);
            if (s instanceof IExpandable && ((IExpandable) s).isExpanded()) n += insertSubs(at + n, (IExpandable) s);
        }
        return n;
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    /** Removes the shown sub items of the item at this adapter position. */
    public int collapse(int position, boolean animate) {
        IExpandable e = expandableAt(position - getHeaderLayoutCount());
        if (e == null || !e.isExpanded()) return 0;
        int n = removeSubs(e);
        e.setExpanded(false);
        if (!animate) notifyDataSetChanged();
        else {
            notifyItemChanged(position);
            if (n > 0) notifyItemRangeRemoved(position + 1, n);
        }
        return n;
    }

    int removeSubs(IExpandable e) {
        List subs = e.getSubItems();
        if (subs == null || !e.isExpanded()) return 0;
        int n = 0;
        for (Object s : subs) {
            int i = mData.indexOf(s);
            if (i < 0) continue;
            if (s instanceof IExpandable) n += removeSubs((IExpandable) s);
            mData.remove(s);
            n++;
        }
        return n;
    }

    /** Expands every item, sub items included. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            IExpandable e = expandableAt(i);
            if (e == null || e.isExpanded()) continue;
            e.setExpanded(true);
            markExpanded(e);
            insertSubs(i + 1, e);
        }
        notifyDataSetChanged();
    }

    private void markExpanded(IExpandable e) {
        if (e.getSubItems() == null) return;
        for (Object s : e.getSubItems()) {
            if (s instanceof IExpandable) {
                ((IExpandable) s).setExpanded(true);
                markExpanded((IExpandable) s);
            }
        }
    }

    /** Data position of the expandable item that holds this item (the item's own position at level 0), or -1. */
    public int getParentPosition(T item) {
        int pos = mData.indexOf(item);
        if (pos < 0) return -1;
        if (item instanceof IExpandable && ((IExpandable) item).getLevel() == 0) return pos;
        for (int i = pos - 1; i >= 0; i--) {
            IExpandable e = expandableAt(i);
            if (e != null && e.getSubItems() != null && e.getSubItems().contains(item)) return i;
        }
        return -1;
    }

    // ---- RecyclerView.Adapter ----
    @Override
    public int getItemCount() {
        int n = getHeaderLayoutCount() + getFooterLayoutCount();
        return isEmptyShown() ? n + 1 : n + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) return HEADER_VIEW;
        int p = position - header;
        if (isEmptyShown()) return p == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        p -= mData.size();
        if (p < getFooterLayoutCount()) return FOOTER_VIEW;
        if (p == getFooterLayoutCount() && getLoadMoreViewCount() == 1) return LOADING_VIEW;
        return getDefItemViewType(position - header); // rows past the data (a subclass counting more) bind a null item
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager && ((GridLayoutManager) lm).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == LOADING_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) holder = createBaseViewHolder(mHeaderLayout);
        else if (viewType == FOOTER_VIEW) holder = createBaseViewHolder(mFooterLayout);
        else if (viewType == EMPTY_VIEW) holder = createBaseViewHolder(mEmptyLayout);
        else if (viewType == LOADING_VIEW) {
            // A plain TextView is the load-more row here, unlike the library, which inflates the
            // layout of its LoadMoreView (SimpleLoadMoreView unless another is set).
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(tv);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindItemClicks(holder);
        }
        holder.adapter = this;
        return holder;
    }

    private void bindItemClicks(K holder) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemClick(this, v, pos - getHeaderLayoutCount());
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            return mOnItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.onItemLongClick(this, v, pos - getHeaderLayoutCount());
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) bindLoadMore(holder.itemView);
        else if (!isFixedViewType(type)) convert(holder, getItem(position - getHeaderLayoutCount()));
    }
}
