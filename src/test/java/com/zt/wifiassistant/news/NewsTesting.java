package com.zt.wifiassistant.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the local server's answers. Test classes calling the news API carry
 * {@code @Config(instrumentedPackages = "retrofit2")}: that gives them a sandbox of their own, whose
 * Retrofit {@link #retrofitOnMainThread()} sets up before any other test can.
 */
final class NewsTesting {
  private NewsTesting() {}

  /**
   * Retrofit 2.9 delivers callbacks on the main thread, as the app's callbacks expect, only on a VM
   * named Dalvik; on the test JVM it would call them on OkHttp's threads. Its platform is picked
   * once per class loader, so this picks it under that name before the app builds its service.
   */
  static void retrofitOnMainThread() throws Exception {
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      Method get = Class.forName("retrofit2.Platform", true, NewsTesting.class.getClassLoader())
          .getDeclaredMethod("get");
      get.setAccessible(true);
      Object platform = get.invoke(null);
      if (!platform.getClass().getName().endsWith("$Android")) {
        throw new IllegalStateException("Retrofit was set up for the JVM before this test");
      }
    } finally {
      System.setProperty("java.vm.name", vm);
    }
  }

  /** A loopback port nothing listens on (until the server is started on it). */
  static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
  }
}
