/*
 * Stands in for TrafficStats under Robolectric so the speed tests decide what the app's byte
 * counters read. feed installs a received and a sent supplier, and the four getters answer from
 * them. The resetter clears both and restores the stock shadow's defaults between tests. Once fed,
 * the per-uid getters return the device totals for any uid.
 */
package com.zt.wifiassistant.speed;

import android.net.TrafficStats;

import java.util.function.LongSupplier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The device's byte counters: once fed, TrafficStats answers the total and this app's received
 * and sent bytes from the suppliers (e.g. the local server's bytes sent and read), as a phone
 * counts the bytes that flow. Unfed, it answers as Robolectric's own shadow (per-uid unsupported).
 */
@Implements(TrafficStats.class)
public class DeviceTrafficStats extends ShadowTrafficStats {
  /**
   * Volatile so suppliers fed on the test thread are seen by any thread calling the getters; null
   * means unfed.
   */
  private static volatile LongSupplier rx;
  private static volatile LongSupplier tx;

  public static void feed(LongSupplier received, LongSupplier sent) {
    rx = received;
    tx = sent;
  }

  @Resetter
  public static void reset() {
    feed(null, null);
    ShadowTrafficStats.restoreDefaults();
  }

  @Implementation
  protected static long getTotalRxBytes() {
    LongSupplier s = rx;
    return s == null ? ShadowTrafficStats.getTotalRxBytes() : s.getAsLong();
  }

  @Implementation
  protected static long getTotalTxBytes() {
    LongSupplier s = tx;
    return s == null ? ShadowTrafficStats.getTotalTxBytes() : s.getAsLong();
  }

  @Implementation
  protected static long getUidRxBytes(int uid) {
    return rx == null ? ShadowTrafficStats.getUidRxBytes(uid) : getTotalRxBytes();
  }

  @Implementation
  protected static long getUidTxBytes(int uid) {
    return tx == null ? ShadowTrafficStats.getUidTxBytes(uid) : getTotalTxBytes();
  }
}
