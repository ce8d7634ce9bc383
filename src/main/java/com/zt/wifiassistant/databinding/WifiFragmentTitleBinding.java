/*
 * Declares the binding for the wifi_fragment_title layout: it exposes a title image and a checkbox
 * and holds a bindable Integer wifi state whose setter a subclass supplies. Static inflate
 * overloads inflate the layout and return it typed, using DataBindingUtil's default component when
 * none is given and inflating detached when no parent is passed. The bind overloads wrap a view
 * that is already inflated.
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
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zt.wifiassistant.R;

public abstract class WifiFragmentTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView title;

  @NonNull
  public final CheckBox wifiSwitch;

  /**
   * Boxed and nullable; getWifiState returns exactly what was last set, null included.
   */
  @Bindable
  protected Integer mWifiState;

  protected WifiFragmentTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView title, CheckBox wifiSwitch) {
    // The subclass passes 0 local fields, since the state is a plain value rather than an
    // observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.wifiSwitch = wifiSwitch;
  }

  public abstract void setWifiState(@Nullable Integer wifiState);

  @Nullable
  public Integer getWifiState() {
    return mWifiState;
  }

  @NonNull
  public static WifiFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts the library's result, relying on wifi_fragment_title being mapped to this type.
    return (WifiFragmentTitleBinding)DataBindingUtil.<WifiFragmentTitleBinding>inflate(inflater, R.layout.wifi_fragment_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WifiFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent and attachToRoot false leave the view detached so the caller can add it
    // where it wants.
    return (WifiFragmentTitleBinding)DataBindingUtil.<WifiFragmentTitleBinding>inflate(inflater, R.layout.wifi_fragment_title, null, false, bindingComponent);
  }

  public static WifiFragmentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WifiFragmentTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding found or created for an existing view of wifi_fragment_title.
    return (WifiFragmentTitleBinding)bind(bindingComponent, view, R.layout.wifi_fragment_title);
  }
}
