/*
 * A runnable sample activity built on UPActivity, not a test. onCreate lays out a text line, a
 * frame that takes the remaining height for a splash view, and a frame below it for a native view.
 * It then hands each frame to an H5 ad view built from a Gson-parsed ai. Every callback from
 * either view goes to a Printer tagged with that view's name, which writes one line to standard
 * output, so the order of events can be followed from the console.
 */
package com.zt.wifiassistant.ads;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.view.NativeH5AdView;
import com.qq.e.o.ads.v2.view.SplashH5AdView;
import com.qq.e.o.d.m.ai;
import com.unity3d.player.UPActivity;

/**
 * Example of a host app's screen on UPActivity (see README, "The ad pieces: an example host"): its
 * layout holds an H5 splash ad view and an H5 native ad view, each given the ad info that the SDK
 * would hand it, with a listener that prints what it hears. In the test sources, so the app does
 * not ship it; run it with the start command, -Dactivity=com.zt.wifiassistant.ads.AdHostExample.
 */
public class AdHostExample extends UPActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView content = new TextView(this);
        content.setText("Host screen: the H5 ads show below once served");
        FrameLayout splash = new FrameLayout(this);
        FrameLayout nativeAd = new FrameLayout(this);
        layout.addView(content);
        // A height of 0 with weight 1 makes the splash frame take all the vertical space left
        // after the text and the native frame.
        layout.addView(splash, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(nativeAd);
        setContentView(layout);
        // The views are kept only by their containers and listeners, not by this activity. The
        // last argument of the native view is passed as true, as in the test of that view.
        new SplashH5AdView(adInfo(3, "http://localhost/h5ad/splash"), this, splash, new Printer("splash"));
        new NativeH5AdView(adInfo(4, "http://localhost/h5ad/native"), this, nativeAd, new Printer("native"), true);
    }

    /** The ad info of an H5 placement (type 3 splash, 4 native), as the SDK reads it from JSON. */
    private static ai adInfo(int type, String page) {
        // The JSON is built by concatenation, so page must not contain a quote or backslash. type
        // fills ztaps and page fills ztapsd.
        return new Gson().fromJson("{\"sdt\":1,\"ztAdConfig\":{\"zta\":\"example-app\",\"ztapo\":[{\"ztaps\":"
                + type + ",\"ztapsd\":\"" + page + "\"}]}}", ai.class);
    }

    /** Prints each callback of one ad view. */
    private static class Printer implements SplashADListener, NativeADListener {
        private final String ad;

        Printer(String ad) {
            this.ad = ad;
        }

        private void print(String heard) {
            System.out.println(ad + " ad: " + heard);
        }

        public void onNoAD(AdError adError) { print("no ad, " + adError); }
        public void onADPresent() { print("present"); }
        public void onADClicked() { print("clicked"); }
        public void onADDismissed() { print("dismissed"); }
        public void onADSkip() { print("skip"); }
        public void onADTimeOver() { print("time over"); }
        public void onADClose() { print("close"); }
    }
}
