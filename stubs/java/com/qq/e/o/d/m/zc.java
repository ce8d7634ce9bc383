// Stand-in for the ad SDK (serving no ads): the H5 ad config of a placement: the H5 app id (zta)
// and its ad positions (ztapo), of which the views use the first.
package com.qq.e.o.d.m;

import java.util.List;

public class zc {
    private String zta;
    private List<zi> ztapo;

    public String getZta() {
        return zta;
    }

    public List<zi> getZtapo() {
        return ztapo;
    }

    @Override
    public String toString() {
        return "zc{zta=" + zta + ", ztapo=" + ztapo + "}";
    }
}
