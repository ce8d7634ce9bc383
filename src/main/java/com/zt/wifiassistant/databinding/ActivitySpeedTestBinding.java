/*
 * Exposes typed views of the activity_speed_test layout, together with ten bindable values. The
 * views include a DashboardView, three progress bars, text views for delay, receive speed and
 * transmit speed, and a FrameLayout container. The values cover test state (retest, netDisabled),
 * a Status for each of the delay, download and upload phases, two RetryCallback handlers, and the
 * delay, download and upload readings. The setters are abstract, so a subclass decides how each
 * value reaches the views, and the getters return the stored field. Static factories inflate or
 * bind the layout, filling in DataBindingUtil.getDefaultComponent() when no component is passed.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Status;
import com.zt.wifiassistant.ui.common.RetryCallback;
import com.zt.wifiassistant.ui.view.dashborad.DashboardView;

public abstract class ActivitySpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout NativeExpressAdShow2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DashboardView panView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvRxSpeed;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxSpeed;

  /**
   * Boxed, so it may be null as well as true or false; getRetest returns it unchanged.
   */
  @Bindable
  protected Boolean mRetest;

  /**
   * Also a boxed Boolean, so callers reading getNetDisabled must allow for null before unboxing.
   */
  @Bindable
  protected Boolean mNetDisabled;

  /**
   * The delay phase keeps its own Status, separate from the download and upload statuses below.
   */
  @Bindable
  protected Status mDelayStatus;

  @Bindable
  protected Status mDownloadStatus;

  @Bindable
  protected Status mUploadStatus;

  /**
   * Two handlers of the same RetryCallback type, one for retesting and one for starting the test;
   * they are stored independently.
   */
  @Bindable
  protected RetryCallback mRetestCallback;

  @Bindable
  protected RetryCallback mStartTestCallback;

  /**
   * The delay is held as a number, while download and upload are held as text, so callers set them
   * with different types.
   */
  @Bindable
  protected Integer mDelay;

  @Bindable
  protected String mDownload;

  @Bindable
  protected String mUpload;

  /**
   * Fourteen views arrive in parameter order. Swapping two of the same type, such as the three
   * ProgressBars or two of the TextViews, would still compile but store the wrong views in these
   * fields.
   */
  protected ActivitySpeedTestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout NativeExpressAdShow2, ImageView ivBack,
      DashboardView panView, ProgressBar progressBar, ProgressBar progressBar2,
      ProgressBar progressBar3, TextView textView4, TextView textView5, TextView textView6,
      TextView tvDelay, TextView tvRxSpeed, TextView tvSsid, TextView tvTitle, TextView tvTxSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NativeExpressAdShow2 = NativeExpressAdShow2;
    this.ivBack = ivBack;
    this.panView = panView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDelay = tvDelay;
    this.tvRxSpeed = tvRxSpeed;
    this.tvSsid = tvSsid;
    this.tvTitle = tvTitle;
    this.tvTxSpeed = tvTxSpeed;
  }

  /**
   * Every setter here is abstract; this class only guarantees that each getter returns the field
   * as last stored by a subclass.
   */
  public abstract void setRetest(@Nullable Boolean retest);

  @Nullable
  public Boolean getRetest() {
    return mRetest;
  }

  public abstract void setNetDisabled(@Nullable Boolean netDisabled);

  @Nullable
  public Boolean getNetDisabled() {
    return mNetDisabled;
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

  public abstract void setUploadStatus(@Nullable Status uploadStatus);

  @Nullable
  public Status getUploadStatus() {
    return mUploadStatus;
  }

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

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the three-argument and four-argument overloads
    // inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding registered for activity_speed_test is this type or a
    // subclass of it.
    return (ActivitySpeedTestBinding)DataBindingUtil.inflate(inflater, R.layout.activity_speed_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false yields a detached root view with no parent layout
    // parameters.
    return (ActivitySpeedTestBinding)DataBindingUtil.inflate(inflater, R.layout.activity_speed_test, null, false, bindingComponent);
  }

  public static ActivitySpeedTestBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySpeedTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_speed_test instead of inflating a new one.
    return (ActivitySpeedTestBinding)bind(bindingComponent, view, R.layout.activity_speed_test);
  }
}
