// Stand-in for the ad SDK (serving no ads): an interstitial ad. loadAD() tells the listener onNoAD,
// posted on the main looper; showAD() and closeAD() have nothing to show or close; destroy() drops
// a pending answer and the listener. Every call is safe in any order.
package com.qq.e.o.ads.v2.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.error.AdError;

public class InterstitialAD {
    private static final int NO_AD = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId, InterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        LogUtil.log("interstitial ad requested for " + posId + ": none served");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_AD, "no ad"));
                }
            }
        });
    }

    public void showAD() {
    }

    public void closeAD() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
