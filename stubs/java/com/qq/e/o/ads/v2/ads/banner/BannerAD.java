// Stand-in for the ad SDK (serving no ads): a banner ad for a container. loadAD() puts nothing in
// the container; a listener, if given, is told onNoAD on the main looper.
package com.qq.e.o.ads.v2.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.NoAD;

public class BannerAD extends NoAD.ContainerAD {
    public BannerAD(Activity activity, ViewGroup container, String appId, String posId,
                    BannerADListener listener, boolean showCloseButton) {
        super("banner", posId, listener);
    }
}
