// Stand-in for the ad SDK (serving no ads): base of a native ad view. It keeps what the view works
// with (activity, container, listener), reports a failed load to the listener and logs the
// request, click and exposure reports (there is no ad server to send them to).
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.ai;

public abstract class BaseNativeAd {
    private static final int NO_AD = 5;

    protected Activity activity;
    protected ViewGroup container;
    protected NativeADListener listener;

    public BaseNativeAd(ai adInfo, Activity activity, ViewGroup container, NativeADListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    /** Tells the listener onNoAD on the main looper, after the caller (often a constructor) returns. */
    protected void notifyLoadFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_AD, "ad config not usable"));
                }
            }
        });
    }

    protected void reportRequest(Context context, int source, int adType) {
        LogUtil.logTag("AdReport", "request source=" + source + " type=" + adType);
    }

    protected void reportClick(Context context, int source, int adType) {
        LogUtil.logTag("AdReport", "click source=" + source + " type=" + adType);
    }

    protected void reportExposure(Context context, int source, int adType) {
        LogUtil.logTag("AdReport", "exposure source=" + source + " type=" + adType);
    }
}
