// Stand-in for BaseRecyclerViewAdapterHelper 2.x's
// com.chad.library.adapter.base.BaseMultiItemQuickAdapter: a BaseQuickAdapter whose items carry
// their view type, each type with its own layout.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Every item type in the data must be registered with addItemType before rows are created. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** Rows whose item has this type use this layout. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        // An unregistered type throws here, while the library looks up a not-found layout id and
        // fails only when inflating it.
        if (layoutResId == 0) {
            throw new IllegalArgumentException("No layout added for item type " + viewType);
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }
}
