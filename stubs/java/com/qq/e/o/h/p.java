// Stand-in for the ad SDK (serving no ads): the "loadAd" request an H5 ad view sends to its page
// as JSON: the ad page URL, the screen size and the device parameters.
package com.qq.e.o.h;

import com.qq.e.o.s.i.u.ti;

public class p {
    private final String url;
    private final int w;
    private final int h;
    private final ti dm;

    public p(String url, int w, int h, ti dm) {
        this.url = url;
        this.w = w;
        this.h = h;
        this.dm = dm;
    }
}
