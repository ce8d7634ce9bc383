/*
 * Concrete binding for the news-list layout: a FrameLayout root holding a swipe-refresh container,
 * a list and an included loading-state view. Only the include receives data. The news resource is
 * forwarded to it whenever it changes, and its retry button reaches the current retry callback
 * through a fixed wrapper. Changes collect in a bit mask that executeBindings drains under the
 * object lock.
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
import com.zt.wifiassistant.generated.callback.RetryCallback;

public class FragmentNews1BindingImpl extends FragmentNews1Binding implements RetryCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout root; it holds the include tagged loading_state, whose binding
        // takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // The refresh container and the list are matched by id into slots 2 and 3.
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.rv, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView1;
    // listeners
    @Nullable
    private final com.zt.wifiassistant.ui.common.RetryCallback mCallback3;

    public FragmentNews1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array once; the private constructor then casts each
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNews1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView1 = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new RetryCallback(this, 1);
        // This is the last step, because invalidateAll needs mboundView1 to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x4 remains, and it triggers both the callback push and the
                // resource push.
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
        // The include's pending work counts as pending here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 20 and 16 are rejected with false and change nothing.
        boolean variableSet = true;
        // 20: retryCallback, 16: newsResource
        if (20 == variableId) {
            setRetryCallback((com.zt.wifiassistant.ui.common.RetryCallback) variable);
        }
        else if (16 == variableId) {
            setNewsResource((Resource) variable);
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
            // Nothing in executeBindings tests 0x1 by itself: mCallback3 looks up mRetryCallback
            // when pressed, so a new callback takes effect without a child update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setNewsResource(@Nullable Resource NewsResource) {
        this.mNewsResource = NewsResource;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 test, so the next pass forwards the new resource.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock keeps a concurrent setter's bit from being
            // lost; that bit is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        Resource newsResource = mNewsResource;

        if ((dirtyFlags & 0x4L) != 0) {
            // First pass only: mCallback3 is final, so sending it again would change nothing.
            this.mboundView1.setCallback(mCallback3);
        }
        // Example: a fresh binding has mask 0x4, so 0x4 & 0x6 != 0 and the current newsResource,
        // possibly null, is sent; a later setNewsResource gives 0x2 and sends it again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setResource(newsResource);
        }
        // Evaluates the include's bindings right away.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackRetry(int sourceId) {
        // localize variables for thread safety
        // retryCallback
        com.zt.wifiassistant.ui.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean retryCallbackJavaLangObjectNull = false;

        // A press with no callback set does nothing; sourceId is ignored.
        retryCallbackJavaLangObjectNull = (retryCallback) != (null);
        if (retryCallbackJavaLangObjectNull) {
            retryCallback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): newsResource
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
