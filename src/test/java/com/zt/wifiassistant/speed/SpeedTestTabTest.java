/*
 * Runs the speed test tab of MainActivity. Each test first rewrites the fragment's private ping
 * hosts, then opens the tab, so the run it starts pings the chosen host. The first test is a full
 * run at -80 dBm with a retest and an enhance that rescores to 100. The others are a run off WiFi
 * that the user confirms and that fails, and WiFi off with no score.
 */
package com.zt.wifiassistant.speed;

import static com.zt.wifiassistant.speed.SpeedDevice.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.databinding.FragmentSpeedTestBinding;
import com.zt.wifiassistant.ui.EnhanceActivity;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.SpeedTestFragment;
import com.zt.wifiassistant.util.EnhanceUtil;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The speed test tab (MainActivity's rbDiscover). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceTrafficStats.class)
public class SpeedTestTabTest {
  /**
   * Signal pictures indexed by band, 0 for the weakest.
   */
  private static final int[] BANDS = {R.drawable.wifi_rssi_0, R.drawable.wifi_rssi_1,
      R.drawable.wifi_rssi_2, R.drawable.wifi_rssi_3, R.drawable.wifi_rssi_4};
  private final Application app = RuntimeEnvironment.getApplication();
  @Rule
  public final SpeedDevice.Server server = new SpeedDevice.Server();

  @Test
  public void tab_scoresSignalThenPingDownloadUpload_enhanceRescoresTo100() {
    // WiFi at -80 dBm with the throttled server rates.
    server.ratedRun(app, -80);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SpeedTestFragment tab = tab(main, null);
    View v = tab.getView();

    // The signal text is the score followed by 分; the unit is stripped to parse the number.
    int score = Integer.parseInt(text(v, R.id.tvSignal).replace("分", ""));
    assertTrue("score " + score, score >= 60 && score <= 80);
    assertBand(v, score);
    assertEquals("Home", text(v, R.id.tvSsid));
    // -80 dBm between MIN_RSSI -100 and MAX_RSSI -55: 20 / 45.
    assertEquals("44%", text(v, R.id.tvRssi));
    await("run ends", 30_000, () -> v.findViewById(R.id.tvTxSpeed).getVisibility() == View.VISIBLE);
    assertEquals("0ms", text(v, R.id.tvDelay));
    assertSpeed(text(v, R.id.tvRxSpeed), "KB/s", 350, 650);
    assertSpeed(text(v, R.id.tvTxSpeed), "MB/s", 1.6, 2.4);
    // Retest: the download's average is of its own readings, none left from the upload.
    FragmentSpeedTestBinding binding = DataBindingUtil.getBinding(v);
    // Starts a retest through the binding's callback; its retest flag turns true when the run
    // ends.
    binding.getRetestCallback().retry();
    await("retest ends", 30_000, () -> Boolean.TRUE.equals(binding.getRetest()));
    assertSpeed(text(v, R.id.tvRxSpeed), "KB/s", 350, 650);

    v.findViewById(R.id.btnEnhance).performClick();
    // The enhance button starts EnhanceActivity for a result, read here from the shadow without
    // running it.
    Intent enhance = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(EnhanceActivity.class.getName(), enhance.getComponent().getClassName());
    // What a finished enhance leaves behind, then its result comes back.
    ValuesKt.setEnhanced(true);
    EnhanceUtil.Companion.setEnhance();
    shadowOf(main).receiveResult(enhance, Activity.RESULT_OK, null);
    // The returned result makes the tab rescore to 100.
    assertEquals("100分", text(v, R.id.tvSignal));
    assertBand(v, 100);
  }

  @Test
  public void offWifi_confirmThenFailure_errorToastRetestAndNoPing() throws Exception {
    // Opens and closes a socket on a free port, so the download URL points where nothing listens
    // and the run fails.
    try (ServerSocket closed = new ServerSocket(0)) {
      ValuesKt.setDownloadUrl("http://127.0.0.1:" + closed.getLocalPort() + "/download");
    }
    // Robolectric's device: WiFi on but the active network is mobile.
    ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // An unresolvable ping host, so the ping fails too.
    SpeedTestFragment tab = tab(main, "no.such.host.invalid");
    View v = tab.getView();
    // Off WiFi, the tab asks before using mobile data, and the progress bar stays hidden until the
    // user agrees.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("当前不在WiFi环境，继续测试会产生流量，是否继续？",
        shadowOf(dialog).getMessage().toString());
    assertEquals(View.GONE, v.findViewById(R.id.progressBar).getVisibility());

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    FragmentSpeedTestBinding binding = DataBindingUtil.getBinding(v);
    // The failed run ends with retest set; idling 100 ms lets the toast post.
    await("failure", 20_000, () -> Boolean.TRUE.equals(binding.getRetest()));
    SpeedDevice.idle(100);
    assertEquals("请检查您的网络连接", ShadowToast.getTextOfLatestToast());
    // A failed ping shows as -1ms, and no download progress or speed appears.
    assertEquals("-1ms", text(v, R.id.tvDelay));
    assertEquals(View.GONE, v.findViewById(R.id.progressBar2).getVisibility());
    assertEquals(View.GONE, v.findViewById(R.id.tvRxSpeed).getVisibility());
  }

  @Test
  public void wifiOff_noScore_buttonTurnsWifiOn() {
    SpeedDevice.wifi(app, false, 0);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View v = tab(main, null).getView();
    // With WiFi off the tab shows 0%, a not-connected status, no score and the lowest band, and
    // the enhance button becomes the WiFi switch.
    assertEquals("0%", text(v, R.id.tvRssi));
    assertEquals("WiFi未连接", text(v, R.id.tvStatus));
    assertEquals(View.GONE, v.findViewById(R.id.tvSignal).getVisibility());
    assertBand(v, 0);
    TextView button = v.findViewById(R.id.btnEnhance);
    assertEquals("开启WiFi", button.getText().toString());

    button.performClick();
    assertTrue(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
  }

  /** Opens the tab, its ping hosts set first (null: this machine's). */
  private static SpeedTestFragment tab(MainActivity main, String host) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof SpeedTestFragment) {
        try {
          // pingUrls is private; the array is edited in place, so the fragment uses the new hosts
          // once the tab opens.
          Field field = SpeedTestFragment.class.getDeclaredField("pingUrls");
          field.setAccessible(true);
          String[] pingUrls = (String[]) field.get(f);
          if (host == null) {
            SpeedDevice.loopbackPing(pingUrls);
          } else {
            Arrays.fill(pingUrls, host);
          }
        } catch (ReflectiveOperationException e) {
          throw new AssertionError(e);
        }
        // Clicking rbDiscover opens the tab; 100 ms of idling lets it set up before the test reads
        // its views.
        main.findViewById(R.id.rbDiscover).performClick();
        SpeedDevice.idle(100);
        return (SpeedTestFragment) f;
      }
    }
    throw new AssertionError("no speed test tab");
  }

  private static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  /** Each picture covers 20 points: 0..20, 21..40, 41..60, 61..80, 81..100. */
  private static void assertBand(View v, int score) {
    ImageView iv = v.findViewById(R.id.ivSignal);
    // Score 0 is band 0; otherwise (score - 1) / 20 picks the band, e.g. 20 → 0, 21 → 1, 80 → 3,
    // 100 → 4.
    int band = score == 0 ? 0 : (score - 1) / 20;
    assertEquals("band of " + score, BANDS[band], shadowOf(iv.getDrawable()).getCreatedFromResId());
  }

  /** A figure in this unit within the range the server's rate gives. */
  static void assertSpeed(String shown, String unit, double min, double max) {
    // The whole text must be a number with optional decimals followed by the unit, e.g. 512KB/s or
    // 2.05MB/s.
    Matcher m = Pattern.compile("(\\d+(\\.\\d+)?)" + Pattern.quote(unit)).matcher(shown);
    assertTrue(shown, m.matches());
    double value = Double.parseDouble(m.group(1));
    assertTrue(shown, value >= min && value <= max);
  }
}
