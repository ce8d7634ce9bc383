// Stand-in for the ad SDK (serving no ads): SDK start-up with an app id and a channel. There is no
// ad server to register with, so it only logs.
package com.qq.e.o;

import android.content.Context;

public final class m {
    private m() {
    }

    public static void a(Context context, String appId, String channel) {
        LogUtil.log("ad SDK stand-in started for " + (context == null ? null : context.getPackageName())
                + ", appId '" + appId + "', channel '" + channel + "': no ads are served");
    }
}
