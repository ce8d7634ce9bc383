// Stand-in for the ad SDK (serving no ads): one H5 ad position: its ad type (ztaps; 3 splash,
// 4 native, as the views check) and its page URL (ztapsd).
package com.qq.e.o.d.m;

public class zi {
    private int ztaps;
    private String ztapsd;

    public int getZtaps() {
        return ztaps;
    }

    public String getZtapsd() {
        return ztapsd;
    }

    @Override
    public String toString() {
        return "zi{ztaps=" + ztaps + ", ztapsd=" + ztapsd + "}";
    }
}
