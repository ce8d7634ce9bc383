// Stand-in for the ad SDK (serving no ads): device parameters sent to an H5 ad page: the screen
// width and height in pixels and the app id.
package com.qq.e.o.s.i.u;

public class ti {
    private int sw;
    private int sh;
    private String appid;

    public ti(int sw, int sh) {
        this.sw = sw;
        this.sh = sh;
    }

    public int getSw() {
        return sw;
    }

    public int getSh() {
        return sh;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
