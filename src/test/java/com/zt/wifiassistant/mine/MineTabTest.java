/*
 * Checks the Mine tab of MainActivity against the shared values in ValuesKt: the sign-in map keyed
 * by formatted date, the points total and the daily task flags. The test seeds that state before
 * building the activity and signs in twice to show the second tap adds nothing. It then sets the
 * task flags and switches tabs away and back so the tab rereads them. Finally it builds a second
 * MainActivity to show that the sign-in state lasts within the same day.
 */
package com.zt.wifiassistant.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.ui.SettingsActivity;
import com.zt.wifiassistant.util.SignUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab of the main screen (sign in, points, task states, settings entry). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

  /**
   * Builds MainActivity through its full lifecycle and selects the Mine tab; each call makes a
   * fresh activity, which the test uses to stand for a restart.
   */
  private static MainActivity openMineTab() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    click(main, R.id.rbMe);
    return main;
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Clicks may post work to the main looper; idling runs that work so the following assertions
    // see the updated views.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void signInOnceADayTaskStatesAndSettings() {
    // Signed in yesterday only: today's sign in is still open.
    HashMap<String, Boolean> signs = new HashMap<>();
    // Yesterday's key is now minus 24 hours in the same yyyy-MM-dd form, so the map holds a signed
    // entry for that day only and none for today.
    signs.put(new SimpleDateFormat("yyyy-MM-dd").format(
        new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)), true);
    ValuesKt.setSignHashMap(signs);
    ValuesKt.setIntegral(10);

    MainActivity main = openMineTab();
    assertEquals("积分：10", text(main, R.id.tvIntegral));
    assertTrue(main.findViewById(R.id.btnSign).isEnabled());
    assertEquals("未完成", text(main, R.id.tvTime));
    assertEquals("未完成", text(main, R.id.tvSpeedTest));

    // The second click must be ignored: 10 plus a single sign-in bonus gives 15, not 20.
    click(main, R.id.btnSign);
    click(main, R.id.btnSign);
    assertEquals(15, ValuesKt.getIntegral());
    assertEquals("积分：15", text(main, R.id.tvIntegral));
    assertEquals("已签到", text(main, R.id.btnSign));
    assertFalse(main.findViewById(R.id.btnSign).isEnabled());
    assertEquals("已完成", text(main, R.id.tvSign));

    // Tasks done elsewhere show when the tab comes back.
    HashMap<String, Boolean> used = new HashMap<>();
    // Uses the app's own current-date key, so the entry matches whatever key the tab looks up for
    // today.
    used.put(SignUtil.Companion.getCurrentDate(), true);
    ValuesKt.setTodayEightMin(used);
    ValuesKt.setSpeedTested(true);
    click(main, R.id.rbWord);
    click(main, R.id.rbMe);
    assertEquals("已完成", text(main, R.id.tvTime));
    assertEquals("已完成", text(main, R.id.tvSpeedTest));

    click(main, R.id.llSetting);
    assertEquals(SettingsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
        .getNextStartedActivity().getComponent().getClassName());

    // Started again the same day: still signed in, no more points.
    MainActivity again = openMineTab();
    assertEquals("已签到", text(again, R.id.btnSign));
    assertFalse(again.findViewById(R.id.btnSign).isEnabled());
    // Clicking the disabled button must not add points, so the total stays 15.
    click(again, R.id.btnSign);
    assertEquals("积分：15", text(again, R.id.tvIntegral));
  }
}
