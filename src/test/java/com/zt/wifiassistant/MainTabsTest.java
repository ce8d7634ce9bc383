/*
 * Drives MainActivity under Robolectric with the app's base, download and upload URLs pointed at a
 * local stub. Each test clicks radio buttons or sends Back, then drains the main looper so that
 * queued fragment transactions and dialogs take effect before any assertion. shownTabs reads what
 * is visible straight from the fragment manager, so the checks do not depend on how the activity
 * swaps its tabs.
 */
package com.zt.wifiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.ui.ClientListFragment;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.MineFragment;
import com.zt.wifiassistant.ui.PwdFragment;
import com.zt.wifiassistant.ui.SpeedTestFragment;
import com.zt.wifiassistant.ui.WifiFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The five tabs of the radio group, and Back on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
  private LocalServer server;
  private MainActivity main;

  @Before
  public void setUp() throws Exception {
    // The speed test tab starts a test when it is first shown.
    server = new LocalServer();
    String base = server.start();
    // These URLs must be set before buildActivity, because the speed test tab reads them when it
    // is first shown.
    ValuesKt.setBaseUrl(base);
    ValuesKt.setDownloadUrl(base + "download?size=1024");
    ValuesKt.setUploadUrl(base + "upload");
    // setup runs create, start, resume and visible. Idling afterwards lets the first tab's
    // transaction commit.
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Only SupportFragment instances that are not hidden are counted, so fragments of other types do
   * not count. A single entry means exactly one tab is on screen.
   */
  private List<Class<?>> shownTabs() {
    List<Class<?>> shown = new ArrayList<>();
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof SupportFragment && !f.isHidden()) shown.add(f.getClass());
    }
    return shown;
  }

  @Test
  public void eachRadioButtonShowsItsTabAndHidesThePrevious() {
    assertEquals(Collections.singletonList(WifiFragment.class), shownTabs());
    // rbWord appears twice. Clicking the tab that is already shown must leave it as the only shown
    // tab, neither hiding it nor adding another.
    int[] buttons = {R.id.rbDiscover, R.id.rbMe, R.id.rbClient, R.id.rbPwd, R.id.rbWord, R.id.rbWord};
    Class<?>[] tabs = {SpeedTestFragment.class, MineFragment.class, ClientListFragment.class,
        PwdFragment.class, WifiFragment.class, WifiFragment.class};
    for (int i = 0; i < buttons.length; i++) {
      ((RadioButton) main.findViewById(buttons[i])).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(Collections.singletonList(tabs[i]), shownTabs());
    }
  }

  @Test
  public void backRequestsInterstitialAndAsksToLeave() {
    // Both down and up are sent because Activity handles Back on the key up that follows a tracked
    // down.
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
    // A non-null getIad shows that Back asked for an interstitial. The isFinishing check shows
    // that Back alone does not end the activity while the dialog is up.
    assertNotNull(main.getIad());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("确认退出", shadowOf(dialog).getMessage().toString());
    assertFalse(main.isFinishing());
  }
}
