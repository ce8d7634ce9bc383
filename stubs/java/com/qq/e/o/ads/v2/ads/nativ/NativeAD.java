// Stand-in for the ad SDK (serving no ads): a native ad for a container. loadAD() puts nothing in
// the container; a listener, if given, is told onNoAD on the main looper.
package com.qq.e.o.ads.v2.ads.nativ;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.NoAD;

public class NativeAD extends NoAD.ContainerAD {
    public NativeAD(Activity activity, ViewGroup container, String appId, String posId,
                    NativeADListener listener, boolean showCloseButton) {
        super("native", posId, listener);
    }
}
