// Stand-in for the ad SDK (serving no ads): what a splash ad reports to its host.
package com.qq.e.o.ads.v2.ads.splash;

import com.qq.e.o.ads.v2.ads.NoAD;
import com.qq.e.o.ads.v2.error.AdError;

public interface SplashADListener extends NoAD.Listener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADSkip();

    void onADTimeOver();
}
