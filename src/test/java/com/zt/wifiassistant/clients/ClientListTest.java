/*
 * Tests the connected-devices list in three places: the main screen's tab, ClientListActivity, and
 * WiFiAdmin's table reader. It uses a temporary ARP file and a local stub for vendor names. setUp
 * clears WiFiAdmin's cached instance, writes the table, points arpTablePath at it and gives the
 * shadow WifiManager a connection. tearDown restores the system path and stops the stub.
 * waitForStatus polls the status text in real time while advancing the looper; rows then reads
 * each list row as name and IP, or name and the self marker.
 */
package com.zt.wifiassistant.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.bean.ClientScanResult;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.ui.ClientListActivity;
import com.zt.wifiassistant.ui.ClientListFragment;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.util.WiFiAdmin;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The devices tab, the devices screen, the ARP table and a failing vendor look-up. */
@RunWith(RobolectricTestRunner.class)
public class ClientListTest {
  /**
   * Header line of the kernel's ARP table format, which the reader must skip.
   */
  private static final String HEADER =
      "IP address       HW type     Flags       HW address            Mask     Device\n";
  /**
   * Two complete entries, each with flags 0x2 and a nonzero hardware address.
   */
  private static final String CLIENTS = HEADER
      + "192.168.1.1      0x1         0x2         b8:27:eb:12:34:56     *        wlan0\n"
      + "192.168.1.23     0x1         0x2         3c:22:fb:aa:bb:cc     *        wlan0\n";
  /** This device first (its brand, marked as itself), then the clients as "name|ip". */
  private static final List<String> LISTED = Arrays.asList(Build.BRAND + "|本机",
      "Raspberry Pi Foundation|192.168.1.1", "未知设备|192.168.1.23");

  /**
   * JUnit deletes the folder after each test, so every test writes its own table.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Built in the constructor so the field can be final. JUnit makes a new instance per test, so
   * each test gets its own server.
   */
  private final LocalServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
  private File arp;
  private MainActivity main;

  public ClientListTest() throws Exception {
    server = new LocalServer();
  }

  @Before
  public void setUp() throws Exception {
    // The vendor look-ups go to this base URL. Stopping or replacing the server is how the failure
    // tests make them fail.
    ValuesKt.setBaseUrl(server.start());
    // WiFiAdmin keeps the application it was first given; each test has a new one.
    Field instance = WiFiAdmin.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    arp = tmp.newFile("arp");
    write(CLIENTS);
    // The path is static and process-wide, so tearDown must put the system path back.
    WiFiAdmin.arpTablePath = arp.getPath();
    wifi.setWifiEnabled(true);
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID("Home");
    // The connection info gives the SSID that tvSsid is expected to show.
    shadowOf(wifi).setConnectionInfo(info);
  }

  @After
  public void tearDown() {
    server.stop();
    WiFiAdmin.arpTablePath = "/proc/net/arp";
  }

  @Test
  public void devicesTab_radarThenThisDeviceAndClientsWithVendors() {
    View root = openDevicesTab();
    // One second in, the radar is still visible; it is hidden only once the list is done.
    idle(1000);
    assertEquals(View.VISIBLE, root.findViewById(R.id._view_radar).getVisibility());
    waitForStatus(root, "已连接3台设备");
    assertEquals(View.INVISIBLE, root.findViewById(R.id._view_radar).getVisibility());
    assertEquals("Home", ((TextView) root.findViewById(R.id.tvSsid)).getText().toString());
    assertEquals(LISTED, rows(root));

    // Its view dropped within the radar's 5 s, then made again: set up and listed anew.
    Fragment tab = devicesTab();
    // Detach and attach tear down and rebuild the fragment's view while the fragment object stays.
    // Here the view is rebuilt, then dropped after 1 s with no view for 5 s, so work left over
    // from the old view runs while no view exists.
    main.getSupportFragmentManager().beginTransaction().detach(tab).attach(tab).commitNow();
    idle(1000);
    main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
    idle(5000);
    main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
    // getView is read after attach, because each attach makes a new view.
    waitForStatus(tab.getView(), "已连接3台设备");
    assertEquals(LISTED, rows(tab.getView()));
  }

  @Test
  public void devicesScreen_vendorLookupTimesOut_saidAndClientListed() throws Exception {
    // A single client, so the status count is 2.
    write(HEADER + "192.168.1.1      0x1         0x2         b8:27:eb:12:34:56     *        wlan0\n");
    // Takes the connection but never answers.
    try (ServerSocket silent = new ServerSocket(0)) {
      ValuesKt.setBaseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/");
      View screen = Robolectric.buildActivity(ClientListActivity.class).setup().get()
          .getWindow().getDecorView();
      // The status still completes: the timeout shows as a toast, and the client is listed under
      // the unknown name.
      waitForStatus(screen, "已连接2台设备");
      assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
      assertEquals(Arrays.asList(Build.BRAND + "|本机", "未知设备|192.168.1.1"), rows(screen));
    }
  }

  @Test
  public void devicesScreen_wifiOff_buttonTurnsItOnAndListReloads() throws Exception {
    // Wi-Fi is turned off before the screen is built, so the screen starts on the disabled panel.
    wifi.setWifiEnabled(false);
    // Header only, so the list holds just this device with a count of 1.
    write(HEADER);
    View root = Robolectric.buildActivity(ClientListActivity.class).setup().get()
        .getWindow().getDecorView();
    waitForStatus(root, "已连接1台设备");
    assertEquals(View.VISIBLE, root.findViewById(R.id.panelWifiDisabled).getVisibility());
    assertEquals(View.GONE, root.findViewById(R.id.panelWifi).getVisibility());

    root.findViewById(R.id.btnOpenWifi).performClick();
    assertTrue(wifi.isWifiEnabled());
    // What the system then reports: WiFi being turned on, then the connection.
    write(CLIENTS);
    app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLING));
    app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED)));
    waitForStatus(root, "已连接3台设备");
    assertEquals(View.VISIBLE, root.findViewById(R.id.panelWifi).getVisibility());
    assertEquals(LISTED, rows(root));
  }

  @Test
  public void arpTable_headerAndIncompleteEntriesLeftOut_unreadableGivesNull() throws Exception {
    // Only the .9 entry survives. Flags 0x0 leave out .7, and an all-zero hardware address leaves
    // out .8.
    write(HEADER
        + "192.168.1.7      0x1         0x0         b8:27:eb:00:00:07     *        wlan0\n"
        + "192.168.1.8      0x1         0x2         00:00:00:00:00:00     *        wlan0\n"
        + "192.168.1.9      0x1         0x2         00:0c:29:00:00:09     *        wlan0\n");
    List<String> found = new ArrayList<>();
    // getClientList reads the file on each call, so the delete below takes effect at once.
    for (ClientScanResult c : WiFiAdmin.getInstance(app).getClientList()) {
      found.add(c.getIpAddr() + " " + c.getHwAddr());
    }
    assertEquals(Arrays.asList("192.168.1.9 00:0c:29:00:00:09"), found);
    arp.delete();
    // A missing file gives null, not an empty list.
    assertNull(WiFiAdmin.getInstance(app).getClientList());
  }

  @Test
  public void vendorLookupFails_clientsStillListed() {
    // Stopped before any screen is built, so every look-up fails. Unlike the silent-server case,
    // no toast is checked here.
    server.stop();
    // Every client falls back to the unknown name, while this device keeps its brand.
    List<String> unknown = Arrays.asList(Build.BRAND + "|本机",
        "未知设备|192.168.1.1", "未知设备|192.168.1.23");
    View tab = openDevicesTab();
    waitForStatus(tab, "已连接3台设备");
    assertEquals(unknown, rows(tab));
    View screen = Robolectric.buildActivity(ClientListActivity.class).setup().get()
        .getWindow().getDecorView();
    waitForStatus(screen, "已连接3台设备");
    assertEquals(unknown, rows(screen));
  }

  /** MainActivity joins the fragment as its rbClient tab. */
  private View openDevicesTab() {
    // A new MainActivity on each call, stored in main so that devicesTab searches this one.
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rbClient).performClick();
    return devicesTab().getView();
  }

  private Fragment devicesTab() {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof ClientListFragment) {
        return f;
      }
    }
    // Fails the test when the manager holds no fragment of that type.
    throw new AssertionError("no devices tab");
  }

  private void write(String table) throws Exception {
    Files.write(arp.toPath(), table.getBytes(StandardCharsets.UTF_8));
  }

  private static void waitForStatus(View root, String status) {
    TextView tv = root.findViewById(R.id.tvStatus);
    // 20 s of wall-clock time is the loop's only limit. The final assertEquals reports the last
    // text seen.
    long end = System.currentTimeMillis() + 20_000;
    while (!status.equals(tv.getText().toString()) && System.currentTimeMillis() < end) {
      // Each pass advances 100 ms of virtual time and sleeps 10 ms of real time, so work outside
      // the looper gets real time to post its result.
      idle(100);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt ends the wait early, and the assertion below then decides the outcome.
        break;
      }
    }
    assertEquals(status, tv.getText().toString());
  }

  private static List<String> rows(View root) {
    // Lets pending layout run so the adapter's rows exist as children.
    idle(100);
    RecyclerView rv = root.findViewById(R.id.rv);
    List<String> rows = new ArrayList<>();
    // Only laid-out children are read, which is every row for these short lists.
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      // A visible tvSelf marks this device's row; the marker replaces the IP in its string.
      boolean self = row.findViewById(R.id.tvSelf).getVisibility() == View.VISIBLE;
      rows.add(((TextView) row.findViewById(R.id.tvDeviceName)).getText() + "|"
          + (self ? "本机" : ((TextView) row.findViewById(R.id.tvIp)).getText()));
    }
    return rows;
  }

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }
}
