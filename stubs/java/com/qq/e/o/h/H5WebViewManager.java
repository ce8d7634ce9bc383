// Stand-in for the ad SDK (serving no ads): keeps the one BridgeWebView the H5 ad views share.
// init() makes it (or keeps the one there is for the same context) on the main thread and then
// reports it ready to the callback, posted on the main looper; release() lets it go.
package com.qq.e.o.h;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.o.LogUtil;
import com.qq.e.o.web.BridgeWebView;

public final class H5WebViewManager {
    /** Reported to onWebViewInit when the web view could not be made. */
    private static final int INIT_FAILED = 1;

    private static volatile H5WebViewManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeWebView webView;

    private H5WebViewManager() {
    }

    public static H5WebViewManager getInstance() {
        if (instance == null) {
            synchronized (H5WebViewManager.class) {
                if (instance == null) {
                    instance = new H5WebViewManager();
                }
            }
        }
        return instance;
    }

    public void init(final Context context, final H5AdCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean ready;
                try {
                    // A web view made for another context (an app that has gone) is not reused.
                    if (webView == null || webView.getContext() != context) {
                        webView = new BridgeWebView(context);
                    }
                    ready = true;
                } catch (RuntimeException e) {
                    LogUtil.logException(e);
                    webView = null;
                    ready = false;
                }
                if (callback != null) {
                    callback.onWebViewInit(ready, ready ? 0 : INIT_FAILED);
                }
            }
        });
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /** Forgets the web view; its last user has detached and destroyed it. */
    public void release() {
        webView = null;
    }
}
