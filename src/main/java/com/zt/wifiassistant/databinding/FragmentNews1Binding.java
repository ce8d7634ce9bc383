/*
 * Abstract binding for the fragment_news_1 layout: it declares the bindable news resource and
 * retry callback, exposes the swipe-refresh container and the list, and offers static factories.
 * Each inflate or bind overload without a component passes the default one to its sibling, which
 * hands the layout id to DataBindingUtil. The setters are abstract and are filled in by the
 * concrete binding.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.ui.common.RetryCallback;

public abstract class FragmentNews1Binding extends ViewDataBinding {
    // variables
    @Bindable
    protected Resource mNewsResource;
    @Bindable
    protected RetryCallback mRetryCallback;
    // views
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;

    /**
     * Receives views that the subclass has already cast from its slot array; _localFieldCount is
     * the number of observed fields and goes straight to ViewDataBinding.
     */
    protected FragmentNews1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refreshLayout
        , RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    /**
     * Implementations store the value, flag it dirty and request a rebind; the getter below only
     * returns the stored field.
     */
    public abstract void setNewsResource(@Nullable Resource NewsResource);
    @Nullable
    public Resource getNewsResource() {
        return mNewsResource;
    }
    public abstract void setRetryCallback(@Nullable RetryCallback RetryCallback);
    @Nullable
    public RetryCallback getRetryCallback() {
        return mRetryCallback;
    }
    @NonNull
    public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's app-wide default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNews1Binding>inflate(inflater, R.layout.fragment_news_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, parent layout params are not applied, and the root is
        // returned detached.
        return DataBindingUtil.<FragmentNews1Binding>inflate(inflater, R.layout.fragment_news_1, null, false, bindingComponent);
    }

    public static FragmentNews1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNews1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast assumes the view came from fragment_news_1, so
        // the result is this type.
        return (FragmentNews1Binding)bind(bindingComponent, view, R.layout.fragment_news_1);
    }
}
