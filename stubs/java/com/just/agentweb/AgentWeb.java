// Stand-in for the AgentWeb library's com.just.agentweb.AgentWeb: builds a WebView inside a given
// parent, with a thin progress bar along its top edge, and loads a URL in it.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * AgentWeb.with(activity).setAgentWebParent(parent, params).useDefaultIndicator().createAgentWeb()
 * .ready().go(url): the WebView (JavaScript and DOM storage on, links opened in place) and its
 * indicator are added to the parent, and go() loads the URL.
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** First step: where the web view goes. */
    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    /** Second step: the loading indicator. */
    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /** A horizontal progress bar along the top that follows the page's loading progress. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(this);
        }
    }

    /** Last step: creates the views where the steps before said. */
    public static class CommonBuilder {
        private final IndicatorBuilder where;

        CommonBuilder(IndicatorBuilder where) {
            this.where = where;
        }

        /** Adds a frame holding the WebView and the indicator to the parent. */
        public PreAgentWeb createAgentWeb() {
            Activity activity = where.activity;
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar indicator =
                    new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
            webView.setWebViewClient(new WebViewClient());
            where.parent.addView(frame, where.layoutParams);
            return new PreAgentWeb(webView);
        }
    }

    /** The created web view before its first load. */
    public static class PreAgentWeb {
        private final WebView webView;
        private boolean ready;

        PreAgentWeb(WebView webView) {
            this.webView = webView;
        }

        /** Applies the web settings. */
        public PreAgentWeb ready() {
            if (!ready) {
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                ready = true;
            }
            return this;
        }

        /** Loads the URL and returns the AgentWeb. */
        public AgentWeb go(String url) {
            ready();
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
