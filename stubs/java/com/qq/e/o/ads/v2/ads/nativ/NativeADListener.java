// Stand-in for the ad SDK (serving no ads): what a native ad reports to its host.
package com.qq.e.o.ads.v2.ads.nativ;

import com.qq.e.o.ads.v2.ads.NoAD;
import com.qq.e.o.ads.v2.error.AdError;

public interface NativeADListener extends NoAD.Listener {
    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADClose();
}
