/*
 * Turns this layout's variables into view updates. Each setter for a displayed value stores it,
 * sets its own bit in mDirtyFlags, notifies listeners and requests a rebind; executeBindings later
 * tests those bits and refreshes only the affected views. Delay, download and upload each have a
 * Status, which picks the progress-bar and result-text flags, and a value that becomes the result
 * text. A wifiState equal to 3 chooses the status label, the button text and the tvSignal flag.
 * Bit 0x1000 is the all-dirty bit set by invalidateAll, and every block in executeBindings tests
 * it along with its own bit.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qwewewdsdsf.cxvfregf.ddcm.R;
import com.zt.wifiassistant.api.Status;
import com.zt.wifiassistant.ui.common.RetryCallback;

public class FragmentSpeedTestBindingImpl extends FragmentSpeedTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 11 to 22. Slots 1 to 10 hold the views whose content is bound
        // and slot 0 is the root, so mapBindings needs 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSsid, 11);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.tvTitle, 12);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.signalLayout, 13);
        sViewsWithIds.put(R.id.ivSignal, 14);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.line, 15);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.guideline7, 16);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.view3, 17);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.textView3, 18);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.textView4, 19);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.textView5, 20);
        sViewsWithIds.put(com.zt.wifiassistant.R.id.textView6, 21);
        sViewsWithIds.put(R.id._banner_container, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentSpeedTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the view type each base field expects and passed positionally. A slot
        // number out of step with the layout would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.Button) bindings[3]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            );
        // The bound views and the root have their tags reset to null once placed in the array; the
        // id-only views are left as they are.
        this.btnEnhance.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressBar2.setTag(null);
        this.progressBar3.setTag(null);
        this.tvDelay.setTag(null);
        this.tvRssi.setTag(null);
        this.tvRxSpeed.setTag(null);
        this.tvSignal.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTxSpeed.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 lies outside every per-variable bit and is part of every mask in
                // executeBindings. For example, 0x1000 & 0x1020 is nonzero, so the delay text is
                // rebuilt.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter, and ids not listed return false. A value whose type
        // does not match the id's setter fails the cast with ClassCastException.
        if (11 == variableId) {
            setRetestCallback((RetryCallback) variable);
        }
        else if (12 == variableId) {
            setDelayStatus((Status) variable);
        }
        else if (19 == variableId) {
            setDownloadStatus((Status) variable);
        }
        else if (9 == variableId) {
            setRetest((Boolean) variable);
        }
        else if (8 == variableId) {
            setUploadStatus((Status) variable);
        }
        else if (15 == variableId) {
            setDelay((Integer) variable);
        }
        else if (14 == variableId) {
            setDownload((String) variable);
        }
        else if (4 == variableId) {
            setUpload((String) variable);
        }
        else if (5 == variableId) {
            setWifiState((Integer) variable);
        }
        else if (1 == variableId) {
            setRssi((String) variable);
        }
        else if (17 == variableId) {
            setNetDisabled((Boolean) variable);
        }
        else if (13 == variableId) {
            setStartTestCallback((RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the callback. It sets no dirty bit and executeBindings never reads it, so
     * setting it refreshes no view; setRetest, setNetDisabled and setStartTestCallback behave the
     * same way.
     */
    public void setRetestCallback(@Nullable RetryCallback RetestCallback) {
        this.mRetestCallback = RetestCallback;
    }
    public void setDelayStatus(@Nullable com.zt.wifiassistant.api.Status DelayStatus) {
        // The field is written before the bit is set, so the executeBindings triggered by the
        // rebind sees the new status. Each setter of this form owns one bit, and here it is 0x2.
        this.mDelayStatus = DelayStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners of this binding with the variable's id, then
        // schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setDownloadStatus(@Nullable com.zt.wifiassistant.api.Status DownloadStatus) {
        this.mDownloadStatus = DownloadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setRetest(@Nullable Boolean Retest) {
        this.mRetest = Retest;
    }
    public void setUploadStatus(@Nullable com.zt.wifiassistant.api.Status UploadStatus) {
        this.mUploadStatus = UploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setDelay(@Nullable java.lang.Integer Delay) {
        this.mDelay = Delay;
        synchronized(this) {
            // Bit 0x20 drives only the tvDelay text. Whether tvDelay is shown depends on the
            // status bit 0x2.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setDownload(@Nullable java.lang.String Download) {
        this.mDownload = Download;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setUpload(@Nullable java.lang.String Upload) {
        this.mUpload = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setWifiState(@Nullable java.lang.Integer WifiState) {
        this.mWifiState = WifiState;
        synchronized(this) {
            // Bit 0x100 refreshes the button text, the tvStatus text and the tvSignal flag
            // together, since all three come from wifiState.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRssi(@Nullable java.lang.String Rssi) {
        this.mRssi = Rssi;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setNetDisabled(@Nullable Boolean NetDisabled) {
        this.mNetDisabled = NetDisabled;
    }
    public void setStartTestCallback(@Nullable RetryCallback StartTestCallback) {
        this.mStartTestCallback = StartTestCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs during the refresh
            // sets its bit again afterwards and schedules another pass, instead of having its bit
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every view in this pass uses the same values
        // even if a setter changes a field meanwhile.
        com.zt.wifiassistant.api.Status delayStatus = mDelayStatus;
        com.zt.wifiassistant.api.Status downloadStatus = mDownloadStatus;
        com.zt.wifiassistant.api.Status uploadStatus = mUploadStatus;
        java.lang.Integer delay = mDelay;
        java.lang.String download = mDownload;
        java.lang.String upload = mUpload;
        java.lang.Integer wifiState = mWifiState;
        java.lang.String rssi = mRssi;

        // Booleans default to false, so a null status leaves both its progress-bar flag and its
        // result flag false.
        boolean delaySuccessUIRefreshJavaLangObjectNullAndDelayStatusSuccess = false;
        boolean downloadSuccessUIRefreshJavaLangObjectNullAndDownloadStatusSuccess = false;
        boolean uploadSuccessUIRefreshJavaLangObjectNullAndUploadStatusSuccess = false;
        boolean wifiState3WifiStateInt3 = false;
        boolean delayProgressBarLoadingJavaLangObjectNullAndDelayStatusLoading = false;
        boolean downloadProgressBarLoadingJavaLangObjectNullAndDownloadStatusLoading = false;
        boolean uploadProgressBarLoadingJavaLangObjectNullAndUploadStatusLoading = false;
        java.lang.String delayTextViewAndroidStringMsTvDelayGetResourcesGetStringMs = null;
        java.lang.String rssiTextViewAndroidStringEnhanceBtnEnhanceGetResourcesGetStringEnhance = null;
        java.lang.String rssiTextViewAndroidStringCurrentSignalTvStatusGetResourcesGetStringCurrentSignal = null;

        if ((dirtyFlags & 0x1002L) != 0) {
                if (delayStatus != null) {
                    // SUCCESS and LOADING are tested separately, and any other status or null
                    // makes both false. For example, LOADING gives the progress-bar flag true and
                    // the result flag false.
                    delaySuccessUIRefreshJavaLangObjectNullAndDelayStatusSuccess = (delayStatus) == (com.zt.wifiassistant.api.Status.SUCCESS);
                }
                if (delayStatus != null) {
                    delayProgressBarLoadingJavaLangObjectNullAndDelayStatusLoading = (delayStatus) == (com.zt.wifiassistant.api.Status.LOADING);
                }
        }
        if ((dirtyFlags & 0x1004L) != 0) {
                if (downloadStatus != null) {
                    downloadSuccessUIRefreshJavaLangObjectNullAndDownloadStatusSuccess = (downloadStatus) == (com.zt.wifiassistant.api.Status.SUCCESS);
                }
                if (downloadStatus != null) {
                    downloadProgressBarLoadingJavaLangObjectNullAndDownloadStatusLoading = (downloadStatus) == (com.zt.wifiassistant.api.Status.LOADING);
                }
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                if (uploadStatus != null) {
                    uploadSuccessUIRefreshJavaLangObjectNullAndUploadStatusSuccess = (uploadStatus) == (com.zt.wifiassistant.api.Status.SUCCESS);
                }
                if (uploadStatus != null) {
                    uploadProgressBarLoadingJavaLangObjectNullAndUploadStatusLoading = (uploadStatus) == (com.zt.wifiassistant.api.Status.LOADING);
                }
        }
        // safeUnbox turns a null delay into 0, so a null delay still produces text: 0 followed by
        // the ms string resource, just as 45 gives 45 followed by it.
        if ((dirtyFlags & 0x1020L) != 0) {
                // delay value followed by the unit text
                delayTextViewAndroidStringMsTvDelayGetResourcesGetStringMs = String.valueOf(ViewDataBinding.safeUnbox(delay))+tvDelay.getResources().getString(com.zt.wifiassistant.R.string.ms);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
                if (wifiState != null) {
                    // True only when wifiState is non-null and unboxes to exactly 3. Null or any
                    // other number leaves it false.
                    wifiState3WifiStateInt3 = ViewDataBinding.safeUnbox(wifiState) == 3;
                }
            if((dirtyFlags & 0x1100L) != 0) {
                if(wifiState3WifiStateInt3) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // With the flag true, tvStatus gets current_signal and the button gets enhance.
                // Otherwise they get connect_error and open, so a null wifiState picks the second
                // pair.
                rssiTextViewAndroidStringCurrentSignalTvStatusGetResourcesGetStringCurrentSignal = ((wifiState3WifiStateInt3) ? (tvStatus.getResources().getString(com.zt.wifiassistant.R.string.current_signal)) : (tvStatus.getResources().getString(com.zt.wifiassistant.R.string.connect_error)));
                rssiTextViewAndroidStringEnhanceBtnEnhanceGetResourcesGetStringEnhance = ((wifiState3WifiStateInt3) ? (btnEnhance.getResources().getString(com.zt.wifiassistant.R.string.enhance)) : (btnEnhance.getResources().getString(com.zt.wifiassistant.R.string.open)));
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // tvRxSpeed, tvTxSpeed and tvDelay each get a showHide call and a setText call under
            // separate masks. So a status change alone leaves their text untouched, and a value
            // change alone leaves their flag untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnEnhance, rssiTextViewAndroidStringEnhanceBtnEnhanceGetResourcesGetStringEnhance);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvSignal, wifiState3WifiStateInt3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, rssiTextViewAndroidStringCurrentSignalTvStatusGetResourcesGetStringCurrentSignal);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Each Status drives a pair of views: its progress bar gets the LOADING flag and its
            // result text gets the SUCCESS flag.
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.progressBar, delayProgressBarLoadingJavaLangObjectNullAndDelayStatusLoading);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvDelay, delaySuccessUIRefreshJavaLangObjectNullAndDelayStatusSuccess);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.progressBar2, downloadProgressBarLoadingJavaLangObjectNullAndDownloadStatusLoading);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvRxSpeed, downloadSuccessUIRefreshJavaLangObjectNullAndDownloadStatusSuccess);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.progressBar3, uploadProgressBarLoadingJavaLangObjectNullAndUploadStatusLoading);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.tvTxSpeed, uploadSuccessUIRefreshJavaLangObjectNullAndUploadStatusSuccess);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelay, delayTextViewAndroidStringMsTvDelayGetResourcesGetStringMs);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // The rssi, download and upload strings go to their text views as they are, with no
            // formatting, and null is passed on unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRssi, rssi);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRxSpeed, download);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxSpeed, upload);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
