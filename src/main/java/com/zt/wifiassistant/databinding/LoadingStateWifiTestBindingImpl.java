/*
 * Binds a four-view loading-state layout to a Resource and a RetryCallback, following the same
 * flag scheme as LoadingStateBindingImpl but with no image view. Setters store their value, set a
 * bit in mDirtyFlags (0x1 callback, 0x2 resource) and request a rebind. executeBindings takes and
 * clears the bits under the lock and, when 0x2 or 0x4 is set, fills in the error text and the
 * showHide flags. The retry button's single listener forwards clicks to the callback current at
 * click time.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.api.Status;
import com.zt.wifiassistant.binding.BindingAdapters;
import com.zt.wifiassistant.generated.callback.OnClickListener;
import com.zt.wifiassistant.ui.common.RetryCallback;

public class LoadingStateWifiTestBindingImpl extends LoadingStateWifiTestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit is set at first so that pending work is reported before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback6;

    public LoadingStateWifiTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected, indexed as cast below: 0 root layout, 1 progress bar, 2 error
        // text, 3 retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingStateWifiTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            , (Button) bindings[3]
            );
        // The lookup tags are cleared after capture, and the root is tagged with this binding.
        this.errorMsg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // This makes the first pass update every view and install the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is enough for a full pass because the view mask 0x6 includes it and the
                // listener check tests it alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work comes only from this binding's own flags, since it has no includes or
            // observed fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18 and 3 go to the typed setters; any other id is rejected with false and changes
        // nothing.
        if (18 == variableId) {
            setCallback((RetryCallback) variable);
        }
        else if (3 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Setting only the callback redraws no view, because executeBindings tests bit 0x1
            // nowhere and clicks read mCallback live.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new resource recomputes the text and every
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so flags set during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetryCallback callback = mCallback;
        Resource resource = mResource;
        String resourceGetMessage = null;
        boolean resourceMessageIsNull = false;
        boolean showProgress = false;
        boolean showError = false;
        boolean resDataIsNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
                Status resourceStatus = null;
                Object resData = null;

                // With a null resource every derived value falls back: the message is treated as
                // null, progress and error are false, and data counts as null.
                if (resource != null) {
                    // read resource.message
                    resourceGetMessage = resource.getMessage();
                    // read resource.status
                    resourceStatus = resource.getStatus();
                    // read resource.data
                    resData = resource.getData();
                }

                // read resource.message == null
                resourceMessageIsNull = (resourceGetMessage) == (null);
                // read Status.LOADING
                showProgress = (resourceStatus) == (Status.LOADING);
                // read Status.ERROR
                showError = (resourceStatus) == (Status.ERROR);
                // read (resource.data) == (null)
                resDataIsNull = (resData) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(resourceMessageIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // falls back to a generic error text when the resource has no message
        String errorText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, a Resource with ERROR status and a null message shows the unknown_error
            // string, while a message of "no signal" is shown as is.
            errorText = resourceMessageIsNull ? errorMsg.getResources().getString(R.string.unknown_error) : resourceGetMessage;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The error text and retry button follow the ERROR status, the progress bar follows
            // LOADING, and the root follows whether data is null.
            TextViewBindingAdapter.setText(this.errorMsg, errorText);
            BindingAdapters.showHide(this.errorMsg, showError);
            BindingAdapters.showHide(this.mboundView0, resDataIsNull);
            BindingAdapters.showHide(this.progressBar, showProgress);
            BindingAdapters.showHide(this.retry, showError);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is installed only on a full invalidation, so ordinary setter passes do
            // not replace it.
            this.retry.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // localCallback
        RetryCallback localCallback = mCallback;
        // localCallback != null
        boolean localCallbackNotNull = false;

        // A single read of mCallback guards against it turning null between the check and retry();
        // without a callback a click is ignored.
        localCallbackNotNull = (localCallback != null);
        if (localCallbackNotNull) {

            localCallback.retry();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no observable field is registered, so there is no change to react
        // to.
        return false;
    }
}
