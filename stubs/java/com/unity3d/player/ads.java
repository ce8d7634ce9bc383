// Stand-in for the ad SDK (serving no ads): the ad load callback an UPActivity drives through its
// main-thread handler. a() (message 1024) starts a load; the load's result comes back as message
// 1027 on the same handler, and b() then hands the ad type to a(int), which the activity
// implements; c() (message 1026, on pause) cancels a load still under way. a(boolean) tells it
// whether the activity is paused; a paused activity gets no result. With no ad server to ask,
// every load asks for the interstitial type (adf.INTERSTITIAL), whose delegate then reports that
// there is no ad.
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.qq.e.o.LogUtil;

public abstract class ads {
    private static final int MSG_LOADED = 1027;

    private final Activity activity;
    private final Handler handler;
    private boolean paused;
    private boolean loading;

    public ads(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** Called on the main thread with the type of the ad to show. */
    public abstract void a(int type);

    public void a(boolean paused) {
        this.paused = paused;
    }

    /** Starts a load. */
    public void a() {
        if (paused || activity.isFinishing()) {
            return;
        }
        loading = true;
        LogUtil.log("ad load for " + activity.getClass().getSimpleName());
        Message.obtain(handler, MSG_LOADED, this).sendToTarget();
    }

    /** The load is done: reports its ad type unless it was cancelled or the activity paused. */
    public void b() {
        if (!loading || paused || activity.isFinishing()) {
            return;
        }
        loading = false;
        a(adf.INTERSTITIAL);
    }

    /** Cancels a load under way. */
    public void c() {
        loading = false;
        handler.removeMessages(MSG_LOADED, this);
    }
}
