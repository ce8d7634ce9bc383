/*
 * Gives typed access to the loading_state layout's error text, image, progress bar and retry
 * button, and holds a Resource and a RetryCallback for a concrete subclass to bind. The static
 * inflate and bind overloads route through DataBindingUtil with R.layout.loading_state. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, and the getters return the stored fields, which are null until a setter runs.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.ui.common.RetryCallback;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retry;

  /**
   * Declared with the raw Resource type, so any Resource can be stored; read by the subclass when
   * binding.
   */
  @Bindable
  protected Resource mResource;

  /**
   * Callback the layout can call for retry; may be null.
   */
  @Bindable
  protected RetryCallback mCallback;

  protected LoadingStateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView errorMsg, ImageView imageView4, ProgressBar progressBar,
      Button retry) {
    // The local field count comes from the subclass and decides how many observed fields the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.imageView4 = imageView4;
    this.progressBar = progressBar;
    this.retry = retry;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to root when attachToRoot is true; root must be non-null in that case.
    return DataBindingUtil.<LoadingStateBinding>inflate(inflater, R.layout.loading_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the view unattached.
    return DataBindingUtil.<LoadingStateBinding>inflate(inflater, R.layout.loading_state, null, false, bindingComponent);
  }

  public static LoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingStateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a loading_state layout; the general result of the base bind is
    // cast to this type.
    return (LoadingStateBinding) bind(bindingComponent, view, R.layout.loading_state);
  }
}
