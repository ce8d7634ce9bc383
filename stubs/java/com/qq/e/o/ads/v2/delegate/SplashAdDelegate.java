// Stand-in for the ad SDK (serving no ads): the type a splash ad view is held by. The callers use
// no member of it.
package com.qq.e.o.ads.v2.delegate;

public interface SplashAdDelegate {
}
