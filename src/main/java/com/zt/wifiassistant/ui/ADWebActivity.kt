/*
 * Shows a full-screen web page in a WebView, with a back image that closes the activity. onCreate
 * inflates the layout, sets up the WebView's settings, attaches the client and then loads a fixed
 * remote address.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.zt.wifiassistant.R
import com.zt.wifiassistant.ui.common.BaseActivity

/**
 * 广告页
 */
class ADWebActivity : BaseActivity() {

    private val webClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning false lets the WebView follow every link itself instead of handing it to
            // another app.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web_mode)
        findViewById<ImageView>(R.id._img_back).setOnClickListener({ finish() })
        findViewById<WebView>(R.id._ad_webview).settings.let {
            it.javaScriptEnabled = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.allowFileAccess = false
            it.setSupportZoom(true)
            it.javaScriptCanOpenWindowsAutomatically = true
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            it.domStorageEnabled = true
            it.databaseEnabled = true
        }
        // The client is set before loadUrl so that the first navigation already goes through it.
        findViewById<WebView>(R.id._ad_webview).webViewClient = webClient
        findViewById<WebView>(R.id._ad_webview).loadUrl("http://ad-server.example:6810/ad/getad")
    }
}
