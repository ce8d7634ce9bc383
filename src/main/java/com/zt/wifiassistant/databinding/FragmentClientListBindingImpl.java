/*
 * Binds the client-list screen's SSID and WifiStatus to its views. The two setters store a value,
 * set a dirty bit and request a rebind. executeBindings then sets tvSsid's text and picks which
 * panel to show: panelWifi when Wi-Fi is enabled or enabling, and panelWifiDisabled only when it
 * is disabled. Bits 3 and 4 of the flags are never set by a setter; they are worked out inside
 * executeBindings, so the enabling test runs only when the status is not enabled.
 */
package com.zt.wifiassistant.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zt.wifiassistant.R;

public class FragmentClientListBindingImpl extends FragmentClientListBinding{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids cover slots 4 to 13; slots 1 to 3 hold panelWifi, tvSsid and panelWifiDisabled, and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.btnOpenWifi, 6);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.rv, 7);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id._view_radar, 8);
        sViewsWithIds.put(R.id._bg, 9);
        sViewsWithIds.put(R.id._radar_bg, 10);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id._radar_forward, 11);
        sViewsWithIds.put(R.id._txt_saomiao, 12);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id._native_express_ad_show, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentClientListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, which must match the largest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentClientListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the mapping tags only on the views that carry bound expressions.
        this.mboundView0.setTag(null);
        this.panelWifi.setTag(null);
        this.panelWifiDisabled.setTag(null);
        this.tvSsid.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both panels and tvSsid get their starting state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks tested in executeBindings, so it alone recomputes
                // every view.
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
        // Variable id 10 goes to setSsid and 7 to setWifiStatus; any other id returns false.
        if (10 == variableId) {
            setSsid((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setWifiStatus((com.zt.wifiassistant.ui.common.WifiStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsid(@Nullable java.lang.String Ssid) {
        // Like setWifiStatus, this stores the value, sets its bit under the lock, notifies
        // listeners and requests a rebind.
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setWifiStatus(@Nullable com.zt.wifiassistant.ui.common.WifiStatus WifiStatus) {
        this.mWifiStatus = WifiStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter called during this pass
            // triggers another rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Ssid = mSsid;
        com.zt.wifiassistant.ui.common.WifiStatus WifiStatus = mWifiStatus;
        boolean WifiStatusWIFISTATEENABLED = false;
        boolean WifiStatusWIFISTATEENABLING = false;
        boolean WifiStatusWIFISTATEDISABLED = false;
        boolean showPanelWifi = false;

        // The mask 0x6 means the WifiStatus bit or invalidate-all; a change only to the SSID skips
        // all panel work.
        if ((dirtyFlags & 0x6L) != 0) {
                // read WifiStatus == WifiStatus.WIFI_STATE_ENABLED
                WifiStatusWIFISTATEENABLED = (WifiStatus) == (com.zt.wifiassistant.ui.common.WifiStatus.WIFI_STATE_ENABLED);
                // read WifiStatus == WifiStatus.WIFI_STATE_DISABLED
                WifiStatusWIFISTATEDISABLED = (WifiStatus) == (com.zt.wifiassistant.ui.common.WifiStatus.WIFI_STATE_DISABLED);

                // The 0x10 and 0x8 bits are set only on this local copy, recording which branch
                // was taken.
                if((dirtyFlags & 0x6L) != 0) {
                    if(WifiStatusWIFISTATEENABLED) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // the enabling state is only checked when the status is not WIFI_STATE_ENABLED
        if ((dirtyFlags & 0x8L) != 0) {
            WifiStatusWIFISTATEENABLING = (WifiStatus) == (com.zt.wifiassistant.ui.common.WifiStatus.WIFI_STATE_ENABLING);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read WifiStatusWIFISTATEENABLED ? true : WifiStatusWIFISTATEENABLING
            showPanelWifi = (WifiStatusWIFISTATEENABLED) ? (true) : (WifiStatusWIFISTATEENABLING);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.panelWifi, showPanelWifi);
            // panelWifiDisabled gets true only for WIFI_STATE_DISABLED, so during enabling the two
            // panels never both get true.
            com.zt.wifiassistant.binding.BindingAdapters.showHide(this.panelWifiDisabled, WifiStatusWIFISTATEDISABLED);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The mask 0x5 means the Ssid bit or invalidate-all; a null SSID is passed to setText
            // as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSsid, Ssid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Ssid
        flag 1 (0x2L): WifiStatus
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): WifiStatus != WifiStatus.WIFI_STATE_ENABLED
        flag 4 (0x10L): WifiStatus == WifiStatus.WIFI_STATE_ENABLED
    flag mapping end*/
}
