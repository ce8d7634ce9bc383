// Stand-in for the ad SDK (serving no ads): a native ad for a container. loadAD() puts nothing in
// the container; a listener, if given, is told onNoAD on the main looper.
package com.qq.e.o.ads.v2.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.error.AdError;

public class NativeAD {
    private static final int NO_AD = 5;

    private final String posId;
    private final NativeADListener listener;

    public NativeAD(Activity activity, ViewGroup container, String appId, String posId,
                    NativeADListener listener, boolean showCloseButton) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        LogUtil.log("native ad requested for " + posId + ": none served");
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
