package com.zt.wifiassistant.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TmpWifiPicture {
  @Test
  public void picture() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    wifi.setWifiEnabled(true);
    shadowOf(wifi).setScanResults(Arrays.asList(
        scan("Home-5G", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45),
        scan("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -70),
        scan("Office", "aa:bb:cc:00:00:03", "[WPA2-PSK-CCMP][ESS]", -60)));
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID("Home-5G");
    shadowOf(info).setBSSID("aa:bb:cc:00:00:01");
    shadowOf(info).setRssi(-45);
    shadowOf(wifi).setConnectionInfo(info);
    if (!Boolean.getBoolean("bare")) {
      NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
          ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
      shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
          .setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
      app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
          .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
    }
    Activity a = Robolectric.buildActivity(Class.forName("com.zt.wifiassistant.ui.MainActivity").asSubclass(Activity.class)).setup().get();
    for (int i = 0; i < 60; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    View root = a.getWindow().getDecorView();
    int w = a.getResources().getDisplayMetrics().widthPixels;
    int h = a.getResources().getDisplayMetrics().heightPixels;
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, w, h);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    new File("target/wifi-pic").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/wifi-pic/wifi.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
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
}
