/*
 * Holds helpers the news tests share: a free loopback port to point the app at, and a polling loop
 * that keeps the Robolectric main looper running while background network work completes.
 */
package com.zt.wifiassistant.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for the local server's answers. */
final class NewsTesting {
  private NewsTesting() {}

  /** A loopback port nothing listens on (until the server is started on it). */
  static int freePort() throws IOException {
    // Binding to port 0 lets the system choose a free port; the socket closes when the method
    // returns, leaving the port unused.
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      // Runs 50 ms of main-looper time and then sleeps 10 ms so background threads can deliver
      // their results.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
  }
}
