/*
 * Holds the fragment_discover layout's TabLayout and ViewPager, plus two bindable inputs: a
 * Resource and a RetryCallback. Subclasses implement the abstract setters, and the getters return
 * the last values set. The static inflate and bind overloads create or attach a binding for that
 * layout, using the default DataBindingComponent when none is passed.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.ui.common.RetryCallback;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vp;
    /**
     * These fields are written by subclass setters and read back by the getters; they stay null
     * until set.
     */
    @Bindable
    protected Resource mResource;
    @Bindable
    protected RetryCallback mRetryCallback;

    /**
     * The tab and pager views are stored once here, in the order given, and never change.
     */
    protected FragmentDiscoverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vp = vp;
    }
    /**
     * A subclass implementation decides how a new Resource reaches the views; this class only
     * keeps the last value it stored.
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
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDiscoverBinding>inflate(inflater, R.layout.fragment_discover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.<FragmentDiscoverBinding>inflate(inflater, R.layout.fragment_discover, null, false, bindingComponent);
    }
    public static FragmentDiscoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_discover layout, since the result is cast to
        // this type.
        return (FragmentDiscoverBinding)bind(bindingComponent, view, R.layout.fragment_discover);
    }
}
