/*
 * Binds an Integer wifi state to the checked state of the wifiSwitch checkbox in a title layout.
 * setWifiState stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and, if either bit is set, recomputes
 * the checked value and pushes it to the checkbox. The title image is only captured, never
 * updated.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zt.wifiassistant.R;

public class WifiFragmentTitleBindingImpl extends WifiFragmentTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view is found through this id mapping at index 2 rather than through a binding
        // tag, so unlike the other views its tag is never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public WifiFragmentTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: 0 the root FrameLayout, 1 the checkbox and 2 the title image
        // from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WifiFragmentTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckBox) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wifiSwitch.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the checkbox from whatever state is
        // current, even if that is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask and so triggers a full pass.
                mDirtyFlags = 0x2L;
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
        // Id 5 goes to setWifiState; any other id returns false and leaves the state unchanged.
        if (5 == variableId) {
            setWifiState((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiState(@Nullable Integer WifiState) {
        this.mWifiState = WifiState;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so each state change rewrites the checkbox.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps a state set mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer wifiState = mWifiState;
        int safeUnboxWifiState = 0;
        boolean wifiStateEquals2 = false;
        boolean wifiSwitchChecked = false;

        // safeUnbox turns null into 0; the results are 2 gives checked, 3 gives checked, and 0
        // (from null), 1 or any other value gives unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(wifiState)
                safeUnboxWifiState = ViewDataBinding.safeUnbox(wifiState);
                // read ViewDataBinding.safeUnbox(wifiState) == 2
                wifiStateEquals2 = (safeUnboxWifiState) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(wifiStateEquals2) {
                        // Bits 0x8 and 0x4 exist only in the local copy and record whether the
                        // state was 2; the 0x4 bit is what allows the state-3 test below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the state 3 check is only evaluated when the state is not 2
        boolean wifiStateEquals3 = (dirtyFlags & 0x4L) != 0 && safeUnboxWifiState == 3;
        if ((dirtyFlags & 0x3L) != 0) {
                // switch is checked while wifi is enabling (2) or enabled (3)
                wifiSwitchChecked = ((wifiStateEquals2) ? (true) : (wifiStateEquals3));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when bit 0x1 or 0x2 was set, so a pass with neither leaves the checkbox as
            // it is.
            CompoundButtonBindingAdapter.setChecked(this.wifiSwitch, wifiSwitchChecked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false since no observable field is tracked.
        return false;
    }
}
