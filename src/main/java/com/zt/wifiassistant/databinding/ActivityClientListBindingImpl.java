/*
 * Concrete binding for activity_client_list: it resolves the views, records which inputs changed
 * in a bit mask, and applies them later in executeBindings. Bit 0x1 marks the SSID, 0x2 the WiFi
 * status and 0x4 a full refresh. The setters set their bit and request a rebind; executeBindings
 * swaps the mask to zero under the lock before it reads any field. The status decides which of the
 * two panels BindingAdapters.showHide is told to show, and the SSID is pushed into tvSsid.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.binding.BindingAdapters;
import com.zt.wifiassistant.ui.common.WifiStatus;

public class ActivityClientListBindingImpl extends ActivityClientListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 3 are not keyed
        // here; the constructor reads them as the root, panelWifi, tvSsid and panelWifiDisabled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.ivBack, 5);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.btnOpenWifi, 7);
        sViewsWithIds.put(com.qwewewdsdsf.cxvfregf.ddcm.R.id.rv, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityClientListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, match the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityClientListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.panelWifi.setTag(null);
        this.panelWifiDisabled.setTag(null);
        this.tvSsid.setTag(null);
        // Runs after the four mapped views have had their tags set to null, so the root tag then
        // refers to this binding alone.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies both values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because both tests in
                // executeBindings, 0x6 and 0x5, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 routes to setSsid and 7 to setWifiStatus; any other id returns false,
        // telling the caller the variable is not part of this layout.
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

    @Override
    public void setSsid(@Nullable String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            // Marks only the SSID bit, so the next pass refreshes tvSsid but skips the panel work
            // guarded by 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setWifiStatus(@Nullable WifiStatus WifiStatus) {
        this.mWifiStatus = WifiStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields and
        // every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked block means a setter that runs during the
        // pass sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;
        WifiStatus wifiStatus = mWifiStatus;
        boolean wifiStatusEnabled = false;
        boolean panelWifiDisabledWifiStatusWIFISTATEDISABLED = false;
        boolean panelWifiVisible = false;

        if ((dirtyFlags & 0x6L) != 0) {
                wifiStatusEnabled = (wifiStatus) == (WifiStatus.WIFI_STATE_ENABLED);
                panelWifiDisabledWifiStatusWIFISTATEDISABLED = (wifiStatus) == (WifiStatus.WIFI_STATE_DISABLED);
            // 0x10 marks the enabled branch, 0x8 the one that still checks for enabling
            if(wifiStatusEnabled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Example: for ENABLING, wifiStatusEnabled is false, 0x8 is set and this test is true; for
        // ENABLED, 0x10 is set instead and the test is skipped. A null status takes the 0x8 branch
        // and matches nothing.
        boolean wifiStatusEnabling = ((dirtyFlags & 0x8L) != 0) && (wifiStatus) == (WifiStatus.WIFI_STATE_ENABLING);

        if ((dirtyFlags & 0x6L) != 0) {
                // the wifi panel shows while wifi is enabled or being enabled
                panelWifiVisible = wifiStatusEnabled ? true : wifiStatusEnabling;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // For DISABLED only panelWifiDisabled gets true, for ENABLED or ENABLING only
            // panelWifi does, and for any other status or null both get false.
            BindingAdapters.showHide(this.panelWifi, panelWifiVisible);
            BindingAdapters.showHide(this.panelWifiDisabled, panelWifiDisabledWifiStatusWIFISTATEDISABLED);
        }
        // 0x5 means the SSID changed or a full refresh is due; a change to the status alone leaves
        // tvSsid untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvSsid, ssid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
