// Stand-in for the ad SDK (serving no ads): a page's reply to a bridge call, read from JSON.
package com.qq.e.o.h;

public class rp {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
