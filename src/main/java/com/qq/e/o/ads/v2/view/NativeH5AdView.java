/*
 * Shows an H5 ad inside a bridged web view as a native ad. The constructor builds a close button
 * and reads the ad config. A usable first placement stores the app id and URL and starts
 * H5WebViewManager, which answers through onWebViewInit. That method mounts the web view in a 16:9
 * layout inside the hidden container and calls loadAd; the page's reply drives onAdLoaded, then
 * showAd, whose reply drives onADPresent, which reveals the container. webView, appId and adUrl
 * are shared fields filled by earlier steps, so the calls depend on that order, and destroy tears
 * the web view down and releases the manager.
 */
package com.qq.e.o.ads.v2.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.o.JsonUtil;
import com.qq.e.o.LogUtil;
import com.qq.e.o.ThreadManager;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.base.BaseNativeAd;
import com.qq.e.o.ads.v2.delegate.NativeAdDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.ai;
import com.qq.e.o.d.m.zc;
import com.qq.e.o.d.m.zi;
import com.qq.e.o.h.H5AdCallback;
import com.qq.e.o.h.H5WebViewManager;
import com.qq.e.o.h.p;
import com.qq.e.o.h.rp;
import com.qq.e.o.s.i.u.TerminalInfoUtil;
import com.qq.e.o.s.i.u.ti;
import com.qq.e.o.web.BridgeWebView;
import com.qq.e.o.web.CallBackFunction;

import java.util.List;

public class NativeH5AdView extends BaseNativeAd implements NativeAdDelegate, H5AdCallback {
    private TextView closeButton; //"关闭广告"按钮
    /**
     * Taken from H5WebViewManager in onWebViewInit and null before that and after destroy; loadAd
     * and showAd use it directly, so they must run only after a successful init.
     */
    private BridgeWebView webView;
    /**
     * Set by loadAd to the proxy it receives, which is this view; the bridge replies and
     * autoCloseTimer route through it, and while it is null their results are dropped.
     */
    private H5AdCallback adStateListener;
    /**
     * appId and adUrl are filled only by loadZtAd once the placement passes its checks;
     * onWebViewInit then sends them to the page.
     */
    private String appId;
    private String adUrl;
    /**
     * When false the close button is never attached, so the later setVisibility in onADPresent
     * shows nothing.
     */
    private boolean showCloseButton = false;
    /**
     * Built by initCloseButton: 40 dp wide, pinned top-right with 7 dp margins, and applied when
     * the button is attached in onWebViewInit.
     */
    RelativeLayout.LayoutParams layoutParams;

    public NativeH5AdView(ai adInfo, Activity activity, ViewGroup container,
                          NativeADListener listener, boolean showCloseButton) {
        super(adInfo, activity, container, listener);
        this.showCloseButton = showCloseButton;
        //初始化关闭按钮
        initCloseButton(activity);
        // Runs after initCloseButton, so closeButton already exists before anything the config
        // load starts.
        loadZtConfig(adInfo);
    }

    private void loadZtConfig(ai adInfo) {
        // Only sdt 1 is handled; any other value, a missing config or an empty placement list ends
        // here without notifyLoadFailed, so no failure is reported.
        if (adInfo.getSdt() == 1) {
            zc ztAdConfig = adInfo.getZTAdConfig();
            LogUtil.log("ztAdConfig ; " + ztAdConfig);
            if (ztAdConfig != null) {
                String zta = ztAdConfig.getZta();
                List<zi> ztapo = ztAdConfig.getZtapo();
                if (ztapo != null && !ztapo.isEmpty()) {
                    // Only the first placement is used and later entries are ignored.
                    zi zi = ztapo.get(0);
                    loadZtAd(zta, zi);
                }
            }
        }
    }

    private void loadZtAd(String zta, zi zi) {
        int ztaps = zi.getZtaps();
        String url = zi.getZtapsd();
        // Only placement type 4 is accepted; any other type, or an empty URL below, fails through
        // notifyLoadFailed before a request is reported.
        if (ztaps != 4) {
            notifyLoadFailed();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            notifyLoadFailed();
            return;
        }
        this.appId = zta;
        this.adUrl = url;
        // The request is reported before web view init, so it is counted even if init later fails.
        reportRequest(activity.getApplicationContext(), 1, ztaps);
        // Registers this view as the callback; the outcome arrives in onWebViewInit.
        H5WebViewManager.getInstance().init(activity.getApplicationContext(), this);
    }

    //"关闭广告"按钮处理
    private void initCloseButton(Activity activity) {
        closeButton = new TextView(activity);
        closeButton.setText("关闭");
        closeButton.setTextColor(Color.parseColor("#ffffffff"));
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        closeButton.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#80000000"));
        shape.setShape(GradientDrawable.OVAL);
        closeButton.setBackgroundDrawable(shape);
        // dp values become pixels through the activity's display metrics: at density 2, 40 dp
        // gives an 80 px width and 7 dp gives 14 px margins.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, activity.getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                7, activity.getResources().getDisplayMetrics());
        layoutParams = new RelativeLayout.LayoutParams(
                (int) width,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(margin, margin, margin, margin);
        closeButton.setOnClickListener(closeClickListener);
        // Hidden until onADPresent, so the ad cannot be closed before it is shown.
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void onWebViewInit(boolean success, int code) {
        LogUtil.logTag("H5.N.A.D", "state: " + success + " code: " + code);
        if (success) {
            webView = H5WebViewManager.getInstance().getWebView();

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // 16:9 展示区域
            int height = width / 16 * 9;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            // A view can have only one parent and addView throws if it already has one, so a web
            // view still attached elsewhere is detached first.
            ViewGroup webParent = (ViewGroup) webView.getParent();
            if (null != webParent) {
                webParent.removeView(webView);
            }
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            relativeLayout.addView(webView, params);

            // The close button can still sit in an earlier layout, so it is detached for the same
            // reason.
            if (closeButton != null) {
                ViewGroup closeParent = (ViewGroup) closeButton.getParent();
                if (null != closeParent) {
                    closeParent.removeView(closeButton);
                }
            }
            if (showCloseButton) {
                relativeLayout.addView(closeButton, layoutParams);
            }

            container.addView(relativeLayout);
            // INVISIBLE keeps the layout measured while the page loads; onADPresent later makes it
            // VISIBLE.
            container.setVisibility(View.INVISIBLE);

            //请求加载广告信息到H5
            ti deviceParams = TerminalInfoUtil.getDeviceParams(activity.getApplicationContext());

            int screenW = deviceParams.getSw();
            int screenH = deviceParams.getSh();
            // The config's app id travels inside the device parameters, while the screen size read
            // from the same object is passed separately.
            deviceParams.setAppid(appId);
            loadAd(adUrl, screenW, screenH, deviceParams, this);
        } else {
            // An init failure reaches onNoAD with the manager's own code.
            onLoadError(code);
        }
    }

    @Override
    public void onAdLoaded() {
        //通知h5展示
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        });
    }

    @Override
    public void onADClicked() {
        if (listener != null) {
            listener.onADClicked();
        }
        // 4 matches the placement type loadZtAd requires.
        reportClick(activity.getApplicationContext(), 1, 4);
    }

    @Override
    public void onADPresent() {
        if (listener != null) {
            listener.onADPresent();
        }
        // Starts the 5.5 s timer whose ticks reach adStateListener.onCountDown; in this view
        // onCountDown and onAdDismissed have empty bodies, so nothing follows from them.
        autoCloseTimer.start();
        container.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        reportExposure(activity.getApplicationContext(), 1, 4);
    }

    @Override
    public void onCountDown(long millisUntilFinished) {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onLoadError(int code) {
        if (listener != null) {
            listener.onNoAD(new AdError(code, ""));
        }
    }

    /**
     * Ticks about every 1000 ms for 5500 ms, then ends with onCountDown(0).
     */
    private CountDownTimer autoCloseTimer = new CountDownTimer(5500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (adStateListener != null) {
                adStateListener.onCountDown(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (adStateListener != null) {
                adStateListener.onCountDown(0);
            }
        }
    };

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports the close first, then clears the container and runs destroy, which also
            // releases the web view manager.
            if (listener != null) {
                listener.onADClose();
            }
            if (container != null) {
                container.removeAllViews();
            }
            destroy();
        }
    };

    /*******************************JsBridge Method*********************************/

    private void loadAd(final String url, final int w, final int h, final ti dm, final H5AdCallback adProxy) {
        // Stored before the bridge call so the reply finds its callback.
        this.adStateListener = adProxy;
        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The JSON payload combines URL, screen size and device parameters; the bridge
                // call itself then goes to the executor.
                final String data = JsonUtil.toJson(new p(url, w, h, dm));
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        webView.callHandler("loadAd", data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtil.logTag("H5.N.A.D", "data: " + data);
                                // An empty reply or one that does not parse into rp triggers no
                                // callback, and this view has no timeout, so the listener then
                                // hears nothing.
                                if (!TextUtils.isEmpty(data)) {
                                    rp r = JsonUtil.fromJson(data, rp.class);
                                    if (r != null) {
                                        if (r.isSuccess()) {
                                            if (adStateListener != null) {
                                                adStateListener.onAdLoaded();
                                            }
                                        } else {
                                            if (adStateListener != null) {
                                                adStateListener.onLoadError(5);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void showAd() {
        webView.callHandler("showAd", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                // As in loadAd, an empty or unparsable reply is ignored; success becomes
                // onADPresent and failure onLoadError(5).
                if (!TextUtils.isEmpty(data)) {
                    rp r = JsonUtil.fromJson(data, rp.class);
                    if (r != null) {
                        if (r.isSuccess()) {
                            if (adStateListener != null) {
                                adStateListener.onADPresent();
                            }
                        } else {
                            if (adStateListener != null) {
                                adStateListener.onLoadError(5);
                            }
                        }
                    }
                }
            }
        });
    }

    /*************************销毁处理*******************************/
    @Override
    public void destroy() {
        // Everything is inside one try. If a step throws, the exception is logged and the rest is
        // skipped, including release(). A web view not yet set (init failed or unfinished) is
        // skipped, and the rest still runs.
        try {
            if (webView != null) {
                ViewGroup webParent = (ViewGroup) webView.getParent();
                if (null != webParent) {
                    webParent.removeView(webView);
                }
                webView.destroy();
                // Nulled so a second destroy skips the web view steps.
                webView = null;
            }
            if (closeButton != null) {
                ViewGroup closeParent = (ViewGroup) closeButton.getParent();
                if (null != closeParent) {
                    closeParent.removeView(closeButton);
                }
            }
            if (container != null) {
                container.removeAllViews();
            }
            H5WebViewManager.getInstance().release();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
