/*
 * Checks the launch path in two ways. When the location permission is already granted,
 * SplashActivity finishes and starts MainActivity, which builds its five tab fragments with only
 * the first shown and gets its injected objects. When ACCESS_FINE_LOCATION is missing,
 * SplashActivity asks for that one alone and swallows Back and Home while it waits. On a refusal
 * it shows a toast, opens the app's system settings page and finishes without reaching the main
 * screen.
 */
package com.zt.wifiassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.zt.wifiassistant.ui.ClientListFragment;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.MineFragment;
import com.zt.wifiassistant.ui.PwdFragment;
import com.zt.wifiassistant.ui.SpeedTestFragment;
import com.zt.wifiassistant.ui.SplashActivity;
import com.zt.wifiassistant.ui.WifiFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen, its permission check and the way on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** The real app through WifiApp, Dagger and the bindings. */
  @Test
  public void splashGrantedReachesMainWithFiveTabs() {
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Idling the main looper lets the splash's posted work run before its state is checked.
    shadowOf(Looper.getMainLooper()).idle();
    // The ad stand-in serves no splash ad: onNoAD goes on to MainActivity.
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(main.getDispatchingAndroidInjector());
    List<Class<?>> tabs = new ArrayList<>();
    List<Boolean> visible = new ArrayList<>();
    // Only fragments of the fragmentation library's SupportFragment type count as tabs, taken in
    // the order the fragment manager lists them.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof SupportFragment) {
        tabs.add(f.getClass());
        visible.add(((SupportFragment) f).isSupportVisible());
      }
    }
    assertEquals(Arrays.asList(WifiFragment.class, SpeedTestFragment.class, MineFragment.class,
        ClientListFragment.class, PwdFragment.class), tabs);
    // Only the first tab, WifiFragment, is visible at start.
    assertEquals(Arrays.asList(true, false, false, false, false), visible);
    WifiFragment wifi = main.findFragment(WifiFragment.class);
    // A non-null WiFiAdmin and binding show that injection and data binding ran for the fragment.
    assertNotNull(wifi.getWifiAdmin());
    assertNotNull(DataBindingUtil.getBinding(wifi.requireView()));
  }

  @Test
  public void splashDeniedToastsOpensSettingsAndFinishes_BackAndHomeSwallowed() {
    // ACCESS_FINE_LOCATION is left out, so it is the only permission the splash asks for.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
    assertEquals(1024, request.requestCode);
    assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        request.requestedPermissions);

    for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
      // ACTION_DOWN of both Back and Home is consumed, and the splash stays open after both.
      assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
      splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }
    assertFalse(splash.isFinishing());

    // The refusal is fed in by hand, since under Robolectric no dialog answers the request.
    splash.onRequestPermissionsResult(1024, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
        ShadowToast.getTextOfLatestToast());
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The settings page is opened for this app through a package: URI.
    assertEquals("package:" + app.getPackageName(), settings.getDataString());
    assertTrue(splash.isFinishing());
    // Every started intent from the settings one on has no component, so MainActivity was never
    // started.
    for (Intent i = settings; i != null; i = shadowOf(app).getNextStartedActivity()) {
      assertNull(i.getComponent());
    }
  }
}
