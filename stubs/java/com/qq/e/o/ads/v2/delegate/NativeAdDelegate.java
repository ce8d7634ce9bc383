// Stand-in for the ad SDK (serving no ads): the type a native ad view is held by; its owner frees
// it with destroy().
package com.qq.e.o.ads.v2.delegate;

public interface NativeAdDelegate {
    void destroy();
}
