// Stand-in for the ad SDK (serving no ads): reads the device parameters, here the real screen size
// from the display's metrics.
package com.qq.e.o.s.i.u;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class TerminalInfoUtil {
    private TerminalInfoUtil() {
    }

    public static ti getDeviceParams(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return new ti(dm.widthPixels, dm.heightPixels);
    }
}
