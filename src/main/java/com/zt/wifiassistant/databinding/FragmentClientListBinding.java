/*
 * Holds the views of the fragment_client_list layout and the two bindable inputs, an SSID string
 * and a WifiStatus. The concrete FragmentClientListBindingImpl implements the abstract setters,
 * which store a value, mark it dirty and schedule a rebind. The getters return whatever was last
 * set. The static inflate and bind overloads create or attach a binding for that layout, using the
 * default DataBindingComponent when none is given.
 */
package com.zt.wifiassistant.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.common.WifiStatus;

public abstract class FragmentClientListBinding extends ViewDataBinding {

    /**
     * The view fields are filled once in the constructor from the views mapped out of the layout,
     * and they never change afterwards.
     */
    @NonNull
    public final ImageView Bg;
    @NonNull
    public final FrameLayout NativeExpressAdShow;
    @NonNull
    public final ImageView RadarBg;
    @NonNull
    public final ImageView RadarForward;
    @NonNull
    public final TextView TxtSaomiao;
    @NonNull
    public final ConstraintLayout ViewRadar;
    @NonNull
    public final Button btnOpenWifi;
    @NonNull
    public final LinearLayout panelWifi;
    @NonNull
    public final LinearLayout panelWifiDisabled;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvSsid;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    /**
     * These fields are written only by the subclass setters and read by the getters here and by
     * the subclass's executeBindings.
     */
    @Bindable
    protected String mSsid;
    @Bindable
    protected WifiStatus mWifiStatus;

    /**
     * The parameter order sets which mapped view goes into which public field, so callers must
     * pass the views in exactly this order.
     */
    protected FragmentClientListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView Bg
        , FrameLayout NativeExpressAdShow
        , ImageView RadarBg
        , ImageView RadarForward
        , TextView TxtSaomiao
        , ConstraintLayout ViewRadar
        , Button btnOpenWifi
        , LinearLayout panelWifi
        , LinearLayout panelWifiDisabled
        , RecyclerView rv
        , TextView tvSsid
        , TextView tvStatus
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Bg = Bg;
        this.NativeExpressAdShow = NativeExpressAdShow;
        this.RadarBg = RadarBg;
        this.RadarForward = RadarForward;
        this.TxtSaomiao = TxtSaomiao;
        this.ViewRadar = ViewRadar;
        this.btnOpenWifi = btnOpenWifi;
        this.panelWifi = panelWifi;
        this.panelWifiDisabled = panelWifiDisabled;
        this.rv = rv;
        this.tvSsid = tvSsid;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }
    /**
     * The implementation also marks the SSID dirty, so tvSsid is updated on the next bind and not
     * at once.
     */
    public abstract void setSsid(@Nullable String Ssid);
    @Nullable
    public String getSsid() {
        return mSsid;
    }
    /**
     * A null or unrecognized WifiStatus hides both Wi-Fi panels in the implementation.
     */
    public abstract void setWifiStatus(@Nullable WifiStatus WifiStatus);
    @Nullable
    public WifiStatus getWifiStatus() {
        return mWifiStatus;
    }
    @NonNull
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentClientListBinding>inflate(inflater, R.layout.fragment_client_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // parent itself.
        return DataBindingUtil.<FragmentClientListBinding>inflate(inflater, R.layout.fragment_client_list, null, false, bindingComponent);
    }
    public static FragmentClientListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClientListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_client_list layout, since the result is cast to
        // this type.
        return (FragmentClientListBinding)bind(bindingComponent, view, R.layout.fragment_client_list);
    }
}
