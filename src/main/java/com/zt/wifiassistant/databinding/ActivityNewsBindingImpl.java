/*
 * Concrete binding for activity_news that embeds a loading_state layout as a child binding and
 * forwards work to it. In the mask, bit 0x1 marks the retry callback, 0x2 the resource and 0x4 a
 * full refresh. executeBindings passes the resource to the child and, on a full refresh, a fixed
 * RetryCallback stub. When the child fires that stub, _internalCallbackRetry reads the current
 * mRetryCallback and calls retry on it, so the outer callback can change without rebinding the
 * child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the child.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.api.Resource;
import com.zt.wifiassistant.generated.callback.RetryCallback;

public class ActivityNewsBindingImpl extends ActivityNewsBinding implements RetryCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included loading_state binding, and 2 to 5 the views
        // keyed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0 (the root), is named loading_state and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.ivBack, 3);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tabLayout, 4);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.vp, 5);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;
    /**
     * Root container from slot 0; mboundView0, despite the similar name, is the included child
     * binding.
     */
    @NonNull
    private final ConstraintLayout mboundView01;
    // variables
    @Nullable
    private final com.zt.wifiassistant.ui.common.RetryCallback mCallback4;

    public ActivityNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (TextView) bindings[2]
            , (ViewPager) bindings[5]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new RetryCallback(this, 1);
        // Runs after mCallback4 exists, so the first pass, which carries bit 0x4, can hand the
        // stub to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed, because both tests in executeBindings, 0x4 and 0x6, include
                // it.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh also redraws the loading state.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 routes to setRetryCallback and 3 to setResource; any other id returns
        // false.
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
            // No test in executeBindings reads 0x1; the callback is looked up only when a retry
            // fires.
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
        // Passes the owner on, so the child uses the same lifecycle as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        Resource resource = mResource;

        // Only a full refresh installs the stub; the same object serves for the life of this
        // binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setCallback(mCallback4);
        }
        // 0x6 means the resource changed or a full refresh is due.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setResource(resource);
        }
        // Runs the child's pending bindings in this same pass, so its views update together with
        // this layout.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackRetry(int sourceId ) {
        // localize variables for thread safety
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean retryCallbackJavaLangObjectNull = false;

        // A retry that fires before setRetryCallback is called, or after it is set to null, does
        // nothing.
        retryCallbackJavaLangObjectNull = (retryCallback) != (null);
        if (retryCallbackJavaLangObjectNull) {
            retryCallback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
