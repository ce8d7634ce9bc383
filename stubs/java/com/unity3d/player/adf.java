// Stand-in for the ad SDK (serving no ads): makes the ad delegate for the ad type a load asks
// for; an activity replaces its delegate when a load asks for another type.
package com.unity3d.player;

import android.app.Activity;
import android.view.View;

public final class adf {
    /** The interstitial ad type. */
    static final int INTERSTITIAL = 2;

    private adf() {
    }

    public static bbadd a(int type, Activity activity, View contentView, String appId, String posId) {
        return new bbadd(type, activity, appId, posId);
    }
}
