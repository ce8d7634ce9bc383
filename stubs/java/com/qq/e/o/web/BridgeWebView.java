// Stand-in for the ad SDK (serving no ads): a WebView with a JavaScript bridge. No ad page is
// loaded, so no page handler answers a call: callHandler() only logs it and no reply comes (the
// callers' own load timeout, where they have one, ends the wait).
package com.qq.e.o.web;

import android.content.Context;
import android.webkit.WebView;

import com.qq.e.o.LogUtil;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    /** May be called from any thread; no page handler answers, so callBack is never called. */
    public void callHandler(final String handlerName, String data, final CallBackFunction callBack) {
        LogUtil.logTag("BridgeWebView", "no page handler for " + handlerName + ": no reply");
    }
}
