/*
 * Maps the refresh state to which parts of the pull-to-refresh header are visible, and writes the
 * refresh text into both of its text views. Setters set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits under a lock, then recomputes only the groups whose
 * bits are set. The container stays shown unless the state is REFRESHED. The pulling text, release
 * text and spinner each show only for PULLING, RELEASE and REFRESHING respectively.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutHeadRefreshBindingImpl extends LayoutHeadRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-mapped views, so all four views are found through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutHeadRefreshBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container at 0, the two text views at 1 and 2, and the spinner at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHeadRefreshBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[3]
            );
        this.headContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshPb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks tested in executeBindings (0x5 and 0x6)
                // include it, so one pass after this updates everything.
                mDirtyFlags = 0x4L;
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
        // variable ids: 2 refreshState, 6 refreshText
        if (2 == variableId) {
            setRefreshState((com.zt.wifiassistant.ui.common.RefreshState) variable);
        }
        else if (6 == variableId) {
            setRefreshText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshState(@Nullable com.zt.wifiassistant.ui.common.RefreshState RefreshState) {
        this.mRefreshState = RefreshState;
        synchronized(this) {
            // 0x1 feeds only mask 0x5, so a state change recomputes visibility but does not
            // rewrite the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefreshText(@Nullable java.lang.String RefreshText) {
        this.mRefreshText = RefreshText;
        synchronized(this) {
            // 0x2 feeds only mask 0x6, so a text change leaves visibility untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields there is nothing to react to, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock so a setter racing with this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.wifiassistant.ui.common.RefreshState refreshState = mRefreshState;
        java.lang.String refreshText = mRefreshText;

        boolean refreshStateRELEASE = false;
        boolean refreshStateREFRESHING = false;
        boolean refreshStateNotREFRESHED = false;
        boolean refreshStatePULLING = false;

        // 0x5 is the refreshState bit or the full-rebind bit; all four comparisons are by identity
        // against the enum constants.
        if ((dirtyFlags & 0x5L) != 0) {
                // read refreshState == RefreshState.RELEASE
                refreshStateRELEASE = (refreshState) == (com.zt.wifiassistant.ui.common.RefreshState.RELEASE);
                // read refreshState == RefreshState.REFRESHING
                refreshStateREFRESHING = (refreshState) == (com.zt.wifiassistant.ui.common.RefreshState.REFRESHING);
                // read refreshState != RefreshState.REFRESHED
                refreshStateNotREFRESHED = (refreshState) != (com.zt.wifiassistant.ui.common.RefreshState.REFRESHED);
                // read refreshState == RefreshState.PULLING
                refreshStatePULLING = (refreshState) == (com.zt.wifiassistant.ui.common.RefreshState.PULLING);
        }

        // Example: with a null state, "not REFRESHED" is true, so the container shows while both
        // texts and the spinner stay hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.headContainer, refreshStateNotREFRESHED);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.mboundView1, refreshStatePULLING);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.mboundView2, refreshStateRELEASE);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.refreshPb, refreshStateREFRESHING);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Both text views get the same string; the visibility rules above decide which one
                // the user sees.
                TextViewBindingAdapter.setText(this.mboundView1, refreshText);
                TextViewBindingAdapter.setText(this.mboundView2, refreshText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshState
        flag 1 (0x2L): refreshText
        flag 2 (0x4L): null
    flag mapping end*/
}
