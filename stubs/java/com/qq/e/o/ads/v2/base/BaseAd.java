// Stand-in for the ad SDK (serving no ads): what the bases of its native and splash ad views share.
// It keeps what the view works with (activity, container, listener), reports a failed load to the
// listener and logs the request, click and exposure reports (there is no ad server to send them
// to).
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.ads.NoAD;

abstract class BaseAd<L extends NoAD.Listener> {
    protected Activity activity;
    protected ViewGroup container;
    protected L listener;

    BaseAd(Activity activity, ViewGroup container, L listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    /** Tells the listener onNoAD on the main looper, after the caller (often a constructor) returns. */
    protected void notifyLoadFailed() {
        NoAD.post(listener, "ad config not usable");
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
