/*
 * Opens ADWebActivity with no extras. It checks that the web view loads a fixed ad page with
 * JavaScript and DOM storage on and caching off, and that the back image finishes the activity.
 */
package com.zt.wifiassistant.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.ADWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebActivityTest {

    @Test
    public void adPageLoadsAndBackCloses() {
        ADWebActivity activity = Robolectric.buildActivity(ADWebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id._ad_webview);
        // getLastLoadedUrl is Robolectric's record of the last loadUrl call; no page is actually
        // fetched.
        assertEquals("http://ad-server.example:6810/ad/getad", shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());

        // performClick runs the listener synchronously, so isFinishing can be checked at once
        // without idling.
        activity.findViewById(R.id._img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
