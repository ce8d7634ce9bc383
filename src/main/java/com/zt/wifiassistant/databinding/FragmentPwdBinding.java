/*
 * Abstract binding for the fragment_pwd layout: it holds public references to a banner container,
 * a plain View named line, a tab strip, a title text and a pager. It also declares bindable ssid
 * and wifi status values. Static inflate and bind factories go through DataBindingUtil with the
 * fragment_pwd layout id, and the setters are left abstract for a concrete binding.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.common.WifiStatus;

public abstract class FragmentPwdBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mSsid;
    @Bindable
    protected WifiStatus mWifiStatus;
    // views
    @NonNull
    public final FrameLayout BannerContainer;
    @NonNull
    public final View line;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vp;

    /**
     * Takes the five views in the order the subclass passes them and stores each one in a final
     * field annotated non-null.
     */
    protected FragmentPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout BannerContainer
        , View line
        , TabLayout tabLayout
        , TextView tvTitle
        , ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BannerContainer = BannerContainer;
        this.line = line;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.vp = vp;
    }
    /**
     * Abstract: storing the ssid and scheduling a rebind are left to the concrete binding.
     */
    public abstract void setSsid(@Nullable String Ssid);
    @Nullable
    public String getSsid() {
        return mSsid;
    }
    /**
     * Same contract as setSsid; the getter returns the stored value, which may be null.
     */
    public abstract void setWifiStatus(@Nullable WifiStatus WifiStatus);
    @Nullable
    public WifiStatus getWifiStatus() {
        return mWifiStatus;
    }
    @NonNull
    public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, the parent only supplies layout params.
        return DataBindingUtil.<FragmentPwdBinding>inflate(inflater, R.layout.fragment_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent: the root view comes back detached and without parent layout params.
        return DataBindingUtil.<FragmentPwdBinding>inflate(inflater, R.layout.fragment_pwd, null, false, bindingComponent);
    }

    public static FragmentPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Assumes the view was inflated from fragment_pwd; the generic result is cast to this
        // type.
        return (FragmentPwdBinding)bind(bindingComponent, view, R.layout.fragment_pwd);
    }
}
