/*
 * Declares the typed view fields and bindable variables for the fragment_speed_test layout, and
 * leaves each variable's setter to a subclass that decides how the views are refreshed. A subclass
 * constructor maps the inflated views and passes them to the constructor here, which stores them
 * in public final fields. The static inflate and bind methods go through DataBindingUtil with that
 * layout id and cast the binding it creates to this type. Getters return the value last stored, or
 * null until a setter runs.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.wifiassistant.api.Status;
import com.zt.wifiassistant.ui.common.RetryCallback;

public abstract class FragmentSpeedTestBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once by the constructor from the array the subclass
     * maps, so it cannot be swapped later.
     */
    @NonNull
    public final FrameLayout BannerContainer;
    @NonNull
    public final Button btnEnhance;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final ImageView ivSignal;
    @NonNull
    public final View line;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ConstraintLayout signalLayout;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvRssi;
    @NonNull
    public final TextView tvRxSpeed;
    @NonNull
    public final TextView tvSignal;
    @NonNull
    public final TextView tvSsid;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTxSpeed;
    @NonNull
    public final View view3;
    /**
     * Bindable variables start as null. They are protected so the subclass setters can write them,
     * and the public getters below read them back.
     */
    @Bindable
    protected RetryCallback mRetestCallback;
    @Bindable
    protected RetryCallback mStartTestCallback;
    @Bindable
    protected Status mDelayStatus;
    @Bindable
    protected Status mDownloadStatus;
    @Bindable
    protected Boolean mRetest;
    @Bindable
    protected Status mUploadStatus;
    @Bindable
    protected Integer mDelay;
    @Bindable
    protected String mDownload;
    @Bindable
    protected String mUpload;
    @Bindable
    protected Integer mWifiState;
    @Bindable
    protected String mRssi;
    @Bindable
    protected Boolean mNetDisabled;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * fields. The view arguments must keep this exact order, because the subclass passes them
     * positionally from its bindings array.
     */
    protected FragmentSpeedTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout BannerContainer
        , Button btnEnhance
        , Guideline guideline7
        , ImageView ivSignal
        , View line
        , ProgressBar progressBar
        , ProgressBar progressBar2
        , ProgressBar progressBar3
        , ConstraintLayout signalLayout
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView tvDelay
        , TextView tvRssi
        , TextView tvRxSpeed
        , TextView tvSignal
        , TextView tvSsid
        , TextView tvStatus
        , TextView tvTitle
        , TextView tvTxSpeed
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BannerContainer = BannerContainer;
        this.btnEnhance = btnEnhance;
        this.guideline7 = guideline7;
        this.ivSignal = ivSignal;
        this.line = line;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.signalLayout = signalLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvDelay = tvDelay;
        this.tvRssi = tvRssi;
        this.tvRxSpeed = tvRxSpeed;
        this.tvSignal = tvSignal;
        this.tvSsid = tvSsid;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvTxSpeed = tvTxSpeed;
        this.view3 = view3;
    }

    /**
     * The setter is abstract, so the subclass chooses whether setting the callback schedules a
     * view refresh. The getter returns the stored field either way.
     */
    public abstract void setRetestCallback(@Nullable RetryCallback retestCallback);
    @Nullable
    public RetryCallback getRetestCallback() {
        return mRetestCallback;
    }

    public abstract void setStartTestCallback(@Nullable RetryCallback startTestCallback);
    @Nullable
    public RetryCallback getStartTestCallback() {
        return mStartTestCallback;
    }

    public abstract void setDelayStatus(@Nullable Status delayStatus);
    @Nullable
    public Status getDelayStatus() {
        return mDelayStatus;
    }

    public abstract void setDownloadStatus(@Nullable Status downloadStatus);
    @Nullable
    public Status getDownloadStatus() {
        return mDownloadStatus;
    }

    /**
     * Boxed Boolean, so null is accepted and the getter may return null.
     */
    public abstract void setRetest(@Nullable Boolean retest);
    @Nullable
    public Boolean getRetest() {
        return mRetest;
    }

    public abstract void setUploadStatus(@Nullable Status uploadStatus);
    @Nullable
    public Status getUploadStatus() {
        return mUploadStatus;
    }

    /**
     * Boxed Integer, so a null delay is accepted here and left to the subclass to handle when it
     * builds the delay text.
     */
    public abstract void setDelay(@Nullable Integer delay);
    @Nullable
    public Integer getDelay() {
        return mDelay;
    }

    public abstract void setDownload(@Nullable String download);
    @Nullable
    public String getDownload() {
        return mDownload;
    }

    public abstract void setUpload(@Nullable String upload);
    @Nullable
    public String getUpload() {
        return mUpload;
    }

    /**
     * Boxed so it can be null. The getter returns whatever was stored, unchanged, while the
     * subclass compares the value against 3 when refreshing.
     */
    public abstract void setWifiState(@Nullable Integer wifiState);
    @Nullable
    public Integer getWifiState() {
        return mWifiState;
    }

    public abstract void setRssi(@Nullable String rssi);
    @Nullable
    public String getRssi() {
        return mRssi;
    }

    public abstract void setNetDisabled(@Nullable Boolean netDisabled);
    @Nullable
    public Boolean getNetDisabled() {
        return mNetDisabled;
    }

    @NonNull
    public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_speed_test and casts the result. attachToRoot follows LayoutInflater,
        // adding the inflated view to the given parent when true.
        return (FragmentSpeedTestBinding)DataBindingUtil.<FragmentSpeedTestBinding>inflate(inflater, com.zt.wifiassistant.R.layout.fragment_speed_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the inflated view stays detached and its
        // layout params are not resolved against a parent.
        return (FragmentSpeedTestBinding)DataBindingUtil.<FragmentSpeedTestBinding>inflate(inflater, com.zt.wifiassistant.R.layout.fragment_speed_test, null, false, bindingComponent);
    }
    public static FragmentSpeedTestBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_speed_test. The layout id lets the library
        // pick the binding class for that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeedTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSpeedTestBinding)bind(bindingComponent, view, com.zt.wifiassistant.R.layout.fragment_speed_test);
    }
}
