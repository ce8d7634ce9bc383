// Stand-in for the ad SDK (serving no ads): the one answer its banner, native and splash ads and
// its H5 ad views give, that there is no ad. Their listeners are NoAD.Listeners; the banner and the
// native ad are ContainerADs.
package com.qq.e.o.ads.v2.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.o.LogUtil;
import com.qq.e.o.ads.v2.error.AdError;

public final class NoAD {
    private static final int NO_AD = 5;

    /** What every ad's listener hears when there is no ad. */
    public interface Listener {
        void onNoAD(AdError adError);
    }

    /** An ad for a container: loadAD() puts nothing in it and answers the listener no ad. */
    public static class ContainerAD {
        private final String kind;
        private final String posId;
        private final Listener listener;

        protected ContainerAD(String kind, String posId, Listener listener) {
            this.kind = kind;
            this.posId = posId;
            this.listener = listener;
        }

        public void loadAD() {
            request(kind, posId, listener);
        }
    }

    private NoAD() {
    }

    /** Logs the request of a kind of ad ("banner", ...) at posId and answers it: none served. */
    public static void request(String kind, String posId, Listener listener) {
        LogUtil.log(kind + " ad requested for " + posId + ": none served");
        post(listener, "no ad");
    }

    /**
     * Tells a listener, if any, onNoAD with this message on the main looper, after the caller (often
     * a constructor) returns.
     */
    public static void post(final Listener listener, final String message) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, message));
            }
        });
    }
}
