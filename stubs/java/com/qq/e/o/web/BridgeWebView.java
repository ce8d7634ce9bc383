// Stand-in for the ad SDK (serving no ads): a WebView with a JavaScript bridge. No ad page is
// loaded, so no page handler answers a call: callHandler() replies on the main thread, as a page
// would, that the call did not succeed ({"success":false}), which the callers take as "no ad".
package com.qq.e.o.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.qq.e.o.LogUtil;

public class BridgeWebView extends WebView {
    private static final String NO_HANDLER_REPLY = "{\"success\":false}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
    }

    /** May be called from any thread; the reply comes on the main thread. */
    public void callHandler(final String handlerName, String data, final CallBackFunction callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.logTag("BridgeWebView", "no page handler for " + handlerName);
                if (callBack != null) {
                    callBack.onCallBack(NO_HANDLER_REPLY);
                }
            }
        });
    }
}
