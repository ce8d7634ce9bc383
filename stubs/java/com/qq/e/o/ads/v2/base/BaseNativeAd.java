// Stand-in for the ad SDK (serving no ads): base of a native ad view, a BaseAd with a
// NativeADListener.
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.d.m.ai;

public abstract class BaseNativeAd extends BaseAd<NativeADListener> {
    public BaseNativeAd(ai adInfo, Activity activity, ViewGroup container, NativeADListener listener) {
        super(activity, container, listener);
    }
}
