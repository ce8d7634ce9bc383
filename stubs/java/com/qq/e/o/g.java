// Stand-in for the ad SDK (serving no ads): error reporting, logged only.
package com.qq.e.o;

public final class g {
    private g() {
    }

    public static void a(Throwable e) {
        LogUtil.logException(e);
    }
}
