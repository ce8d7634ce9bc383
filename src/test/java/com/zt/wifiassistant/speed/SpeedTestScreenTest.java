/*
 * Runs SpeedTestActivity against the local server. The first test makes a throttled run at -60
 * dBm, watching the dial and waiting for the retest button. It then checks the readings, the five
 * points earned and the task marked done on MainActivity's Me tab. The second starts with no
 * network, expects the error toast, and follows the start button through WiFi turning on and
 * connecting to a finished run.
 */
package com.zt.wifiassistant.speed;

import static com.zt.wifiassistant.speed.SpeedDevice.await;
import static com.zt.wifiassistant.speed.SpeedTestTabTest.assertSpeed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.SpeedTestActivity;
import com.zt.wifiassistant.ui.view.dashborad.DashboardView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The speed test screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceTrafficStats.class)
public class SpeedTestScreenTest {
  private final Application app = RuntimeEnvironment.getApplication();
  @Rule
  public final SpeedDevice.Server server = new SpeedDevice.Server();

  @Test
  public void screen_runMovesDial_addsFivePointsAndSpeedTestTaskDone() {
    // WiFi at -60 dBm, with the server throttled to 512 KB/s down and 2 MB/s up.
    server.ratedRun(app, -60);
    SpeedTestActivity screen = start();
    View retest = retest(screen);
    DashboardView dial = screen.findViewById(R.id.panView);
    // A one-element array, since the lambda cannot assign a local; it keeps the highest dial
    // percent seen during the run.
    float[] highest = {0};
    await("run ends", 30_000, () -> {
      highest[0] = Math.max(highest[0], dial.getPercent());
      return retest.getVisibility() == View.VISIBLE;
    });
    assertEquals("Home", text(screen, R.id.tvSsid));
    // The average of the loopback hosts' whole milliseconds.
    assertEquals("0ms", text(screen, R.id.tvDelay));
    // Ranges around the throttled rates, 512 KB/s down and 2 MB/s up, with room for timing.
    assertSpeed(text(screen, R.id.tvRxSpeed), "KB/s", 350, 650);
    assertSpeed(text(screen, R.id.tvTxSpeed), "MB/s", 1.6, 2.4);
    // The dial shows each reading as a percent of its 0..10 MB/s scale: 2 MB/s is 20.
    assertEquals(20, highest[0], 4);
    // A finished run earns five points.
    assertEquals(5, ValuesKt.getIntegral());

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rbMe).performClick();
    // Runs the main looper for 100 ms so the Me tab is shown before its texts are read.
    SpeedDevice.idle(100);
    assertEquals("已完成", text(main, R.id.tvSpeedTest));
    assertFalse(main.findViewById(R.id.tvSpeedTest).isEnabled());
    assertEquals("积分：5", text(main, R.id.tvIntegral));
  }

  @Test
  public void noNetwork_errorToast_startTurnsWifiOnAndTestsOnceConnected() {
    ValuesKt.setDownloadUrl(server.base + "download?size=1024");
    ValuesKt.setUploadUrl(server.base + "upload");
    // WiFi off, no active network, and mobile disconnected: the screen should see no network at
    // all.
    SpeedDevice.wifi(app, false, 0);
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
        NetworkInfo.State.DISCONNECTED));
    SpeedTestActivity screen = start();
    assertEquals("网络遇到了点问题...", ShadowToast.getTextOfLatestToast());
    // What the system tells a receiver of WiFi state at once: it is off.
    app.sendBroadcast(state(WifiManager.WIFI_STATE_DISABLED));
    SpeedDevice.idle(100);
    View startButton = button(screen.getWindow().getDecorView(), "开始测速");
    assertEquals(View.VISIBLE, startButton.getVisibility());

    // The click turns WiFi on; the ENABLING broadcast that follows should hide the start button.
    startButton.performClick();
    assertTrue(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
    app.sendBroadcast(state(WifiManager.WIFI_STATE_ENABLING));
    SpeedDevice.idle(100);
    assertEquals(View.GONE, startButton.getVisibility());
    // Once WiFi is on at -60 dBm, the network-change broadcast reporting a connected WiFi network
    // is what starts the run.
    SpeedDevice.wifi(app, true, -60);
    app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED)));
    View retest = retest(screen);
    await("run after connecting", 20_000, () -> retest.getVisibility() == View.VISIBLE);
    assertEquals("Home", text(screen, R.id.tvSsid));
    assertEquals("0ms", text(screen, R.id.tvDelay));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.tvTxSpeed).getVisibility());
  }

  /** Starts the screen with its ping hosts set to this machine's. */
  private static SpeedTestActivity start() {
    // get() before setup() gives the activity before onCreate, so its ping hosts are swapped for
    // loopback before anything pings.
    ActivityController<SpeedTestActivity> controller = Robolectric.buildActivity(SpeedTestActivity.class);
    SpeedDevice.loopbackPing(controller.get().getPingUrls());
    return controller.setup().get();
  }

  private static View retest(SpeedTestActivity screen) {
    return button(screen.getWindow().getDecorView(), "重新测速");
  }

  /** The button with this label (shown or not). */
  private static Button button(View v, String label) {
    if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
      return (Button) v;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      Button found = button(((ViewGroup) v).getChildAt(i), label);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static Intent state(int state) {
    return new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state);
  }

  private static String text(android.app.Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }
}
