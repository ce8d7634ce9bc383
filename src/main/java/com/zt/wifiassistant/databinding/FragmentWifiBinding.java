/*
 * Gives typed access to the views of the fragment_wifi layout and holds three bindable values
 * (refresh state, refresh text, wifi state) that a concrete subclass turns into view updates. The
 * static inflate and bind overloads all end in DataBindingUtil with R.layout.fragment_wifi, which
 * creates the concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract: the subclass stores the value,
 * marks it dirty and requests a rebind. The getters return the protected fields directly, so they
 * show the last value set, or null before any set.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.common.RefreshState;
import com.zt.wifiassistant.ui.view.SuperSwipeRefreshLayout;

public abstract class FragmentWifiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout NativeExpressAdShow;

  @NonNull
  public final Button btnSpeedTest;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final SuperSwipeRefreshLayout refresh;

  /**
   * Binding of the included refresh header layout; this binding forwards refreshState and
   * refreshText into it during each bind pass.
   */
  @NonNull
  public final LayoutHeadRefreshBinding refreshHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View rvLine;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding of the included title layout; it receives the raw wifi state, null included.
   */
  @NonNull
  public final WifiFragmentTitleBinding topBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final View view;

  @NonNull
  public final View wifiDisabledLayout;

  /**
   * Protected so the subclass can read it in executeBindings; null until setRefreshState runs.
   */
  @Bindable
  protected RefreshState mRefreshState;

  @Bindable
  protected String mRefreshText;

  /**
   * Boxed, so it can be null; the subclass unboxes null as 0 when deciding visibility.
   */
  @Bindable
  protected Integer mWifiState;

  protected FragmentWifiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout NativeExpressAdShow, Button btnSpeedTest,
      LinearLayout llStatus, SuperSwipeRefreshLayout refresh, LayoutHeadRefreshBinding refreshHeader,
      RecyclerView rv, View rvLine, NestedScrollView scrollView, WifiFragmentTitleBinding topBar,
      TextView tvStatus, TextView tvStatus2, View view, View wifiDisabledLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NativeExpressAdShow = NativeExpressAdShow;
    this.btnSpeedTest = btnSpeedTest;
    this.llStatus = llStatus;
    this.refresh = refresh;
    this.refreshHeader = refreshHeader;
    // Registers the included binding as contained in this one, so the two are linked rather than
    // bound on their own.
    setContainedBinding(this.refreshHeader);
    this.rv = rv;
    this.rvLine = rvLine;
    this.scrollView = scrollView;
    this.topBar = topBar;
    // Same registration for the title binding; both includes must be registered before the
    // subclass drives them.
    setContainedBinding(this.topBar);
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.view = view;
    this.wifiDisabledLayout = wifiDisabledLayout;
  }

  public abstract void setRefreshState(@Nullable RefreshState refreshState);

  @Nullable
  public RefreshState getRefreshState() {
    return mRefreshState;
  }

  public abstract void setRefreshText(@Nullable String refreshText);

  @Nullable
  public String getRefreshText() {
    return mRefreshText;
  }

  public abstract void setWifiState(@Nullable Integer wifiState);

  @Nullable
  public Integer getWifiState() {
    return mWifiState;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers without custom adapters need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; root may be null only when
    // attachToRoot is false.
    return DataBindingUtil.<FragmentWifiBinding>inflate(inflater, R.layout.fragment_wifi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return DataBindingUtil.<FragmentWifiBinding>inflate(inflater, R.layout.fragment_wifi, null, false, bindingComponent);
  }

  public static FragmentWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWifiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_wifi layout; the result is cast because the base
    // bind returns the general binding type.
    return (FragmentWifiBinding) bind(bindingComponent, view, R.layout.fragment_wifi);
  }
}
