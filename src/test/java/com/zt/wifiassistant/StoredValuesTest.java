/*
 * Checks the Preference delegate and the date-keyed maps behind use time, the eight-minute flag
 * and sign-in. Preference is driven by hand, as Kotlin would drive it: writeAndReadBack builds one
 * delegate to set the value and a fresh one to get it. A value therefore only comes back if it
 * went through storage, not through a field of the first delegate. The second test seeds each map
 * with a past date and shows that the today helpers ignore it and leave a single entry for the
 * current date.
 */
package com.zt.wifiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zt.wifiassistant.util.Preference;
import com.zt.wifiassistant.util.SignUtil;
import com.zt.wifiassistant.util.UseTimeUtil;

import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the use timer and the Mine tab rest on: Preference, and use time and sign-in by date. */
@RunWith(RobolectricTestRunner.class)
public class StoredValuesTest {

  /** The property Kotlin hands a delegate; Preference goes by its own name only. */
  private static KProperty<?> property(String name) {
    // Only the name matters here. The owner, the empty signature and the flags value 0 just
    // satisfy the constructor.
    return new MutablePropertyReference0Impl(StoredValuesTest.class, name, "", 0);
  }

  /** Writes through one delegate and reads through a new one, as after a restart. */
  @SuppressWarnings("unchecked")
  private static <T> T writeAndReadBack(String name, T value, T dflt) {
    // A null receiver is passed to both setValue and getValue. The property object carries the key
    // name.
    new Preference<>(name, dflt).setValue(null, property(name), value);
    return new Preference<>(name, dflt).getValue(null, property(name));
  }

  @Test
  public void preferenceReadsBackEachKindAfterRestart() {
    // Each kind of value uses its own key, so one write cannot mask another's read.
    assertEquals(35, (int) writeAndReadBack("t_points", 35, 0));
    assertTrue(writeAndReadBack("t_flag", true, false));
    assertEquals("2024-05-01 10:00", writeAndReadBack("t_text", "2024-05-01 10:00", ""));
    HashMap<String, Integer> map = new HashMap<>();
    map.put("2024-05-01", 480);
    map.put("2024-05-02", 20);
    // HashMap equality compares values with equals, so this passes only if the values come back as
    // Integer, not as some other number type.
    assertEquals(map, writeAndReadBack("t_map", map, new HashMap<String, Integer>()));
    // A key never written gives back the default, here an empty map.
    HashMap<String, Integer> unset =
        new Preference<>("t_unset", new HashMap<String, Integer>()).getValue(null, property("t_unset"));
    assertEquals(new HashMap<String, Integer>(), unset);
  }

  @Test
  public void aNewDayStartsEmpty() {
    // A fixed past date, so it can never equal the current date whenever the test runs.
    String yesterday = "2000-01-01";
    ValuesKt.setUseTimeHashMap(new HashMap<>(Collections.singletonMap(yesterday, 480)));
    ValuesKt.setTodayEightMin(new HashMap<>(Collections.singletonMap(yesterday, true)));
    ValuesKt.setSignHashMap(new HashMap<>(Collections.singletonMap(yesterday, true)));
    // Each getter reads only today's entry, so the 480 and the true flags stored under the old
    // date count for nothing.
    assertEquals(0, UseTimeUtil.Companion.getUseTimeToday());
    assertFalse(UseTimeUtil.Companion.isTodayEightMinFinished());
    assertFalse(SignUtil.Companion.isSignedToday());

    // Writing for today drops the old date: each map ends up with today as its only key.
    UseTimeUtil.Companion.setUseTimeToday(20);
    UseTimeUtil.Companion.setTodayEightMinFinished();
    SignUtil.Companion.signToday();
    // getCurrentDate gives the same key the helpers write under, which lets the maps be compared
    // with singleton maps built on it.
    String today = SignUtil.Companion.getCurrentDate();
    assertEquals(Collections.singletonMap(today, 20), ValuesKt.getUseTimeHashMap());
    assertEquals(Collections.singletonMap(today, true), ValuesKt.isTodayEightMin());
    assertEquals(Collections.singletonMap(today, true), ValuesKt.getSignHashMap());
    assertTrue(UseTimeUtil.Companion.isTodayEightMinFinished());
    assertTrue(SignUtil.Companion.isSignedToday());
  }
}
