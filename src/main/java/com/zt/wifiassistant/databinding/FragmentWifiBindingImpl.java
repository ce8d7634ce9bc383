/*
 * Turns the fragment's wifi state and refresh values into the visibility of the refresh area, the
 * disabled panel and the divider line, and forwards the values into the title and refresh-header
 * bindings. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears the bits under a lock and updates only the views whose inputs changed, then
 * runs the two child bindings. Wifi state 2 or 3 shows the refresh layout, 1 shows the disabled
 * layout, and REFRESHED shows the divider line. Changes reported by the child bindings set their
 * own bits.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zt.wifiassistant.R;

public class FragmentWifiBindingImpl extends FragmentWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of indexed view slots; the includes sit under the root at slot 0, with
        // the title at slot 4 and the refresh header at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"wifi_fragment_title", "layout_head_refresh"},
            new int[] {4, 5},
            new int[] {R.layout.wifi_fragment_title,
                R.layout.layout_head_refresh});
        // Maps view ids to their slot in the bindings array; slots 0, 1 and 2 are not listed and
        // are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifiDisabledLayout, 3);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.llStatus, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.tvStatus2, 10);
        sViewsWithIds.put(R.id.btnSpeedTest, 11);
        sViewsWithIds.put(R.id._native_express_ad_show, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentWifiBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-entry array indexed by slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two child bindings are watched as fields 0 and 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zt.wifiassistant.ui.view.SuperSwipeRefreshLayout) bindings[1]
            , (com.zt.wifiassistant.databinding.LayoutHeadRefreshBinding) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (com.zt.wifiassistant.databinding.WifiFragmentTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Views located by tag (root, refresh, rvLine) get their tags cleared once they are
        // mapped.
        this.mboundView0.setTag(null);
        this.refresh.setTag(null);
        this.rvLine.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask tested in executeBindings (0x24,
                // 0x28, 0x30) contains it. Setting it alone therefore runs all branches, while
                // replacing any earlier partial bits.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too so their own views get a complete first bind.
        topBar.invalidateAll();
        refreshHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in either included layout counts as pending here, so callers waiting on
        // hasPendingBindings also wait for the children.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (refreshHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, 5 or 6, which tells the caller the variable is
        // not used by this layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // variable ids: 2 refreshState, 5 wifiState, 6 refreshText
        if (2 == variableId) {
            setRefreshState((com.zt.wifiassistant.ui.common.RefreshState) variable);
        }
        else if (5 == variableId) {
            setWifiState((java.lang.Integer) variable);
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
            // 0x4 only takes part in mask 0x24, so this change touches the refresh header state
            // and rvLine but not the wifi-driven views.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 2 changed, then schedules
        // executeBindings; the setter itself never touches a view.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setWifiState(@Nullable java.lang.Integer WifiState) {
        this.mWifiState = WifiState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRefreshText(@Nullable java.lang.String RefreshText) {
        this.mRefreshText = RefreshText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        refreshHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zt.wifiassistant.databinding.WifiFragmentTitleBinding) object, fieldId);
            case 1 :
                return onChangeRefreshHeader((com.zt.wifiassistant.databinding.LayoutHeadRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zt.wifiassistant.databinding.WifiFragmentTitleBinding TopBar, int fieldId) {
        // Only fieldId 0 from the child is handled; it sets the title's bit and returns true to
        // report that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshHeader(com.zt.wifiassistant.databinding.LayoutHeadRefreshBinding RefreshHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.wifiassistant.ui.common.RefreshState refreshState = mRefreshState;
        java.lang.Integer wifiState = mWifiState;
        java.lang.String refreshText = mRefreshText;

        boolean refreshStateRefreshed = false;
        boolean wifiStateGetValue = false;
        boolean flag = false;
        int wifiStateInt2 = 0;

        // 0x24 is the refreshState bit or the full-rebind bit.
        if ((dirtyFlags & 0x24L) != 0) {
                // read refreshState == RefreshState.REFRESHED
                refreshStateRefreshed = (refreshState) == (com.zt.wifiassistant.ui.common.RefreshState.REFRESHED);
        }
        // 0x28 is the wifiState bit or the full-rebind bit; safeUnbox turns a null wifi state into
        // 0, which shows neither the refresh area nor the disabled panel.
        if ((dirtyFlags & 0x28L) != 0) {
                // read wifiState ?: 0
                wifiStateInt2 = android.databinding.ViewDataBinding.safeUnbox(wifiState);
                flag = (wifiStateInt2) == (2);
            if((dirtyFlags & 0x28L) != 0) {
                if(flag) {
                        // Bits 0x80 and 0x40 record locally whether the state was 2; 0x40 gates
                        // the check for 3 below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read wifiState == 1
                wifiStateGetValue = (wifiStateInt2) == (1);
        }

        boolean refreshVisible = false;

        if ((dirtyFlags & 0x28L) != 0) {
                // read wifiState == 2 || wifiState == 3
                refreshVisible = flag ? true : ((dirtyFlags & 0x40L) != 0) && (wifiStateInt2) == (3);
        }

        // All three wifi-driven updates share one mask, so they always change together.
        if ((dirtyFlags & 0x28L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.refresh, refreshVisible);
            this.topBar.setWifiState(wifiState);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.wifiDisabledLayout, wifiStateGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // The refresh header gets the same state object; it decides its own visibility
                // from it in its next bind.
                this.refreshHeader.setRefreshState(refreshState);
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.rvLine, refreshStateRefreshed);
        }
        // 0x30 is the refreshText bit or full rebind; the text only flows into the header, not
        // into any view here.
        if ((dirtyFlags & 0x30L) != 0) {
                this.refreshHeader.setRefreshText(refreshText);
        }
        // The children bind after their variables were set above, so they show the new values in
        // this same pass rather than a later frame.
        executeBindingsOn(topBar);
        executeBindingsOn(refreshHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): refreshHeader
        flag 2 (0x4L): refreshState
        flag 3 (0x8L): wifiState
        flag 4 (0x10L): refreshText
        flag 5 (0x20L): null
        flag 6 (0x40L): wifiState != 2
        flag 7 (0x80L): wifiState == 2
    flag mapping end*/
}
