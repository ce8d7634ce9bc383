// Stand-in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.BaseQuickAdapter:
// a RecyclerView adapter over a list of items, one layout per row bound through convert(), with
// item child clicks and a load-more footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The adapter works on the list it is given (getData() returns that same list). With a load-more
 * listener set and items present, a footer row follows the items: binding the last item asks the
 * listener for more once, and loadMoreComplete / loadMoreEnd / loadMoreFail report the outcome.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the load-more footer row. */
    public static final int LOADING_VIEW = 0x00000222;

    private static final int LOAD_MORE_DEFAULT = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_FAIL = 2;
    private static final int LOAD_MORE_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    /** Called with the adapter, the clicked child view and the row's position. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the end of the list is bound. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (null: an empty one), re-enables load-more and redraws everything. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    /** Appends one item. */
    public void addData(@NonNull T data) {
        boolean footerBefore = isLoadMoreFooterShown();
        mData.add(data);
        notifyInserted(mData.size() - 1, 1, footerBefore);
    }

    /** Appends the items. */
    public void addData(@NonNull Collection<? extends T> newData) {
        boolean footerBefore = isLoadMoreFooterShown();
        mData.addAll(newData);
        notifyInserted(mData.size() - newData.size(), newData.size(), footerBefore);
    }

    /** Inserts the items at position. */
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        boolean footerBefore = isLoadMoreFooterShown();
        mData.addAll(position, newData);
        notifyInserted(position, newData.size(), footerBefore);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Remembers the RecyclerView showing this adapter, and sets the adapter on it if needed. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    /** Turns load-more on: the listener is asked for more when the end of the list is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    /** The requested page has arrived; more may be asked for again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_DEFAULT);
    }

    /** There is no more; the footer says so and nothing more is asked for. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    /** The request failed; a tap on the footer asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    @Override
    public int getItemCount() {
        return mData.size() + (isLoadMoreFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMoreFooterShown() && position == mData.size()) return LOADING_VIEW;
        return getDefItemViewType(position);
    }

    /** The view type of the item at position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder = viewType == LOADING_VIEW
                ? createLoadMoreHolder()
                : onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }

    /** A holder for a row of the given type. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always a plain BaseViewHolder cast to K, while the library creates an instance of the
        // adapter's own holder class K by reflection, so a holder subclass would fail the cast
        // here.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        requestLoadMoreIfAtEnd(position);
        if (holder.getItemViewType() == LOADING_VIEW) {
            bindLoadMoreFooter(holder);
        } else {
            // The position indexes mData directly because this stub has no header views; the
            // library subtracts the header count first.
            convert(holder, mData.get(position));
        }
    }

    private boolean isLoadMoreFooterShown() {
        return mRequestLoadMoreListener != null && !mData.isEmpty();
    }

    private void notifyInserted(int position, int count, boolean footerBefore) {
        notifyItemRangeInserted(position, count);
        if (!footerBefore && isLoadMoreFooterShown()) notifyItemInserted(mData.size());
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (isLoadMoreFooterShown()) notifyItemChanged(mData.size());
    }

    /**
     * Binding the last item (or the footer) asks for more once, outside the layout pass so the
     * listener may change the adapter.
     */
    private void requestLoadMoreIfAtEnd(int position) {
        if (!isLoadMoreFooterShown() || mLoadMoreStatus != LOAD_MORE_DEFAULT) return;
        if (position < mData.size() - 1) return;
        mLoadMoreStatus = LOAD_MORE_LOADING;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    private K createLoadMoreHolder() {
        // The footer is a bare TextView given fixed texts in bindLoadMoreFooter, unlike the
        // library, which inflates a LoadMoreView layout (SimpleLoadMoreView by default) with
        // separate loading, failed and end views.
        TextView footer = new TextView(mContext);
        int padding = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus != LOAD_MORE_FAIL || mRequestLoadMoreListener == null) return;
                setLoadMoreStatus(LOAD_MORE_LOADING);
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
        return createBaseViewHolder(footer);
    }

    private void bindLoadMoreFooter(K holder) {
        TextView footer = (TextView) holder.itemView;
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                footer.setText("加载失败，点击重试");
                break;
            case LOAD_MORE_END:
                footer.setText("没有更多了");
                break;
            default:
                footer.setText("正在加载...");
                break;
        }
    }
}
