// Stand-in for the ad SDK (serving no ads): the error a listener gets instead of an ad.
package com.qq.e.o.ads.v2.error;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AdError(" + errorCode + ", " + errorMsg + ")";
    }
}
