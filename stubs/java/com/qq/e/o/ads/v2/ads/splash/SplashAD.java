// Stand-in for the ad SDK (serving no ads): a splash ad request. There is no ad to show, so the
// listener is told onNoAD, posted on the main looper once the constructor has returned.
package com.qq.e.o.ads.v2.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.error.AdError;

public class SplashAD {
    private static final int NO_AD = 5;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
                    final SplashADListener listener) {
        LogUtil.log("splash ad requested for " + posId + ": none served");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }
}
