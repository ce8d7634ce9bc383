/*
 * Drives MainActivity's WiFi tab under Robolectric with scripted scan results, connection state
 * and system broadcasts, and checks the rows, status texts and dialogs it shows, as well as
 * WiFiAdmin's security, configuration and listener rules. Each test sets state through the shadow
 * WifiManager and ConnectivityManager (scans, network, wifiState), opens the tab, then acts with
 * pull and tap and waits with waitUntil for the UI to catch up. setUp clears WiFiAdmin's cached
 * instance and installs a default five-result scan, so tests that need other networks replace the
 * results before opening the tab. rows reads each row back as a "name|state|picture" string, so
 * assertions stay list comparisons.
 */
package com.zt.wifiassistant.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.SpeedTestActivity;
import com.zt.wifiassistant.ui.WifiFragment;
import com.zt.wifiassistant.util.WiFiAdmin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/** The WiFi tab, connecting and the WiFiAdmin rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {
  /**
   * Capabilities of a WPA2 personal network; getSecurity maps such strings to 2, and the tab lists
   * these networks as encrypted.
   */
  private static final String PSK = "[WPA2-PSK-CCMP][ESS]";
  private final Application app = RuntimeEnvironment.getApplication();
  private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
  /**
   * Pixels per dp, so a drag such as 200 * dp covers the same physical distance at any configured
   * screen density.
   */
  private final float dp = app.getResources().getDisplayMetrics().density;

  /** WifiManager whose disconnect() is seen (Robolectric's has none). */
  @Implements(WifiManager.class)
  public static class DisconnectingWifiManager extends ShadowWifiManager {
    boolean disconnected;

    @Implementation
    protected boolean disconnect() {
      disconnected = true;
      return true;
    }
  }

  @Before
  public void setUp() throws Exception {
    // WiFiAdmin keeps the application it was first given; each test has a new one.
    Field instance = WiFiAdmin.class.getDeclaredField("instance");
    // The field is private and static, so it needs setAccessible and a null target; if WiFiAdmin
    // renames it, getDeclaredField throws and every test fails in setUp.
    instance.setAccessible(true);
    instance.set(null, null);
    // Tests start with WiFi on; the WiFi-off test turns it off itself before opening the tab.
    wifi.setWifiEnabled(true);
    // A hidden network and a weaker echo of Cafe besides the three.
    scans(scan("Home-5G", -45, PSK), scan("Cafe", -70, "[ESS]"), scan("Office", -60, PSK),
        scan("", -40, "[ESS]"), scan("Cafe", -85, "[ESS]"));
  }

  @Test
  public void wifiTab_listsNetworksInOrder_pullRefreshes_speedTestOpens() {
    // Sent before the tab exists; network() uses a sticky broadcast, so the tab's receiver still
    // gets this state when it registers.
    network("Home-5G", NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    View tab = openWifiTab();
    // Rows appear only after an asynchronous scan, so the test waits instead of asserting at once.
    waitUntil(() -> rows(tab).size() == 3);
    // Connected network first, then by signal. Levels map to pictures as -45 to 4, -60 to 3 and
    // -70 to 2; the empty SSID is dropped, and the two Cafe results make one row showing the
    // stronger -70 picture.
    assertEquals(Arrays.asList("Home-5G|已连接|4", "Office|加密|3", "Cafe|开放|2"), rows(tab));
    assertEquals("已连接 Home-5G", text(tab, R.id.tvStatus));
    assertEquals("已连接至互联网，可放心上网", text(tab, R.id.tvStatus2));
    assertEquals(View.VISIBLE, tab.findViewById(R.id.refresh).getVisibility());
    assertEquals(View.GONE, tab.findViewById(R.id.wifiDisabledLayout).getVisibility());
    assertTrue(((CheckBox) tab.findViewById(R.id.wifiSwitch)).isChecked());

    // In the new results Lab replaces Office, so the second row shows whether the list was
    // rebuilt.
    scans(scan("Home-5G", -45, PSK), scan("Lab", -50, PSK), scan("Cafe", -70, "[ESS]"));
    View refresh = tab.findViewById(R.id.refresh);
    // Drag 200 dp and hold without releasing; the header must then show the release hint.
    pull(refresh, 200 * dp, false);
    idle(100);
    assertEquals("释放开始查询", shownHeaderText(tab));
    // With dy 0 only ACTION_UP is sent, which lets go of the finger from the previous call and
    // starts the query.
    pull(refresh, 0, true);
    idle(100);
    assertEquals(View.VISIBLE, tab.findViewById(R.id.refreshPb).getVisibility());
    assertEquals("正在查询免费WiFi", text(tab, R.id.tvStatus));
    // Waits on Lab rather than on the count, since the old list also has three rows.
    waitUntil(() -> rows(tab).size() == 3 && rows(tab).get(1).startsWith("Lab"));
    assertEquals(Arrays.asList("Home-5G|已连接|4", "Lab|加密|4", "Cafe|开放|2"), rows(tab));
    // After the new rows arrive, the asserts that follow expect the status back to connected, the
    // header gone and the list at translation 0 within 500 ms.
    idle(500);
    assertEquals("已连接 Home-5G", text(tab, R.id.tvStatus));
    assertEquals(View.GONE, tab.findViewById(R.id.refreshHeader).getVisibility());
    assertEquals(0f, tab.findViewById(R.id.scrollView).getTranslationY(), 0f);
    // Disconnected, a refresh claims no connection.
    network("<unknown ssid>", NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
    pull(refresh, 200 * dp, false);
    idle(100);
    pull(refresh, 0, true);
    idle(100);
    assertEquals("正在查询免费WiFi", text(tab, R.id.tvStatus));
    // The status must leave the querying text and then read as not connected, since the network
    // info now says DISCONNECTED.
    waitUntil(() -> !text(tab, R.id.tvStatus).equals("正在查询免费WiFi"));
    assertEquals("WiFi未连接", text(tab, R.id.tvStatus));

    // The started activity is read from the shadow application's queue of started intents.
    tab.findViewById(R.id.btnSpeedTest).performClick();
    assertEquals(SpeedTestActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  @Config(shadows = DisconnectingWifiManager.class)
  public void tapNetwork_savedReconnects_otherAsksPassword_rejectedForgotten_connectingCancels() {
    // Office is saved before the tab opens, so its row reads as saved and a tap reconnects by id
    // without asking for a password.
    int office = wifi.addNetwork(config("Office"));
    scans(scan("Home-5G", -45, PSK), scan("Lab", -50, PSK), scan("Office", -60, PSK));
    network("Home-5G", NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    View tab = openWifiTab();
    waitUntil(() -> rows(tab).size() == 3);
    assertEquals(Arrays.asList("Home-5G|已连接|4", "Lab|加密|4", "Office|已保存|3"), rows(tab));

    tap(tab, "Office");
    // A saved network is reconnected through enableNetwork with its existing id.
    assertEquals(office, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());
    // The system reporting Office as connected must move it to the top and dismiss the progress
    // dialog.
    network("Office", NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    waitUntil(() -> rows(tab).get(0).equals("Office|已连接|3"));
    assertFalse(progress.isShowing());
    assertEquals("已连接 Office", text(tab, R.id.tvStatus));

    tap(tab, "Lab");
    // Lab is not saved, so the tap opens an input dialog titled with the SSID.
    MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("Lab", input.getTitleView().getText().toString());
    View ok = input.getActionButton(DialogAction.POSITIVE);
    // OK stays disabled below eight characters: seven is refused, eight is accepted.
    assertFalse(ok.isEnabled());
    input.getInputEditText().setText("1234567");
    assertFalse(ok.isEnabled());
    input.getInputEditText().setText("12345678");
    assertTrue(ok.isEnabled());
    ok.performClick();
    // The password is stored quoted, and the new configuration's id is the one enabled.
    WifiConfiguration lab = saved("\"Lab\"");
    assertEquals("\"12345678\"", lab.preSharedKey);
    assertEquals(lab.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    // This is the same dialog object as in the Office tap, so the tab reuses one progress dialog.
    assertTrue(progress.isShowing());
    // An authentication error from the supplicant counts as a wrong password: a toast, the new Lab
    // configuration removed and the dialog dismissed.
    app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
    idle(100);
    assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    assertNull(saved("\"Lab\""));
    assertFalse(progress.isShowing());

    // Lab joined with its right password; a later rejection of saved Office forgets neither.
    tap(tab, "Lab");
    input = (MaterialDialog) ShadowDialog.getLatestDialog();
    input.getInputEditText().setText("labpass99");
    input.getActionButton(DialogAction.POSITIVE).performClick();
    network("Lab", NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    waitUntil(() -> rows(tab).get(0).equals("Lab|已连接|4"));
    // Office is still saved, so this tap reconnects without a dialog; the rejection that follows
    // must leave both saved configurations in place.
    tap(tab, "Office");
    app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
    idle(100);
    assertEquals("\"labpass99\"", saved("\"Lab\"").preSharedKey);
    assertEquals(office, saved("\"Office\"").networkId);

    // The system connects to Office again; a pull meanwhile lists it as connecting.
    network("Office", NetworkInfo.DetailedState.CONNECTING, NetworkInfo.State.CONNECTING);
    idle(100);
    assertEquals("正在连接Office", text(tab, R.id.tvStatus));
    // One call drags 200 dp and releases, so this pull refreshes the list while Office is still
    // connecting.
    pull(tab.findViewById(R.id.refresh), 200 * dp, true);
    waitUntil(() -> rows(tab).contains("Office|正在连接...|3"));
    // Tapping a connecting row asks for confirmation; the positive button must call
    // WifiManager.disconnect, seen through the shadow's flag, and the row goes back to saved.
    tap(tab, "Office");
    AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("此操作将会取消正在进行的连接过程，确定继续吗？", shadowOf(cancel).getMessage().toString());
    cancel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(100);
    assertTrue(((DisconnectingWifiManager) Shadow.extract(wifi)).disconnected);
    assertTrue(rows(tab).contains("Office|已保存|3"));
  }

  @Test
  public void wifiOff_panelShown_buttonAndSwitchTurnItOn_switchShowsOutcome() {
    // Turned off before the tab opens, so the first layout shows the disabled panel.
    wifi.setWifiEnabled(false);
    View tab = openWifiTab();
    CheckBox wifiSwitch = tab.findViewById(R.id.wifiSwitch);
    assertEquals(View.VISIBLE, tab.findViewById(R.id.wifiDisabledLayout).getVisibility());
    assertEquals(View.GONE, tab.findViewById(R.id.refresh).getVisibility());
    assertFalse(wifiSwitch.isChecked());

    // The panel asserts come after the ENABLING broadcast, which is enough to hide the panel and
    // show the list.
    tab.findViewById(R.id.btnEnableWifi).performClick();
    assertTrue(wifi.isWifiEnabled());
    wifiState(WifiManager.WIFI_STATE_ENABLING);
    assertEquals(View.GONE, tab.findViewById(R.id.wifiDisabledLayout).getVisibility());
    assertEquals(View.VISIBLE, tab.findViewById(R.id.refresh).getVisibility());
    assertTrue(wifiSwitch.isChecked());

    // Unchecking the switch turns WiFi off at once; the DISABLED broadcast then brings the panel
    // back.
    wifiSwitch.performClick();
    assertFalse(wifi.isWifiEnabled());
    assertFalse(wifiSwitch.isChecked());
    wifiState(WifiManager.WIFI_STATE_DISABLED);
    assertEquals(View.VISIBLE, tab.findViewById(R.id.wifiDisabledLayout).getVisibility());
    // WiFi that will not turn on: the switch falls back to off.
    shadowOf(wifi).setWifiModifiable(false);
    wifiSwitch.performClick();
    assertFalse(wifiSwitch.isChecked());
    assertFalse(wifi.isWifiEnabled());
  }

  @Test
  public void shortPull_noRefresh_hintStaysUntilScrollPast20px() {
    // Twelve networks make the list tall enough to scroll past 20 px; levels -50 to -61 give each
    // one a distinct BSSID.
    List<ScanResult> many = new ArrayList<>();
    for (int i = 0; i < 12; i++) {
      many.add(scan("Net" + i, -50 - i, PSK));
    }
    shadowOf(wifi).setScanResults(many);
    network("Net0", NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    View tab = openWifiTab();
    waitUntil(() -> rows(tab).size() == 12);
    // A 60 dp pull with release is too short to refresh: the header keeps the pull hint and the
    // status stays connected.
    pull(tab.findViewById(R.id.refresh), 60 * dp, true);
    idle(500);
    assertEquals("下拉查询更多免费WiFi", shownHeaderText(tab));
    assertEquals("已连接 Net0", text(tab, R.id.tvStatus));
    NestedScrollView scrollView = tab.findViewById(R.id.scrollView);
    // At 20 px the hint stays and at 21 px the header is hidden, so the cut-off lies between the
    // two.
    scrollView.scrollTo(0, 20);
    idle(100);
    assertEquals("下拉查询更多免费WiFi", shownHeaderText(tab));
    scrollView.scrollTo(0, 21);
    idle(100);
    assertEquals(View.GONE, tab.findViewById(R.id.refreshHeader).getVisibility());
  }

  @Test
  public void security_fromCapabilities_configuredSoAndFoundByBareName() {
    WiFiAdmin admin = WiFiAdmin.getInstance(app);
    // Capabilities map to 0 open, 1 WEP, 2 PSK (a WPA and WPA2 mix still gives 2) and 3 EAP.
    assertEquals(0, admin.getSecurity("[ESS]"));
    assertEquals(1, admin.getSecurity("[WEP][ESS]"));
    assertEquals(2, admin.getSecurity("[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]"));
    assertEquals(3, admin.getSecurity("[WPA2-EAP-CCMP][ESS]"));

    // A WEP key of 10 hex digits is the raw key, a passphrase is quoted.
    admin.configWifi("Old", "0123456789", 1);
    // configWifi returns the new network id, and isWifiConfig must give the same id back.
    int home = admin.configWifi("Home", "0123456789", 2);
    assertEquals("0123456789", saved("\"Old\"").wepKeys[0]);
    assertEquals("\"0123456789\"", saved("\"Home\"").preSharedKey);

    assertEquals(home, admin.isWifiConfig("Home"));
    // The name must match in full; a prefix gives -1.
    assertEquals(-1, admin.isWifiConfig("Hom"));
  }

  @Test
  public void broadcasts_reachListenersAsTheirCalls_untilTheLastIsRemoved() {
    List<String> calls = new ArrayList<>();
    // A dynamic proxy records every call as its method name plus its arguments, so one list shows
    // both the order and the values.
    WiFiAdmin.WifiStateChangeListener listener = (WiFiAdmin.WifiStateChangeListener)
        Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {WiFiAdmin.WifiStateChangeListener.class}, (proxy, method, args) -> {
              // equals answers by identity; without this the handler's null would be unboxed to
              // boolean and throw NullPointerException whenever the listener is compared with
              // equals.
              if (method.getName().equals("equals")) {
                return proxy == args[0];
              }
              calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
              return null;
            });
    WiFiAdmin admin = WiFiAdmin.getInstance(app);
    admin.addWifiStateChangeListener(listener);
    // Four state broadcasts give three calls; DISABLING has no entry in the expected list.
    for (int state : new int[] {WifiManager.WIFI_STATE_ENABLING, WifiManager.WIFI_STATE_ENABLED,
        WifiManager.WIFI_STATE_DISABLING, WifiManager.WIFI_STATE_DISABLED}) {
      wifiState(state);
    }
    // CONNECTING and AUTHENTICATING both give onWifiConnecting, SUSPENDED gives no call and
    // DISCONNECTED gives onWifiDisconnect.
    for (NetworkInfo.DetailedState state : new NetworkInfo.DetailedState[] {
        NetworkInfo.DetailedState.CONNECTING, NetworkInfo.DetailedState.AUTHENTICATING,
        NetworkInfo.DetailedState.OBTAINING_IPADDR, NetworkInfo.DetailedState.CONNECTED,
        NetworkInfo.DetailedState.SUSPENDED, NetworkInfo.DetailedState.DISCONNECTED}) {
      app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
          WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(state,
              ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.UNKNOWN)));
    }
    app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NEW_RSSI, -67));
    // A supplicant change without an error extra gives no call; the one with ERROR_AUTHENTICATING
    // gives onPasswordError.
    app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
    app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
    app.sendBroadcast(new Intent(WifiManager.NETWORK_IDS_CHANGED_ACTION));
    // Broadcasts are delivered through the main looper, so one idle runs them all before the
    // check.
    idle(100);
    assertEquals(Arrays.asList("onWifiEnabling", "onWifiEnabled", "onWifiDisabled",
        "onWifiConnecting", "onWifiConnecting", "onWifiGettingIP", "onWifiConnected",
        "onWifiDisconnect", "onSignalStrengthChanged[-67]", "onPasswordError", "onWifiIDChange"),
        calls);

    // After removal the IDs broadcast adds nothing, so the count stays at the 11 above.
    admin.removeWifiStateChangeListener(listener);
    app.sendBroadcast(new Intent(WifiManager.NETWORK_IDS_CHANGED_ACTION));
    idle(100);
    assertEquals(11, calls.size());
  }

  /** MainActivity shows the WiFi fragment as its first tab. */
  private static View openWifiTab() {
    // setup() takes the activity through create, start and resume; the idle lets posted fragment
    // work finish before the fragment list is read.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(100);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof WifiFragment) {
        return f.getView();
      }
    }
    throw new AssertionError("no WiFi tab");
  }

  /**
   * The BSSID is built from the level, so results with different levels, such as the two Cafe ones
   * at -70 and -85, get different BSSIDs.
   */
  private static ScanResult scan(String ssid, int level, String capabilities) {
    ScanResult r = new ScanResult();
    r.SSID = ssid;
    r.BSSID = "aa:bb:cc:00:00:" + Math.abs(level);
    r.capabilities = capabilities;
    r.level = level;
    return r;
  }

  /**
   * Replaces the whole result list; a tab opened or refreshed afterwards sees only these.
   */
  private void scans(ScanResult... results) {
    shadowOf(wifi).setScanResults(Arrays.asList(results));
  }

  /**
   * Quoted, because saved configurations hold SSIDs in quotes.
   */
  private static WifiConfiguration config(String ssid) {
    WifiConfiguration c = new WifiConfiguration();
    c.SSID = "\"" + ssid + "\"";
    return c;
  }

  /**
   * Gives null when no configuration has this SSID, which the wrong-password checks rely on.
   */
  private WifiConfiguration saved(String quotedSsid) {
    for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
      if (quotedSsid.equals(c.SSID)) {
        return c;
      }
    }
    return null;
  }

  /** As the system tells of the WiFi network: connection info, network info, sticky broadcast. */
  private void network(String ssid, NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID(ssid);
    shadowOf(wifi).setConnectionInfo(info);
    NetworkInfo networkInfo =
        ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
    ConnectivityManager cm =
        (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, networkInfo);
    // Sticky, so a receiver registered after this call, as when the tab opens later, still gets
    // the last state.
    app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
  }

  private void wifiState(int state) {
    app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_WIFI_STATE, state));
    // The idle lets the receivers run before the caller asserts.
    idle(100);
  }

  /** A finger on the list moves down by dy px; with release it then lets go. */
  private static void pull(View view, float dy, boolean release) {
    // All events share down time t and are spaced 10 ms apart; the ten moves go down in equal
    // steps, so dy 200 at density 1 places them 20, 40 ... 200 px below the start y of 10.
    long t = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    float y = 10;
    // With dy 0 no down or move is sent, so a release on its own finishes a drag begun by an
    // earlier call.
    if (dy > 0) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
      for (int i = 1; i <= 10; i++) {
        view.dispatchTouchEvent(
            MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
      }
    }
    if (release) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
  }

  private static void tap(View tab, String ssid) {
    // Only rows laid out as children are searched, so the SSID must be on screen; the click goes
    // to the row's llItem view.
    RecyclerView rv = tab.findViewById(R.id.rv);
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      if (ssid.equals(((TextView) row.findViewById(R.id.tvSsid)).getText().toString())) {
        row.findViewById(R.id.llItem).performClick();
        idle(100);
        return;
      }
    }
    throw new AssertionError("no row " + ssid);
  }

  /** The pull header's label on show (pull or release hint), or null. */
  private static String shownHeaderText(View tab) {
    ViewGroup header = tab.findViewById(R.id.refreshHeader);
    // Null when the header is hidden; otherwise the first visible TextView child, which carries
    // the pull or the release hint.
    if (header.getVisibility() != View.VISIBLE) {
      return null;
    }
    for (int i = 0; i < header.getChildCount(); i++) {
      View child = header.getChildAt(i);
      if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
        return ((TextView) child).getText().toString();
      }
    }
    return null;
  }

  /** Each row as "name|state|signal picture 0..4". */
  private static List<String> rows(View tab) {
    // Idles first so pending adapter updates are laid out before the children are read.
    idle(50);
    int[] pictures = {R.drawable.wifi_rssi_0, R.drawable.wifi_rssi_1, R.drawable.wifi_rssi_2,
        R.drawable.wifi_rssi_3, R.drawable.wifi_rssi_4};
    RecyclerView rv = tab.findViewById(R.id.rv);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      // The resource id the drawable was inflated from identifies which signal picture the row
      // shows.
      int res = shadowOf(((ImageView) row.findViewById(R.id.ivRssi)).getDrawable())
          .getCreatedFromResId();
      // Stays -1 when the drawable is none of the five pictures.
      int level = -1;
      for (int p = 0; p < pictures.length; p++) {
        if (pictures[p] == res) {
          level = p;
        }
      }
      rows.add(((TextView) row.findViewById(R.id.tvSsid)).getText() + "|"
          + ((TextView) row.findViewById(R.id.tvState)).getText() + "|" + level);
    }
    return rows;
  }

  private static String text(View tab, int id) {
    return ((TextView) tab.findViewById(id)).getText().toString();
  }

  private static void waitUntil(BooleanSupplier condition) {
    // Each round advances the looper clock 50 ms and also sleeps 10 ms of real time; after 10 s of
    // real time the final assert fails instead of the loop hanging.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      idle(50);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        break;
      }
    }
    assertTrue(condition.getAsBoolean());
  }

  private static void idle(long millis) {
    // Runs the main looper tasks due within millis of Robolectric's clock; it does not sleep.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
