/*
 * Holds typed references to the views of the activity_client_list layout, plus two bindable
 * values: an SSID string and a WifiStatus. It also offers static factories that inflate or bind
 * that layout. The setters are abstract, so a subclass decides how a new value reaches the views,
 * and the getters only read back the last stored field. Each overload that takes no
 * DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and delegates, so every path
 * ends in DataBindingUtil.inflate or bind with the same layout id.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.common.WifiStatus;

public abstract class ActivityClientListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenWifi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout panelWifi;

  @NonNull
  public final LinearLayout panelWifiDisabled;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last SSID stored by the subclass's setSsid; getSsid returns it unchanged, null included.
   */
  @Bindable
  protected String mSsid;

  /**
   * Last status stored by setWifiStatus; the subclass reads it on each rebind to choose which
   * panel to show.
   */
  @Bindable
  protected WifiStatus mWifiStatus;

  /**
   * The views arrive already located in the inflated layout, and _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected ActivityClientListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnOpenWifi, ImageView ivBack, LinearLayout panelWifi,
      LinearLayout panelWifiDisabled, RecyclerView rv, TextView tvSsid, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenWifi = btnOpenWifi;
    this.ivBack = ivBack;
    this.panelWifi = panelWifi;
    this.panelWifiDisabled = panelWifiDisabled;
    this.rv = rv;
    this.tvSsid = tvSsid;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setSsid(@Nullable String ssid);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  public abstract void setWifiStatus(@Nullable WifiStatus wifiStatus);

  @Nullable
  public WifiStatus getWifiStatus() {
    return mWifiStatus;
  }

  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding registered for activity_client_list is this type or a
    // subclass of it; with attachToRoot false, root only supplies layout parameters.
    return (ActivityClientListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_client_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return (ActivityClientListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_client_list, null, false, bindingComponent);
  }

  public static ActivityClientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClientListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated from activity_client_list instead of inflating a new
    // one.
    return (ActivityClientListBinding)bind(bindingComponent, view, R.layout.activity_client_list);
  }
}
