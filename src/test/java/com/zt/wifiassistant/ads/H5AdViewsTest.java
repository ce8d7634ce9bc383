/*
 * Drives SplashH5AdView and NativeH5AdView directly on a plain Robolectric activity. onAdLoaded,
 * onADPresent and onLoadError are called by hand in place of the page's bridge. Each test uses
 * events as the listener's log and compares it as a whole list, so any extra or missing callback
 * fails. container adds a new full-size frame to root for each view. idle moves the paused main
 * looper forward in virtual time, which is what runs the views' posted work, the load timeout and
 * the countdown.
 */
package com.zt.wifiassistant.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.view.NativeH5AdView;
import com.qq.e.o.ads.v2.view.SplashH5AdView;
import com.qq.e.o.d.m.ai;
import com.qq.e.o.h.H5WebViewManager;
import com.qq.e.o.web.BridgeWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's part: builds the ad config, makes the view and calls what the page's bridge would. */
@RunWith(RobolectricTestRunner.class)
public class H5AdViewsTest {
    private static final String PAGE = "http://localhost/h5ad";
    /**
     * Listeners append here in call order. It is cleared between phases so each check sees only
     * its own events.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void splash() {
        SplashADListener listener = new SplashADListener() {
            public void onADDismissed() { events.add("dismissed"); }
            public void onNoAD(AdError adError) { events.add("noAD"); }
            public void onADPresent() { events.add("present"); }
            public void onADClicked() { events.add("clicked"); }
            public void onADSkip() { events.add("skip"); }
            public void onADTimeOver() { events.add("timeOver"); }
        };
        // Not an H5 splash (3), or no page: the failure is reported.
        new SplashH5AdView(config(4, PAGE), activity, container(), listener);
        new SplashH5AdView(config(3, ""), activity, container(), listener);
        // The failures are checked only after the looper has run, so reports that are posted
        // rather than made in the constructor also count.
        idle(0);
        assertEquals(Arrays.asList("noAD", "noAD"), events);

        // Web view init: the web view is laid out, the skip button and the container hidden.
        events.clear();
        ViewGroup waiting = container();
        SplashH5AdView timedOut = new SplashH5AdView(config(3, PAGE), activity, waiting, listener);
        idle(0);
        // The view puts one box into the container, holding the web view at index 0 and the skip
        // control at index 1.
        ViewGroup box = (ViewGroup) waiting.getChildAt(0);
        assertTrue(box.getChildAt(0) instanceof BridgeWebView);
        assertEquals(View.GONE, box.getChildAt(1).getVisibility());
        assertEquals(View.GONE, waiting.getVisibility());
        // The page never answers: the load timeout reports onNoAD once, a late answer is ignored.
        idle(5500);
        // These calls model a page that answers too late. A single noAD after a further 6000 ms
        // shows that neither the load nor the error is reported once the timeout has fired.
        timedOut.onAdLoaded();
        timedOut.onLoadError(5);
        idle(6000);
        assertEquals(Arrays.asList("noAD"), events);

        // Loaded in time and presented: shown with the countdown, whose end is reported as time
        // over; presented again and skipped, the skip ends it and no time over follows.
        events.clear();
        ViewGroup shown = container();
        SplashH5AdView view = new SplashH5AdView(config(3, PAGE), activity, shown, listener);
        idle(0);
        view.onAdLoaded();
        view.onADPresent();
        idle(0);
        // The skip control is still the box's second child after presenting, as it was at init.
        TextView skip = (TextView) ((ViewGroup) shown.getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Either 5 or 6 is accepted, so the check does not depend on when the first countdown step
        // happens.
        assertTrue(skip.getText().toString().matches("点击跳过 [56]"));
        // 6000 ms outlasts the countdown: the label reaches 0 and timeOver is logged.
        idle(6000);
        assertEquals("点击跳过 0", skip.getText().toString());
        // Presenting again restarts the countdown on the same view and skip control.
        view.onADPresent();
        idle(0);
        skip.performClick();
        // No second timeOver after waiting past the countdown shows that the skip stopped it.
        idle(6000);
        assertEquals(Arrays.asList("present", "timeOver", "present", "skip"), events);
    }

    @Test
    public void nativeAd() {
        // The native listener has no skip or time-over callbacks; close is its own ending.
        NativeADListener listener = new NativeADListener() {
            public void onNoAD(AdError adError) { events.add("noAD"); }
            public void onADPresent() { events.add("present"); }
            public void onADClicked() { events.add("clicked"); }
            public void onADClose() { events.add("close"); }
        };
        // Not an H5 native ad (4), or no page: the failure is reported.
        new NativeH5AdView(config(3, PAGE), activity, container(), listener, true);
        new NativeH5AdView(config(4, ""), activity, container(), listener, true);
        idle(0);
        assertEquals(Arrays.asList("noAD", "noAD"), events);

        // Web view init: a 16:9 web view, the close button and the container hidden.
        events.clear();
        ViewGroup container = container();
        NativeH5AdView view = new NativeH5AdView(config(4, PAGE), activity, container, listener, true);
        idle(0);
        ViewGroup box = (ViewGroup) container.getChildAt(0);
        View web = box.getChildAt(0);
        View close = box.getChildAt(1);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The web view is the full display width and 9/16 of it high, with the integer division
        // done first. For example, a width of 1080 gives 1080 / 16 = 67, and 67 * 9 = 603, not
        // 607.
        assertEquals(width, web.getLayoutParams().width);
        assertEquals(width / 16 * 9, web.getLayoutParams().height);
        // The native container waits INVISIBLE, while the splash container waits GONE; the test
        // fixes both.
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        // Presented: shown; close reaches the listener, empties the container and frees the web view.
        view.onADPresent();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(Arrays.asList("present", "close"), events);
        assertEquals(0, container.getChildCount());
        // The manager reached through getInstance no longer returns a web view after close.
        assertNull(H5WebViewManager.getInstance().getWebView());
    }

    /**
     * ztaps selects the type each view checks against, and ztapsd the page. An empty url gives the
     * no-page case. The same concatenation rule applies: no quotes in url.
     */
    private static ai config(int ztaps, String url) {
        return new Gson().fromJson("{\"sdt\":1,\"ztAdConfig\":{\"zta\":\"app\",\"ztapo\":[{\"ztaps\":"
                + ztaps + ",\"ztapsd\":\"" + url + "\"}]}}", ai.class);
    }

    private ViewGroup container() {
        FrameLayout container = new FrameLayout(activity);
        // Each call adds a new sibling to root. Earlier views stay attached, and each view only
        // looks at its own container's children.
        root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return container;
    }

    private static void idle(long millis) {
        // idleFor advances the looper's clock and runs everything due by then. idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
