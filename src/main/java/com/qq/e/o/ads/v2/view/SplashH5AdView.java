/*
 * Shows an H5 splash ad full-screen in a bridged web view, with a skip button and two timers. The
 * constructor reads the config; a type 3 placement stores the app id and URL, starts
 * H5WebViewManager and starts a 5.5 s load timeout. onWebViewInit mounts the web view and skip
 * button in the hidden container and calls loadAd; the page's reply reaches onAdLoaded, then
 * showAd, then onADPresent, which shows the views and starts the countdown that relabels the skip
 * button and ends in onADTimeOver. The shared adFailed flag keeps a timeout or failure from being
 * followed by another failure report or by showing the ad.
 */
package com.qq.e.o.ads.v2.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.o.JsonUtil;
import com.qq.e.o.LogUtil;
import com.qq.e.o.ThreadManager;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.base.BaseSplashAd;
import com.qq.e.o.ads.v2.delegate.SplashAdDelegate;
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
import java.util.Locale;

public class SplashH5AdView extends BaseSplashAd implements SplashAdDelegate, H5AdCallback {
    /**
     * Created in onWebViewInit, so null before init succeeds; onCountDown and onADPresent use it,
     * and both run only after that point.
     */
    private TextView skipButton; //"跳过"按钮
    /**
     * Built by initSkipButton: 96 dp wide, pinned top-right with 16 dp margins.
     */
    RelativeLayout.LayoutParams layoutParams;
    private BridgeWebView webView;
    /**
     * Set to this view by loadAd; until then the load timeout substitutes this view itself.
     */
    private H5AdCallback adStateListener;
    private String appId;
    private String adUrl;

    /**
     * Display countdown started by onADPresent: ticks about once a second for 5500 ms, then sends
     * onCountDown(0), which fires onADTimeOver.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5500, 1000) {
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

    /**
     * Set once a timeout or load error is reported and reset only in loadZtAd; while set,
     * onAdLoaded and onLoadError ignore calls.
     */
    private boolean adFailed = false;

    /**
     * Load timeout started in loadZtAd and cancelled by onAdLoaded or onLoadError; if neither runs
     * within 5500 ms, it reports code 5.
     */
    private CountDownTimer loadTimeoutTimer = new CountDownTimer(5500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (adStateListener == null) {
                // If loadAd has not yet set the listener, the timeout still reports through this
                // view.
                adStateListener = SplashH5AdView.this;
            }
            if (adStateListener != null) {
                adStateListener.onLoadError(5);
                adFailed = true;
            }
        }
    };

    public SplashH5AdView(ai adInfo, Activity activity, ViewGroup container, SplashADListener listener) {
        super(adInfo, activity, container, listener);
        // No button is built here; initSkipButton waits for onWebViewInit.
        loadZtConfig(adInfo);
    }

    private void loadZtConfig(ai adInfo) {
        // Only sdt 1 is handled; otherwise, or with no config or no placements, nothing loads, no
        // failure is reported and no timeout starts.
        if (adInfo.getSdt() == 1) {
            zc ztAdConfig = adInfo.getZTAdConfig();
            if (ztAdConfig != null) {
                String zta = ztAdConfig.getZta();
                List<zi> ztapo = ztAdConfig.getZtapo();
                if (ztapo != null && !ztapo.isEmpty()) {
                    zi zi = ztapo.get(0);
                    loadZtAd(zta, zi);
                }
            }
        }
    }

    private void loadZtAd(String zta, zi zi) {
        int ztaps = zi.getZtaps();
        String url = zi.getZtapsd();
        // Only placement type 3 is accepted; another type or an empty URL fails before any request
        // is reported or the timer starts.
        if (ztaps != 3) {
            notifyLoadFailed();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            notifyLoadFailed();
            return;
        }
        this.appId = zta;
        this.adUrl = url;
        reportRequest(activity.getApplicationContext(), 1, ztaps);
        H5WebViewManager.getInstance().init(activity.getApplicationContext(), this);
        //启动倒计时(超时计时)
        adFailed = false;
        loadTimeoutTimer.start();
    }

    //"跳过"按钮处理
    private void initSkipButton(Activity activity) {
        skipButton = new TextView(activity);
        skipButton.setText("点击跳过");
        skipButton.setTextColor(Color.parseColor("#ffffffff"));
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        skipButton.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#80000000"));
        shape.setShape(GradientDrawable.RECTANGLE);
        skipButton.setBackgroundDrawable(shape);
        // At density 3, 96 dp gives a 288 px width and 16 dp gives 48 px margins.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                96, activity.getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, activity.getResources().getDisplayMetrics());
        layoutParams = new RelativeLayout.LayoutParams(
                (int) width,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(margin, margin, margin, margin);
        skipButton.setOnClickListener(skipClickListener);
    }

    @Override
    public void onWebViewInit(boolean success, int code) {
        LogUtil.logTag("H5.S.A.D", "state: " + success + " code: " + code);
        if (success) {
            webView = H5WebViewManager.getInstance().getWebView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            ViewGroup webParent = (ViewGroup) webView.getParent();
            if (null != webParent) {
                webParent.removeView(webView);
            }
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            relativeLayout.addView(webView, params);

            // Built here rather than in the constructor, so each successful init creates a new
            // button and new layout params.
            initSkipButton(activity);
            if (skipButton != null) {
                ViewGroup skipParent = (ViewGroup) skipButton.getParent();
                if (null != skipParent) {
                    skipParent.removeView(skipButton);
                }
            }
            relativeLayout.addView(skipButton, layoutParams);
            container.addView(relativeLayout);
            // Both stay GONE until onADPresent; GONE, unlike INVISIBLE, takes no layout space.
            skipButton.setVisibility(View.GONE);
            container.setVisibility(View.GONE);

            //请求加载广告信息到H5
            ti deviceParams = TerminalInfoUtil.getDeviceParams(activity.getApplicationContext());

            int screenW = deviceParams.getSw();
            int screenH = deviceParams.getSh();
            deviceParams.setAppid(appId);
            loadAd(adUrl, screenW, screenH, deviceParams, this);
        } else {
            // Goes through onLoadError, so the flag and timer rules also cover init failures.
            onLoadError(code);
        }
    }

    @Override
    public void onAdLoaded() {
        //通知h5展示
        if (adFailed) {
            return;
        }
        //停止倒计时
        loadTimeoutTimer.cancel();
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
        // 3 matches the placement type loadZtAd requires.
        reportClick(activity.getApplicationContext(), 1, 3);
    }

    @Override
    public void onADPresent() {
        if (listener != null) {
            listener.onADPresent();
        }
        // The countdown starts only once the page confirms it is showing.
        countDownTimer.start();
        container.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.VISIBLE);
        reportExposure(activity.getApplicationContext(), 1, 3);
    }

    @Override
    public void onAdDismissed() {
        if (listener != null) {
            listener.onADDismissed();
        }
    }

    @Override
    public void onCountDown(long millisUntilFinished) {
        if (listener != null) {
            // Only the final 0 from onFinish fires onADTimeOver; every value updates the label.
            if (millisUntilFinished == 0) {
                listener.onADTimeOver();
            }
        }
        // Rounds to whole seconds: a tick at 4480 ms shows 4, one at 4600 ms shows 5, and the
        // finish shows 0.
        skipButton.setText(String.format(Locale.getDefault(), "点击跳过 %d", Math.round(millisUntilFinished / 1000.f)));
    }

    @Override
    public void onLoadError(int code) {
        // Only the first error is reported; the timer is cancelled and the flag set before onNoAD
        // is called.
        if (adFailed) {
            return;
        }
        //停止倒计时
        loadTimeoutTimer.cancel();
        adFailed = true;
        if (listener != null) {
            listener.onNoAD(new AdError(code, ""));
        }
    }

    private View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skip stops countDownTimer, so no onADTimeOver follows, and notifies the listener. It
            // does not remove the views.
            countDownTimer.cancel();
            // The skip is reported only to the listener; the container and web view are left in
            // place.
            if (listener != null) {
                listener.onADSkip();
            }
        }
    };

    /*******************************JsBridge Method*********************************/

    private void loadAd(final String url, final int w, final int h, final ti dm, final H5AdCallback adProxy) {
        this.adStateListener = adProxy;
        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final String data = JsonUtil.toJson(new p(url, w, h, dm));
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        webView.callHandler("loadAd", data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtil.logTag("H5.S.A.D", "data: " + data);
                                // An empty or unparsable reply triggers nothing here; the
                                // still-running load timeout then reports code 5.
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
        // The load timeout was cancelled before this runs, so an empty or unparsable reply leaves
        // the splash hidden with no callback.
        webView.callHandler("showAd", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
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
}
