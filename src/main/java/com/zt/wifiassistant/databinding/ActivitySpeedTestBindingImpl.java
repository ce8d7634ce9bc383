/*
 * Binds the speed-test screen's state to its views. Ten setters each store a value, set one bit in
 * mDirtyFlags and request a rebind; the values are delay, download and upload figures, three
 * Status values, two Boolean switches and two RetryCallbacks. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Each Status is turned into
 * loading and success flags for BindingAdapters.showHide, the delay gets the ms string appended,
 * and Retest and NetDisabled decide the two buttons. Clicks on those buttons come back through two
 * OnClickListener objects with source ids 1 and 2 to _internalCallbackOnClick, which calls retry
 * on the matching callback.
 */
package com.zt.wifiassistant.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the two click listeners built in the constructor
 * route clicks back into _internalCallbackOnClick.
 */
public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding implements com.zt.wifiassistant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array that mapBindings fills; ids cover slots
        // 9 to 16, while slots 0 to 8 hold the root and the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.ivBack, 10);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tvSsid, 11);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.panView, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id._native_express_ad_show2, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivitySpeedTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots, indices 0 to 16, so the size must stay one above the largest
        // slot used in sViewsWithIds and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySpeedTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false; the casts must follow the base constructor's
        // parameter order exactly, or views land in the wrong public fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.zt.wifiassistant.ui.view.dashborad.DashboardView) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags that were used to find these views during mapping leaves the views
        // with no leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.progressBar2.setTag(null);
        this.progressBar3.setTag(null);
        this.tvDelay.setTag(null);
        this.tvRxSpeed.setTag(null);
        this.tvTxSpeed.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate-all bit and
        // schedules the first executeBindings, which is also when the click listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x400 is part of every mask
                // tested in executeBindings, so this one bit recomputes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as a pending bind
            // until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter, for example 11 to setRetestCallback; an id
        // not listed here returns false, and the value is cast without a type check, so a wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (11 == variableId) {
            setRetestCallback((com.zt.wifiassistant.ui.common.RetryCallback) variable);
        }
        else if (12 == variableId) {
            setDelayStatus((com.zt.wifiassistant.api.Status) variable);
        }
        else if (19 == variableId) {
            setDownloadStatus((com.zt.wifiassistant.api.Status) variable);
        }
        else if (9 == variableId) {
            setRetest((Boolean) variable);
        }
        else if (8 == variableId) {
            setUploadStatus((com.zt.wifiassistant.api.Status) variable);
        }
        else if (15 == variableId) {
            setDelay((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setDownload((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setUpload((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setNetDisabled((Boolean) variable);
        }
        else if (13 == variableId) {
            setStartTestCallback((com.zt.wifiassistant.ui.common.RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetestCallback(@Nullable com.zt.wifiassistant.ui.common.RetryCallback RetestCallback) {
        // Every setter follows these steps: store the field, set its own dirty bit under the lock,
        // notify property listeners with the variable id, and request a rebind; the views change
        // only later, in executeBindings.
        this.mRetestCallback = RetestCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDelayStatus(@Nullable com.zt.wifiassistant.api.Status DelayStatus) {
        // Bit 0x2 drives progressBar and tvDelay.
        this.mDelayStatus = DelayStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDownloadStatus(@Nullable com.zt.wifiassistant.api.Status DownloadStatus) {
        // Bit 0x4 drives progressBar2 and tvRxSpeed.
        this.mDownloadStatus = DownloadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setRetest(@Nullable Boolean Retest) {
        this.mRetest = Retest;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setUploadStatus(@Nullable com.zt.wifiassistant.api.Status UploadStatus) {
        // Bit 0x10 drives progressBar3 and tvTxSpeed.
        this.mUploadStatus = UploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDelay(@Nullable java.lang.Integer Delay) {
        // Bit 0x20 drives tvDelay's text.
        this.mDelay = Delay;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDownload(@Nullable java.lang.String Download) {
        this.mDownload = Download;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setUpload(@Nullable java.lang.String Upload) {
        this.mUpload = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setNetDisabled(@Nullable Boolean NetDisabled) {
        // Bit 0x100 decides whether mboundView8 is shown.
        this.mNetDisabled = NetDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setStartTestCallback(@Nullable com.zt.wifiassistant.ui.common.RetryCallback StartTestCallback) {
        this.mStartTestCallback = StartTestCallback;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits and triggers another rebind, instead of having its
            // change wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying each field into a local once gives the whole pass one consistent set of inputs,
        // even if a setter runs at the same time.
        com.zt.wifiassistant.ui.common.RetryCallback RetestCallback = mRetestCallback;
        com.zt.wifiassistant.api.Status DelayStatus = mDelayStatus;
        com.zt.wifiassistant.api.Status DownloadStatus = mDownloadStatus;
        Boolean Retest = mRetest;
        com.zt.wifiassistant.api.Status UploadStatus = mUploadStatus;
        java.lang.Integer Delay = mDelay;
        java.lang.String Download = mDownload;
        java.lang.String Upload = mUpload;
        Boolean NetDisabled = mNetDisabled;
        com.zt.wifiassistant.ui.common.RetryCallback StartTestCallback = mStartTestCallback;
        int androidDatabindingViewDataBindingSafeUnboxDelay = 0;
        java.lang.String AndroidDatabindingViewDataBindingSafeUnboxDelayTvDelayAndroidResourcesGetStringRMsMsTvDelay = null;
        boolean DelayStatusSUCCESS = false;
        boolean DelayStatusLOADING = false;
        boolean DownloadStatusSUCCESS = false;
        boolean androidDatabindingViewDataBindingSafeUnboxRetest = false;
        boolean androidDatabindingViewDataBindingSafeUnboxNetDisabled = false;
        boolean UploadStatusLOADING = false;
        boolean UploadStatusSUCCESS = false;
        boolean DownloadStatusLOADING = false;

        // The mask 0x402 means the DelayStatus bit or invalidate-all; a null status leaves both
        // flags false.
        if ((dirtyFlags & 0x402L) != 0) {
                if (DelayStatus != null) {
                    // read DelayStatus == Status.SUCCESS
                    DelayStatusSUCCESS = (DelayStatus) == (com.zt.wifiassistant.api.Status.SUCCESS);
                    // read DelayStatus == Status.LOADING
                    DelayStatusLOADING = (DelayStatus) == (com.zt.wifiassistant.api.Status.LOADING);
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {
                if (DownloadStatus != null) {
                    // read DownloadStatus == Status.SUCCESS
                    DownloadStatusSUCCESS = (DownloadStatus) == (com.zt.wifiassistant.api.Status.SUCCESS);
                    // read DownloadStatus == Status.LOADING
                    DownloadStatusLOADING = (DownloadStatus) == (com.zt.wifiassistant.api.Status.LOADING);
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset Retest hides nothing by throwing.
        if ((dirtyFlags & 0x408L) != 0) {
                // read androidDatabindingViewDataBindingSafeUnbox(Retest)
                androidDatabindingViewDataBindingSafeUnboxRetest = android.databinding.ViewDataBinding.safeUnbox(Retest);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                if (UploadStatus != null) {
                    // read UploadStatus == Status.SUCCESS
                    UploadStatusSUCCESS = (UploadStatus) == (com.zt.wifiassistant.api.Status.SUCCESS);
                    // read UploadStatus == Status.LOADING
                    UploadStatusLOADING = (UploadStatus) == (com.zt.wifiassistant.api.Status.LOADING);
                }
        }
        // For example, a Delay of 35 gives "35" followed by the ms string; a null Delay is unboxed
        // to 0 and gives "0" followed by that string.
        if ((dirtyFlags & 0x420L) != 0) {
                // read androidDatabindingViewDataBindingSafeUnbox(Delay)
                androidDatabindingViewDataBindingSafeUnboxDelay = android.databinding.ViewDataBinding.safeUnbox(Delay);
                // read androidDatabindingViewDataBindingSafeUnbox(Delay) + tvDelay.getResources().getString(R.string.ms)
                AndroidDatabindingViewDataBindingSafeUnboxDelayTvDelayAndroidResourcesGetStringRMsMsTvDelay = java.lang.String.valueOf(androidDatabindingViewDataBindingSafeUnboxDelay) + (tvDelay.getResources().getString(R.string.ms));
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // read androidDatabindingViewDataBindingSafeUnbox(NetDisabled)
            androidDatabindingViewDataBindingSafeUnboxNetDisabled = android.databinding.ViewDataBinding.safeUnbox(NetDisabled);
        }
        // This runs only when invalidate-all is set, which normally means only on the first pass
        // after construction, so the listeners are attached once.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // mboundView7 gets true only when Retest is true; for mboundView8 the same holds with
            // NetDisabled.
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.mboundView7, androidDatabindingViewDataBindingSafeUnboxRetest);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.mboundView8, androidDatabindingViewDataBindingSafeUnboxNetDisabled);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // LOADING passes true for progressBar and false for tvDelay, SUCCESS does the reverse,
            // and null or any other status passes false for both; the download and upload pairs
            // below follow the same rule.
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.progressBar, DelayStatusLOADING);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvDelay, DelayStatusSUCCESS);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.progressBar2, DownloadStatusLOADING);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvRxSpeed, DownloadStatusSUCCESS);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.progressBar3, UploadStatusLOADING);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvTxSpeed, UploadStatusSUCCESS);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelay, AndroidDatabindingViewDataBindingSafeUnboxDelayTvDelayAndroidResourcesGetStringRMsMsTvDelay);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Download and Upload reach setText unchanged, including null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRxSpeed, Download);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxSpeed, Upload);
        }
    }

    /**
     * The callbacks are read at click time, so one set after binding works without a rebind; a
     * null callback or an unknown source id makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // retestCallback != null
        boolean retestCallbackJavaLangObjectNull = false;
        // retestCallback
        com.zt.wifiassistant.ui.common.RetryCallback retestCallback = mRetestCallback;
        // startTestCallback
        com.zt.wifiassistant.ui.common.RetryCallback startTestCallback = mStartTestCallback;
        // startTestCallback != null
        boolean startTestCallbackJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // retestCallback != null
                retestCallbackJavaLangObjectNull = (retestCallback) != (null);
                if (retestCallbackJavaLangObjectNull) {
                    retestCallback.retry();
                }
                break;
            }
            case 2: {
                // startTestCallback != null
                startTestCallbackJavaLangObjectNull = (startTestCallback) != (null);
                if (startTestCallbackJavaLangObjectNull) {
                    startTestCallback.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RetestCallback
        flag 1 (0x2L): DelayStatus
        flag 2 (0x4L): DownloadStatus
        flag 3 (0x8L): Retest
        flag 4 (0x10L): UploadStatus
        flag 5 (0x20L): Delay
        flag 6 (0x40L): Download
        flag 7 (0x80L): Upload
        flag 8 (0x100L): NetDisabled
        flag 9 (0x200L): StartTestCallback
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
