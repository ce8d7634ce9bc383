/*
 * Binds a layout whose views are mapped into a six-slot array and handed to the base binding, with
 * the root ConstraintLayout kept in mboundView0. It accepts two variables, an SSID string and a
 * WifiStatus, but no expression in this layout reads them. So the setters only store values, and
 * executeBindings only resets the dirty flags.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.common.WifiStatus;

public class FragmentPwdBindingImpl extends FragmentPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array. Slot 0 is the root, so slots 1
        // to 5 are used here and mapBindings is asked for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.vp, 4);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id._banner_container, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is reset once the root is in the array, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, so hasPendingBindings
                // reports true until the next executeBindings clears it.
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
        // An unknown id returns false instead of throwing. A value of the wrong type for id 10 or
        // 7 fails the cast with ClassCastException.
        if (10 == variableId) {
            setSsid((String) variable);
        }
        else if (7 == variableId) {
            setWifiStatus((WifiStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSsid(@Nullable String Ssid) {
        // Only stores the value in the inherited field. No dirty bit is set and no rebind is
        // requested, and executeBindings never reads it.
        this.mSsid = Ssid;
    }
    public void setWifiStatus(@Nullable com.zt.wifiassistant.ui.common.WifiStatus WifiStatus) {
        this.mWifiStatus = WifiStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the same lock as invalidateAll, leaving
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no bound expressions.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
