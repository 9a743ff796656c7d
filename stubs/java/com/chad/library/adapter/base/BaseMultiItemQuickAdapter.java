// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.ViewGroup;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Adapter whose rows take their layout from the item's type (addItemType). */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) throw new IllegalStateException("no layout added for item type " + viewType);
        return createBaseViewHolder(parent, layout);
    }

    /** Also removes the item's shown sub items, and the item from its parent's sub items. */
    @Override
    public void remove(int position) {
        T item = getItem(position);
        if (item == null) return;
        int parent = getParentPosition(item);
        if (parent >= 0 && parent != position) {
            List subs = ((IExpandable) mData.get(parent)).getSubItems();
            subs.remove(item);
        }
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
            int before = getItemCount();
            int n = removeSubs((IExpandable) item);
            rangeChanged(before, position + 1, -n);
        }
        super.remove(position);
    }
}
