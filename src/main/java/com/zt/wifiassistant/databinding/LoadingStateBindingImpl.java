/*
 * Binds a loading-state layout to a Resource and a RetryCallback: each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind, and executeBindings later takes and clears
 * those bits under the object lock. It then turns the resource's message, status and data into
 * error text and showHide flags for five views. Clicks on the retry button pass through one
 * OnClickListener into _internalCallbackOnClick, which calls whatever callback is set at click
 * time. Bit 0x1 marks the callback, 0x2 the resource and 0x4 a full invalidation.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.api.Status;
import com.zt.wifiassistant.binding.BindingAdapters;
import com.zt.wifiassistant.generated.callback.OnClickListener;
import com.zt.wifiassistant.ui.common.RetryCallback;

public class LoadingStateBindingImpl extends LoadingStateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true right away; the constructor's
     * invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;

    public LoadingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from root into an array whose indexes match the casts in
        // the private constructor: 0 root layout, 1 progress bar, 2 retry button, 3 error text, 4
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[1]
            , (Button) bindings[2]
            );
        // The tags used to find the views are cleared once the views are captured, and setRootTag
        // ties this binding to the root view.
        this.errorMsg.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Runs last so the first rebind covers every view and also attaches the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the 0x6 view mask
                // and the 0x4 listener check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts or observable fields exist here, so this binding's own flags are
            // the only source of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes ids 18 and 3 to the typed setters; any other id changes nothing and returns false
        // so the caller can tell it was not accepted.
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
        // The field is written before the flag so that a rebind triggered by the flag reads the
        // new value.
        this.mCallback = Callback;
        synchronized(this) {
            // No view update in executeBindings tests bit 0x1, since a click reads mCallback
            // directly; setting only the callback therefore redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs while
            // binding is in progress sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetryCallback callback = mCallback;
        Resource resource = mResource;
        String resourceMessage = null;
        boolean resourceMessageIsNull = false;
        boolean showProgress = false;
        boolean showError = false;
        boolean resDataIsNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
                Status resourceStatus = null;
                Object resData = null;

                // A null resource leaves message, status and data null, which gives
                // message-is-null true, progress false, error false and data-is-null true, so only
                // the root is shown (if showHide treats true as visible).
                if (resource != null) {
                    // read resource.message
                    resourceMessage = resource.getMessage();
                    // read resource.status
                    resourceStatus = resource.getStatus();
                    // read resource.data
                    resData = resource.getData();
                }

                // read resource.message == null
                resourceMessageIsNull = (resourceMessage) == (null);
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
            // For example, a message of "timeout" is shown as is, while a null message shows the
            // unknown_error string resource.
            errorText = resourceMessageIsNull ? errorMsg.getResources().getString(R.string.unknown_error) : resourceMessage;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The error text, image and retry button all follow the ERROR status, the progress bar
            // follows LOADING, and the root follows whether data is null.
            TextViewBindingAdapter.setText(this.errorMsg, errorText);
            BindingAdapters.showHide(this.errorMsg, showError);
            BindingAdapters.showHide(this.imageView4, showError);
            BindingAdapters.showHide(this.mboundView0, resDataIsNull);
            BindingAdapters.showHide(this.progressBar, showProgress);
            BindingAdapters.showHide(this.retry, showError);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation attaches the listener, so later setter-driven passes leave
            // the one installed by the constructor in place.
            this.retry.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // localCallback != null
        boolean localCallbackNotNull = false;
        // localCallback
        RetryCallback localCallback = mCallback;

        // mCallback is read once into a local, so a setCallback(null) on another thread cannot
        // clear it between the check and the call; with no callback a click does nothing.
        localCallbackNotNull = (localCallback != null);
        if (localCallbackNotNull) {

            localCallback.retry();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this layout has no observable fields for a change to be
        // reported on.
        return false;
    }
}
