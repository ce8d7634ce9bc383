// Stand-in for the ad SDK (serving no ads): what the H5 web view and its page report to an H5 ad
// view.
package com.qq.e.o.h;

public interface H5AdCallback {
    /** The shared web view is ready (success) or could not be made (code says why). */
    void onWebViewInit(boolean success, int code);

    void onAdLoaded();

    void onADClicked();

    void onADPresent();

    void onAdDismissed();

    void onCountDown(long millisUntilFinished);

    void onLoadError(int code);
}
