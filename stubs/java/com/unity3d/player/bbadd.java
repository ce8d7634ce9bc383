// Stand-in for the ad SDK (serving no ads): the delegate that shows one type of ad in an activity.
// a() shows (for the interstitial type: requests the ad and shows it when it comes, which it never
// does; the stand-in has no other kind of ad to request), b() tells whether it is showing, c()
// hides (closes the request), d() frees it for good.
package com.unity3d.player;

import android.app.Activity;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.error.AdError;

public class bbadd {
    private final int type;
    private Activity activity;
    private final String appId;
    private final String posId;
    private InterstitialAD iad;
    private boolean showing;
    private boolean destroyed;

    bbadd(int type, Activity activity, String appId, String posId) {
        this.type = type;
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    /** Shows: requests an interstitial; it counts as showing until it is refused or closed. */
    public void a() {
        if (destroyed || showing) {
            return;
        }
        if (type != adf.INTERSTITIAL) {
            LogUtil.log("ad of type " + type + " requested for " + posId + ": none served");
            return;
        }
        showing = true;
        iad = new InterstitialAD(activity, appId, posId, new InterstitialADListener() {
            @Override
            public void onADReceive() {
                if (iad != null) {
                    iad.showAD();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                showing = false;
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                showing = false;
            }

            @Override
            public void onADClicked() {
            }
        });
        iad.loadAD();
    }

    /** Whether an ad is showing (or on its way). */
    public boolean b() {
        return showing;
    }

    /** Hides: closes and drops the current interstitial. */
    public void c() {
        if (iad != null) {
            iad.closeAD();
            iad.destroy();
            iad = null;
        }
        showing = false;
    }

    /** Frees the delegate; it shows nothing afterwards. */
    public void d() {
        c();
        destroyed = true;
        activity = null;
    }
}
