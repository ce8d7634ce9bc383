// Stand-in for the ad SDK (serving no ads): base of a splash ad view, a BaseAd with a
// SplashADListener.
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.d.m.ai;

public abstract class BaseSplashAd extends BaseAd<SplashADListener> {
    public BaseSplashAd(ai adInfo, Activity activity, ViewGroup container, SplashADListener listener) {
        super(activity, container, listener);
    }
}
