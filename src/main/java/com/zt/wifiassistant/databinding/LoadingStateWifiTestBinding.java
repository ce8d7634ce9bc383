/*
 * Declares the binding for the loading_state_wifi_test layout, with its error text, progress bar
 * and retry button, plus a bindable retry callback and resource whose setters a subclass must
 * supply. The static inflate and bind entry points give back a typed instance. Overloads that take
 * no component pass DataBindingUtil's default one. The inflate overloads that take no parent
 * inflate the layout detached, with a null root and attachToRoot false.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.ui.common.RetryCallback;

public abstract class LoadingStateWifiTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retry;

  /**
   * Protected so the subclass setter can assign it; getCallback returns the last value set, which
   * may be null.
   */
  @Bindable
  protected RetryCallback mCallback;

  @Bindable
  protected Resource mResource;

  protected LoadingStateWifiTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ProgressBar progressBar, Button retry) {
    // The subclass passes 0 as the local field count because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retry = retry;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static LoadingStateWifiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateWifiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library mapping loading_state_wifi_test to this type; if attachToRoot
    // is true the view is added to root.
    return (LoadingStateWifiTestBinding)DataBindingUtil.<LoadingStateWifiTestBinding>inflate(inflater, R.layout.loading_state_wifi_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadingStateWifiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateWifiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent means the layout's root layout parameters are not resolved against any
    // container.
    return (LoadingStateWifiTestBinding)DataBindingUtil.<LoadingStateWifiTestBinding>inflate(inflater, R.layout.loading_state_wifi_test, null, false, bindingComponent);
  }

  public static LoadingStateWifiTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingStateWifiTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from loading_state_wifi_test and casts the binding the library
    // finds or creates for that layout.
    return (LoadingStateWifiTestBinding)bind(bindingComponent, view, R.layout.loading_state_wifi_test);
  }
}
