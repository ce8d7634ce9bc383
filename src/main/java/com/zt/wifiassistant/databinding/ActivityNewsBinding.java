/*
 * Exposes typed views of the activity_news layout (back icon, tab strip, title and pager), plus
 * two bindable values: a Resource and a RetryCallback. It also offers static factories that
 * inflate or bind that layout. The setters are abstract and left to a subclass, and the getters
 * return the stored field. Overloads that take no DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent() and delegate.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.ui.common.RetryCallback;

public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Resource is used here without a type argument, so nothing in this class fixes the type of its
   * payload.
   */
  @Bindable
  protected Resource mResource;

  /**
   * The subclass reads this field each time a retry fires, so replacing it takes effect without
   * rebinding any view.
   */
  @Bindable
  protected RetryCallback mRetryCallback;

  /**
   * Receives views already located in the inflated layout, plus the count of observable fields for
   * the base class.
   */
  protected ActivityNewsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TabLayout tabLayout, TextView tvTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the three-argument and four-argument overloads
    // behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding registered for activity_news is this type or a subclass
    // of it.
    return (ActivityNewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view with no parent layout
    // parameters.
    return (ActivityNewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_news, null, false, bindingComponent);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_news instead of inflating a new one.
    return (ActivityNewsBinding)bind(bindingComponent, view, R.layout.activity_news);
  }
}
