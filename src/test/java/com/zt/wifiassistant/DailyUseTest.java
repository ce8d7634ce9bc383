/*
 * Drives MainActivity through its lifecycle, advancing the main looper's clock 20 s at a time, and
 * checks the stored use time and points. From 420 s, each tick while the screen is started adds
 * 20, and a stopped screen adds nothing. Reaching 480 s marks the day finished and grants 30
 * points once, and a second MainActivity on the same day grants nothing more.
 */
package com.zt.wifiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zt.wifiassistant.di.AppInjector;
import com.zt.wifiassistant.ui.MainActivity;
import com.zt.wifiassistant.util.UseTimeUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 20 s use tick of the main screen and the daily use task it completes. */
@RunWith(RobolectricTestRunner.class)
public class DailyUseTest {

  @Before
  public void setUp() {
    // A fresh start of the app: no activity started yet.
    AppInjector.INSTANCE.setAppCount(0);
    // 420 s is three ticks short of the 480 s at which the task counts as finished.
    UseTimeUtil.Companion.setUseTimeToday(420);
  }

  private static void tick() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
  }

  private static int useTime() {
    return UseTimeUtil.Companion.getUseTimeToday();
  }

  @Test
  public void tickCountsWhileStartedAndFinishesTheTaskOnce() {
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    tick();
    assertEquals(440, useTime());
    // Paused but still started (a dialog-like screen in front): it still counts.
    controller.pause().resume();
    tick();
    assertEquals(460, useTime());
    controller.pause().stop();
    tick();
    // Stopped: the tick passes with no use counted.
    assertEquals(460, useTime());
    controller.restart().resume();
    assertFalse(UseTimeUtil.Companion.isTodayEightMinFinished());
    tick();
    // 440 + 20 + 20 = 480, the first value at which the task is finished and 30 points are
    // granted.
    assertEquals(480, useTime());
    assertTrue(UseTimeUtil.Companion.isTodayEightMinFinished());
    assertEquals(30, ValuesKt.getIntegral());
    tick();
    tick();
    // Further ticks neither count past 480 nor grant the points again.
    assertEquals(480, useTime());
    assertEquals(30, ValuesKt.getIntegral());

    MainActivity main = controller.get();
    ((RadioButton) main.findViewById(R.id.rbMe)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The Me tab shows the finished task and the point total.
    assertEquals("已完成", ((TextView) main.findViewById(R.id.tvTime)).getText().toString());
    assertEquals("积分：30", ((TextView) main.findViewById(R.id.tvIntegral)).getText().toString());

    // Opened again the same day and left before its first tick: no second 30 points.
    controller.pause().stop();
    Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
    tick();
    assertEquals(30, ValuesKt.getIntegral());
  }
}
