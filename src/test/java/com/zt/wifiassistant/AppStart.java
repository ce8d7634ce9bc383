/*
 * Drives the app under Robolectric as a screenshot run. It starts a local HTTP server and points
 * the app's URLs at it, grants permissions and fills the device with WiFi state. It then starts
 * one activity after another and renders each screen to a numbered PNG. start owns the server's
 * life and the loop, device sets up the WifiManager, ARP file, saved networks and connection, show
 * runs one activity and picks the next, idle lets time pass and save draws the window.
 */
package com.zt.wifiassistant;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.zt.wifiassistant.bean.MyPwd;
import com.zt.wifiassistant.speed.DeviceTrafficStats;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.util.WiFiAdmin;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The start command (see README): launches the launcher activity as Android would, with every
 * permission granted and the app's server settings pointing at the local stand-in server, follows
 * each activity that it starts and saves a picture of each screen reached into target/screens.
 * -Dactivity=<class name> starts that activity instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceTrafficStats.class)
public class AppStart {
  /**
   * Emptied at the start of each run, so only this run's pictures remain.
   */
  private final File dir = new File("target/screens");
  /**
   * Running number for the file names, so the 01-, 02- prefixes follow the order in which screens
   * were reached.
   */
  private int count;

  @Test
  public void start() throws Exception {
    LocalServer server = new LocalServer();
    // start returns the base URL that the other URLs are built on; the finally block stops the
    // server even when a screen throws.
    String base = server.start();
    try {
      ValuesKt.setBaseUrl(base);
      // A link of 1 MB/s down and 2 MB/s up, whose bytes the device counts as they flow.
      ValuesKt.setDownloadUrl(base + "download?size=3145728&rate=1048576");
      ValuesKt.setUploadUrl(base + "upload?rate=2097152");
      // Feeds the shadowed traffic counters from the server's byte counts, so the speed screens
      // see the transfers as device traffic.
      DeviceTrafficStats.feed(server::downloadedBytes, server::uploadedBytes);
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
      device(app);
      dir.mkdirs();
      for (File old : dir.listFiles()) {
        old.delete();
      }
      String name = System.getProperty("activity", "");
      Intent intent = new Intent(app, Class.forName(name.isEmpty()
          ? "com.zt.wifiassistant.ui.SplashActivity" : name));
      // Each pass starts the screen that the previous one launched; the run ends when a screen
      // starts nothing inside the app.
      while (intent != null) {
        intent = show(app, intent);
      }
    } finally {
      server.stop();
    }
  }

  /** A WiFi network with three access points in reach, connected to the first. */
  private static void device(Application app) throws Exception {
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    wifi.setWifiEnabled(true);
    // Through WiFiAdmin.getOrderWifiBeanList these show as Home-5G (-45, connected) first, then
    // Office (-60), then Cafe (-70); getSecurity gives PSK for two of them and none for Cafe.
    shadowOf(wifi).setScanResults(Arrays.asList(
        scan("Home-5G", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45),
        scan("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -70),
        scan("Office", "aa:bb:cc:00:00:03", "[WPA2-PSK-CCMP][ESS]", -60)));
    WifiInfo info = ShadowWifiInfo.newInstance();
    // Set without quotes; removeQuote leaves it as it is, so it still matches the scan's Home-5G.
    shadowOf(info).setSSID("Home-5G");
    shadowOf(info).setBSSID("aa:bb:cc:00:00:01");
    shadowOf(info).setRssi(-45);
    shadowOf(wifi).setConnectionInfo(info);
    // Two other clients in the ARP table that the devices screens read.
    File arp = new File("target/arp-table");
    try (FileOutputStream out = new FileOutputStream(arp)) {
      // A header plus two complete entries with flags 0x2 and real addresses, so getClientList
      // returns both.
      out.write(("IP address       HW type     Flags       HW address            Mask     Device\n"
          + "192.168.1.1      0x1         0x2         b8:27:eb:12:34:56     *        wlan0\n"
          + "192.168.1.23     0x1         0x2         3c:22:fb:aa:bb:cc     *        wlan0\n")
          .getBytes("UTF-8"));
    }
    WiFiAdmin.arpTablePath = arp.getPath();
    // Two saved networks, one of them with its password kept in "my passwords".
    for (String ssid : new String[] {"Home-5G", "Office"}) {
      WifiConfiguration config = new WifiConfiguration();
      // Quoted the way configWifi saves networks, so isWifiConfig finds both ids.
      config.SSID = "\"" + ssid + "\"";
      wifi.addNetwork(config);
    }
    new MyPwd("Home-5G", "homepass1", "2026/12/01 10:00:00").save();
    // Connected, as the system's sticky broadcast tells each screen that starts listening.
    NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
    // Sticky, so every WiFiAdmin receiver registered later still gets this state and calls
    // onWifiConnected.
    app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
  }

  private static ScanResult scan(String ssid, String bssid, String caps, int level) {
    ScanResult r = new ScanResult();
    r.SSID = ssid;
    r.BSSID = bssid;
    r.capabilities = caps;
    r.level = level;
    r.frequency = 2412;
    return r;
  }

  /** Starts one activity, saves its pictures and returns the next activity it started. */
  private Intent show(Application app, Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // setup runs create, start, post-create, resume and visible, so the window exists before
    // idling.
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    idle(6);
    save(activity, cls.getSimpleName());
    if (cls.getSimpleName().equals("MainActivity")) {
      String[] tabs = {"rbWord", "rbDiscover", "rbMe", "rbClient", "rbPwd"};
      for (String tab : tabs) {
        int id = app.getResources().getIdentifier(tab, "id", app.getPackageName());
        ((RadioButton) activity.findViewById(id)).performClick();
        // The rbDiscover tab gets 12 s instead of 6 before its picture is taken.
        idle(tab.equals("rbDiscover") ? 12 : 6);
        save(activity, cls.getSimpleName() + "-" + tab);
      }
    }
    Intent next = shadowOf(app).getNextStartedActivity();
    // Skips started intents that have no component, such as system screens, and any class outside
    // the app's package; a null result ends the loop in start.
    while (next != null && (next.getComponent() == null
        || !next.getComponent().getClassName().startsWith("com.zt.wifiassistant"))) {
      next = shadowOf(app).getNextStartedActivity();
    }
    return next;
  }

  private static void idle(int seconds) {
    // Each step moves the main looper's clock by 100 ms and also sleeps 100 ms of real time, so
    // work on other threads keeps pace; 6 seconds is 60 steps.
    for (int i = 0; i < seconds * 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  private void save(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    int w = activity.getResources().getDisplayMetrics().widthPixels;
    int h = activity.getResources().getDisplayMetrics().heightPixels;
    // Measured and laid out by hand at the full display size before drawing; w360dp-h640dp at
    // xhdpi gives 720 by 1280 pixels.
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, w, h);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // For example, 02-MainActivity.png.
    File file = new File(dir, String.format("%02d-%s.png", ++count, name));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: " + file);
  }
}
