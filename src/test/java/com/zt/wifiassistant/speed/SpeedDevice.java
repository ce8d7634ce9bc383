/*
 * Sets up the simulated phone for the speed tests. Server is a JUnit rule: before each test it
 * clears the WiFiAdmin singleton, starts the local server and feeds its byte counts to
 * DeviceTrafficStats. ratedRun then points the app's URLs at the server and connects WiFi. wifi
 * shapes the WifiManager and ConnectivityManager shadows, and await pumps the main looper until a
 * condition holds.
 */
package com.zt.wifiassistant.speed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.util.WiFiAdmin;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The phone the speed tests run on: its WiFi, network and server, and waiting for the app. */
final class SpeedDevice {
  /** Upload rate of the runs (bytes per second): 2 MB/s. */
  private static final int UP_RATE = 2 * 1024 * 1024;
  /** Download rate of the runs: 512 KB/s, i.e. 0.5 MB/s. */
  private static final int DOWN_RATE = 512 * 1024;

  private SpeedDevice() {
  }

  /**
   * A test's rule: a fresh WiFiAdmin and the local server, its bytes counted as the device's
   * traffic; the server stops after the test.
   */
  static final class Server extends ExternalResource {
    private LocalServer server;
    /** Where the server answers. */
    String base;

    @Override
    protected void before() throws Exception {
      newWifiAdmin();
      server = new LocalServer();
      base = server.start();
      // The server's download count is fed as received bytes and its upload count as sent, so the
      // app's rate readings follow the server's throttled transfers.
      DeviceTrafficStats.feed(server::downloadedBytes, server::uploadedBytes);
    }

    @Override
    protected void after() {
      server.stop();
    }

    /** A run at UP_RATE and DOWN_RATE, on WiFi at this signal (dBm). */
    void ratedRun(Context app, int rssi) {
      // 1572864 bytes is 1.5 MB, so the download at 512 KB/s lasts about three seconds.
      ValuesKt.setDownloadUrl(base + "download?size=1572864&rate=" + DOWN_RATE);
      ValuesKt.setUploadUrl(base + "upload?rate=" + UP_RATE);
      wifi(app, true, rssi);
    }
  }

  /** A fresh WiFiAdmin for each test's application. */
  static void newWifiAdmin() throws Exception {
    // Clears the static instance field by reflection, so a holder made for an earlier test's
    // application is not reused.
    Field instance = WiFiAdmin.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /** WiFi on and connected to "Home" at this signal (dBm), the active network; or WiFi off. */
  static void wifi(Context app, boolean on, int rssi) {
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    wifi.setWifiEnabled(on);
    WifiInfo info = ShadowWifiInfo.newInstance();
    // When off, the connection info carries the placeholder SSID and an RSSI of -127, ignoring the
    // given signal.
    shadowOf(info).setSSID(on ? "Home" : "<unknown ssid>");
    shadowOf(info).setRssi(on ? rssi : -127);
    shadowOf(wifi).setConnectionInfo(info);
    // Connectivity is only touched when on; turning WiFi off leaves the previous network info in
    // place, so callers clear it themselves.
    if (on) {
      NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
          ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
      ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, net);
      shadowOf(cm).setActiveNetworkInfo(net);
    }
  }

  /** The ping host list the run uses, pointed at this machine. */
  static void loopbackPing(String[] hosts) {
    Arrays.fill(hosts, "127.0.0.1");
    // The array needs at least two entries; the second names localhost instead of the address.
    hosts[1] = "localhost";
  }

  /** Lets the main thread run (the clock moving with it) until done, at most timeoutMs real time. */
  static void await(String what, long timeoutMs, BooleanSupplier done) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      // Advances the main looper's clock by 50 ms per pass, then sleeps 10 ms of real time so
      // background threads progress.
      idle(50);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        break;
      }
    }
    // Checked once more after the loop, so a condition met on the last pass or after an interrupt
    // still passes.
    assertTrue(what, done.getAsBoolean());
  }

  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }
}
