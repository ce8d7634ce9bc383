// Stand-in for the ad SDK (serving no ads): makes the ad delegate for an ad type. The stand-in
// knows one type, the interstitial; for any other type there is no delegate (null), which the
// activity logs.
package com.unity3d.player;

import android.app.Activity;
import android.view.View;

public final class adf {
    /** The interstitial ad type. */
    static final int INTERSTITIAL = 2;

    private adf() {
    }

    public static bbadd a(int type, Activity activity, View contentView, String appId, String posId) {
        if (type != INTERSTITIAL) {
            return null;
        }
        return new bbadd(activity, appId, posId);
    }
}
