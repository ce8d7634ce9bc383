/*
 * Concrete binding for fragment_news: a FrameLayout root containing the swipe-refresh container,
 * the list and an included loading-state view. Changes to the resource or the retry callback set
 * bits in a dirty mask. executeBindings drains that mask, forwards the resource to the include and
 * passes BindingAdapters.showHide whether the resource status is SUCCESS for the refresh
 * container. Retry presses in the include are routed through a fixed wrapper to the current
 * callback.
 */
package com.zt.wifiassistant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.api.Status;
import com.zt.wifiassistant.binding.BindingAdapters;
import com.zt.wifiassistant.generated.callback.RetryCallback;

public class FragmentNewsBindingImpl extends FragmentNewsBinding implements RetryCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and contains the include tagged loading_state, whose binding takes
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Only the list is found through this id table (slot 3); the refresh container is not
        // listed, yet mapBindings still places it in slot 1.
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.rv, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView2;
    // listeners
    @Nullable
    private final com.zt.wifiassistant.ui.common.RetryCallback mCallback2;

    public FragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        // The refresh container is bound directly, so its marker tag from mapBindings is cleared,
        // as the root's tag is.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new RetryCallback(this, 1);
        // Must follow the field assignments, because it touches mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the initial bit only; it satisfies both the 0x4 test and the 0x6 test
                // below.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also makes this return true.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 20 and 3 return false without touching state.
        boolean variableSet = true;
        // 20: retryCallback, 3: resource
        if (20 == variableId) {
            setRetryCallback((com.zt.wifiassistant.ui.common.RetryCallback) variable);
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
    public void setRetryCallback(@Nullable com.zt.wifiassistant.ui.common.RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            // No branch in executeBindings depends on 0x1 alone; mCallback2 reads mRetryCallback
            // at press time, so a new callback is used at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Feeds the 0x6 test, so both the include's resource and the showHide flag are
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the include.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; bits set by a setter in the meantime wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        Resource resource = mResource;
        boolean androidDatabindingViewDataBindingSafeUnboxResourceStatusSUCCESS = false;
        Status resourceStatus = null;

        // Null-safe status read: with resource null the comparison is SUCCESS == null, which is
        // false. A resource whose status is SUCCESS yields true; any other status yields false.
        if ((dirtyFlags & 0x6L) != 0) {
            // the list is only shown once loading succeeded
            androidDatabindingViewDataBindingSafeUnboxResourceStatusSUCCESS = Status.SUCCESS == ((resource != null) ? (resource.getStatus()) : (resourceStatus));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback2 is final, so it is sent only on the initial pass.
            this.mboundView2.setCallback(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setResource(resource);
            // Receives the boolean computed above, which is recomputed under the same 0x6 mask.
            BindingAdapters.showHide(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxResourceStatusSUCCESS);
        }
        // Runs the include's bindings within this pass.
        executeBindingsOn(mboundView2);
    }

    @Override
    public final void _internalCallbackRetry(int sourceId) {
        // localize variables for thread safety
        // retryCallback
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean retryCallbackJavaLangObjectNull = false;

        // Without a callback the press is dropped; sourceId is not read.
        retryCallbackJavaLangObjectNull = (retryCallback) != (null);
        if (retryCallbackJavaLangObjectNull) {
            retryCallback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): resource
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
