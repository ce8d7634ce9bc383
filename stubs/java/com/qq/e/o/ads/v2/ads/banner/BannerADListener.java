// Stand-in for the ad SDK (serving no ads): what a banner ad reports to its host (here only that
// there is no ad).
package com.qq.e.o.ads.v2.ads.banner;

import com.qq.e.o.ads.v2.ads.NoAD;
import com.qq.e.o.ads.v2.error.AdError;

public interface BannerADListener extends NoAD.Listener {
    void onNoAD(AdError adError);
}
