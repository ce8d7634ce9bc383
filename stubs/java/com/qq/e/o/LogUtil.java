// Stand-in for the ad SDK (serving no ads): logging through android.util.Log.
package com.qq.e.o;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "AdSdk";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logException(Throwable e) {
        Log.w(TAG, "exception", e);
    }
}
