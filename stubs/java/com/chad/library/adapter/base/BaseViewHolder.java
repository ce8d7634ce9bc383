// Stand-in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.BaseViewHolder: a
// RecyclerView.ViewHolder with chained setters for the row's child views and item child clicks.
package com.chad.library.adapter.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views are looked up once by id and kept. The setters return the holder so calls chain.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /** The child view with this id (null when the row has none). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets the text of a TextView (or subclass). */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** VISIBLE when true, INVISIBLE (keeping its space) when false. */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Sets the image of an ImageView from a drawable resource. */
    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * A click on this child view goes to the adapter's OnItemChildClickListener with the view and
     * the row's position in the data.
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null) return;
                    BaseQuickAdapter.OnItemChildClickListener listener =
                            adapter.getOnItemChildClickListener();
                    // The position is the layout position as it is, with no header count taken
                    // off. The library's BaseViewHolder instead takes the adapter position and
                    // subtracts the adapter's header count, so the two agree only when the adapter
                    // has no headers.
                    int position = getLayoutPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
