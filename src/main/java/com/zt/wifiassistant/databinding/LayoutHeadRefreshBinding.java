/*
 * Gives typed access to the refresh header layout, a container and a spinner view, and holds the
 * refresh state and text a concrete subclass binds into it. The static inflate and bind overloads
 * route through DataBindingUtil with R.layout.layout_head_refresh, defaulting the component when
 * none is given. The setters are abstract, and the getters return the protected fields, null until
 * set. The fragment binding sets both values on this binding rather than the fragment code doing
 * so directly.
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
import android.widget.FrameLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.common.RefreshState;

public abstract class LayoutHeadRefreshBinding extends ViewDataBinding {
  /**
   * Root of the header layout; the subclass hides it only when the state is REFRESHED.
   */
  @NonNull
  public final FrameLayout headContainer;

  /**
   * Spinner that the subclass shows only while the state is REFRESHING.
   */
  @NonNull
  public final SpinKitView refreshPb;

  /**
   * Protected so the subclass can read it while binding; may be null, which the subclass treats as
   * "not REFRESHED".
   */
  @Bindable
  protected RefreshState mRefreshState;

  @Bindable
  protected String mRefreshText;

  protected LayoutHeadRefreshBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout headContainer, SpinKitView refreshPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headContainer = headContainer;
    this.refreshPb = refreshPb;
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

  @NonNull
  public static LayoutHeadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates and attaches to root when attachToRoot is true; root must be non-null in that case.
    return DataBindingUtil.<LayoutHeadRefreshBinding>inflate(inflater, R.layout.layout_head_refresh, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutHeadRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached; the caller is responsible for adding the view.
    return DataBindingUtil.<LayoutHeadRefreshBinding>inflate(inflater, R.layout.layout_head_refresh, null, false, bindingComponent);
  }

  public static LayoutHeadRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHeadRefreshBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a layout_head_refresh layout; the general result of the base
    // bind is cast to this type.
    return (LayoutHeadRefreshBinding) bind(bindingComponent, view, R.layout.layout_head_refresh);
  }
}
