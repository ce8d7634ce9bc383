// Stand-in for the ad SDK (serving no ads): a splash ad request. There is no ad to show, so the
// listener is told onNoAD, posted on the main looper once the constructor has returned.
package com.qq.e.o.ads.v2.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.NoAD;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
                    SplashADListener listener) {
        NoAD.request("splash", posId, listener);
    }
}
