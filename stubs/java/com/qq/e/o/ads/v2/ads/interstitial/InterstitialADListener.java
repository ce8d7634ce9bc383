// Stand-in for the ad SDK (serving no ads): what an interstitial ad reports to its host.
package com.qq.e.o.ads.v2.ads.interstitial;

import com.qq.e.o.ads.v2.error.AdError;

public interface InterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADExposure();

    void onADClosed();

    void onADClicked();
}
