// Stand-in for the ad SDK (serving no ads): the ad info for one placement, as read from JSON (Gson
// fills the fields). sdt 1 means the placement is served by H5 ads, described by the H5 config.
package com.qq.e.o.d.m;

public class ai {
    private int sdt;
    private zc ztAdConfig;

    public int getSdt() {
        return sdt;
    }

    public zc getZTAdConfig() {
        return ztAdConfig;
    }
}
