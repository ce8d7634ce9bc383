/*
 * Abstract binding for the fragment_news layout: it exposes the swipe-refresh container and the
 * list, and declares a bindable resource and retry callback. Static factories inflate or bind
 * through DataBindingUtil, and the overloads that lack a component fill in the default one. The
 * setters are abstract; a concrete binding makes them mark values dirty.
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

public abstract class FragmentNewsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Resource mResource;
    @Bindable
    protected RetryCallback mRetryCallback;
    // views
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;

    /**
     * Views arrive already cast from the subclass's slot array; the local field count is passed
     * straight to ViewDataBinding.
     */
    protected FragmentNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refreshLayout
        , RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    /**
     * The getter returns whatever the last setter call stored, which may be null.
     */
    public abstract void setResource(@Nullable Resource Resource);
    @Nullable
    public Resource getResource() {
        return mResource;
    }
    public abstract void setRetryCallback(@Nullable RetryCallback RetryCallback);
    @Nullable
    public RetryCallback getRetryCallback() {
        return mRetryCallback;
    }
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null when none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; root may be null.
        return DataBindingUtil.<FragmentNewsBinding>inflate(inflater, R.layout.fragment_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the returned binding's root starts detached.
        return DataBindingUtil.<FragmentNewsBinding>inflate(inflater, R.layout.fragment_news, null, false, bindingComponent);
    }

    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Meant for a view already inflated from fragment_news; the generic result is cast to this
        // type.
        return (FragmentNewsBinding)bind(bindingComponent, view, R.layout.fragment_news);
    }
}
