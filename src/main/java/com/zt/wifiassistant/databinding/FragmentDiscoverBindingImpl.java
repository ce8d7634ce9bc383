/*
 * Binds the discover screen: a ConstraintLayout root holding a tab strip, a pager and an included
 * loading-state layout. Setters store a value, OR a bit into the shared dirty mask and ask for a
 * rebind. executeBindings later takes and clears that mask under the lock and pushes only what
 * changed into the include. Retry presses in the include reach the current retry callback through
 * a fixed wrapper.
 */
package com.zt.wifiassistant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.generated.callback.RetryCallback;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding implements RetryCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; the include tagged loading_state lives inside the root view (slot 0),
        // and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Views matched only by id: the tab strip goes to slot 2 and the pager to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tabLayout, 2);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.vp, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView1;
    // listeners
    @Nullable
    private final com.zt.wifiassistant.ui.common.RetryCallback mCallback7;

    public FragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView1 = (LoadingStateBinding) bindings[1];
        // Makes this binding the include's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new RetryCallback(this, 1);
        // Called last, after mboundView1 is assigned, because invalidateAll uses it and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with just the initial bit; 0x4 also passes the 0x6 test, so
                // both the callback and the resource get pushed.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The include never holds this callback itself; it holds mCallback7, which reads
            // mRetryCallback at click time, so bit 0x1 needs no child update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include runs under the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock: a setter that runs during this pass adds its bit to
            // the fresh mask and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        Resource resource = mResource;

        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback7 never changes, so it is handed over on the initial pass only.
            this.mboundView1.setCallback(mCallback7);
        }
        // Resource bit or initial bit: after setResource the mask is 0x2, so 0x2 & 0x6 = 0x2
        // updates the resource, while 0x2 & 0x4 = 0 skips the callback.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setResource(resource);
        }
        // Flushes the include's pending bindings in the same pass.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackRetry(int sourceId) {
        // localize variables for thread safety
        // retryCallback
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean retryCallbackJavaLangObjectNull = false;

        // With no callback set, the press is ignored; sourceId is unused because only source 1
        // exists here.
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
