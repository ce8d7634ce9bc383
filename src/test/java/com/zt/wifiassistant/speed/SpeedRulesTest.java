/*
 * Checks, each in isolation, the app's helpers that the speed test and enhance depend on. These
 * are ping output, traffic rates from the fed DeviceTrafficStats counters, decimal rounding, speed
 * units and sized file creation. They also cover the enhance cooldown under shifted time zones,
 * and HTTP download and upload against the local server.
 */
package com.zt.wifiassistant.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.util.Arith;
import com.zt.wifiassistant.util.EnhanceUtil;
import com.zt.wifiassistant.util.FileUtil;
import com.zt.wifiassistant.util.HttpUtil;
import com.zt.wifiassistant.util.NetworkSpeedHelper;
import com.zt.wifiassistant.util.SpeedCoverter;

import java.io.File;
import java.net.ServerSocket;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the speed test and enhance rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceTrafficStats.class)
public class SpeedRulesTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void ping_wholeMillisecondsOfTheAverage_emptyWithoutAnswer() {
    NetworkSpeedHelper helper = new NetworkSpeedHelper(RuntimeEnvironment.getApplication());
    // A loopback ping is expected to average below a millisecond, shown as the whole number 0; a
    // host that never answers gives the empty string.
    assertEquals("0", helper.ping("127.0.0.1"));
    assertEquals("", helper.ping("no.such.host.invalid"));
  }

  @Test
  public void rates_bytesCountedOverEachSecond_inMBps() throws Exception {
    // Counters start above zero, so a reading of the plain total instead of the change per second
    // would fail the asserts.
    AtomicLong rx = new AtomicLong(7_000_000);
    AtomicLong tx = new AtomicLong(3_000_000);
    DeviceTrafficStats.feed(rx::get, tx::get);
    List<String> down = new CopyOnWriteArrayList<>();
    List<String> up = new CopyOnWriteArrayList<>();
    NetworkSpeedHelper helper = new NetworkSpeedHelper(RuntimeEnvironment.getApplication());
    helper.registerSpeedListener(new NetworkSpeedHelper.SpeedListener() {
      @Override public void onDownload(String speed) {
        down.add(speed);
      }

      @Override public void onUpload(String speed) {
        up.add(speed);
      }
    });
    helper.startShowRxSpeed();
    helper.startShowTxSpeed();
    // The counters grow by 2 MiB and 512 KiB after the readers start, so the first one-second
    // difference is 2.0 and 0.5 MB/s.
    rx.addAndGet(2 * 1024 * 1024);
    tx.addAndGet(512 * 1024);
    // 1.5 s lets exactly one reading of each kind arrive before stopping.
    Thread.sleep(1500);
    helper.stopShowRxSpeed();
    helper.stopShowTxSpeed();
    assertEquals(2.0, Double.parseDouble(down.get(0)), 0.05);
    assertEquals(0.5, Double.parseDouble(up.get(0)), 0.02);
    // One reading a second, none once stopped.
    Thread.sleep(1200);
    assertEquals(Arrays.asList(1, 1), Arrays.asList(down.size(), up.size()));
  }

  @Test
  public void arith_halfUpAtTheScale_exactOnTheDecimalText() {
    // 2/3 is 0.666… and rounds to 0.67; 1/8 is 0.125 and rounds half up to 0.13, where half-even
    // would give 0.12.
    assertEquals(0.67, Arith.Companion.div(2, 3, 2), 0);
    assertEquals(0.13, Arith.Companion.div(1, 8, 2), 0);
    // 0.1f times 3 in float arithmetic is not exactly 0.3; zero delta matches only when the
    // product is computed from the float's decimal text, 0.1.
    assertEquals(0.3, Arith.Companion.mul(0.1f, 3), 0);
  }

  @Test
  public void speedCoverter_below1MBpsInWholeKBps_elseMBps() {
    assertSpeed("512KB/s", 0.5);
    // 0.99 MB/s is 1013.76 KB/s, shown cut to the whole 1013; values from 1.0 up stay in MB/s, and
    // zero also shows as MB/s.
    assertSpeed("1013KB/s", 0.99);
    assertSpeed("1.0MB/s", 1.0);
    assertSpeed("2.35MB/s", 2.35);
    assertSpeed("0.0MB/s", 0.0);
  }

  @Test
  public void createFile_exactLengthInEachBlockSize_truncates_falseWithoutDirectory() throws Exception {
    File f = new File(tmp.getRoot(), "testFile");
    // 15 MB is 15 << 20 bytes; rewriting the same path with 5 MB must shrink the file, and 3 KB
    // gives 3 × 1024 = 3072 bytes. A missing parent directory yields false.
    assertTrue(FileUtil.Companion.createFile(f.getPath(), 15, FileUtil.FileUnit.MB));
    assertEquals(15L << 20, f.length());
    assertTrue(FileUtil.Companion.createFile(f.getPath(), 5, FileUtil.FileUnit.MB));
    assertEquals(5L << 20, f.length());
    assertTrue(FileUtil.Companion.createFile(f.getPath(), 3, FileUtil.FileUnit.KB));
    assertEquals(3072, f.length());
    assertFalse(FileUtil.Companion.createFile(new File(tmp.getRoot(), "no/testFile").getPath(),
        1, FileUtil.FileUnit.KB));
  }

  @Test
  public void canBeEnhanced_moreThanThreeMinutesAfterWithinTheHour_orInAnotherHour() throws Exception {
    assertTrue(EnhanceUtil.Companion.canBeEnhanced());
    // Near the end of a minute it waits four seconds, so the minute read below does not roll over
    // during the checks.
    if (LocalTime.now().getSecond() >= 57) {
      Thread.sleep(4000);
    }
    // With the default zone set to UTC minus this minute, local time reads the full hour; e.g.
    // 14:37 UTC becomes 14:00, and -minute + 3 gives 14:03.
    int minute = LocalTime.now(ZoneOffset.UTC).getMinute();
    TimeZone saved = TimeZone.getDefault();
    try {
      // A zone where it is now the full hour: the enhance is made then, the checks as many
      // minutes later.
      at(-minute);
      EnhanceUtil.Companion.setEnhance();
      assertFalse(EnhanceUtil.Companion.canBeEnhanced());
      at(-minute + 3);
      assertFalse(EnhanceUtil.Companion.canBeEnhanced());
      // Four minutes after the enhance it is allowed again; +60 reaches the same minute of the
      // next hour, also allowed.
      at(-minute + 4);
      assertTrue(EnhanceUtil.Companion.canBeEnhanced());
      at(-minute + 60);
      assertTrue(EnhanceUtil.Companion.canBeEnhanced());
    } finally {
      TimeZone.setDefault(saved);
    }
  }

  @Test
  public void httpUtil_downloadAndUploadWithTheServer_nullOnErrorOrClosedPort() throws Exception {
    String dir = tmp.getRoot().getPath();
    LocalServer server = new LocalServer();
    String base = server.start();
    try {
      String file = HttpUtil.Companion.downloadFile(base + "download/speed.bin?size=3000", dir);
      assertEquals(new File(dir, "speed.bin").getPath(), file);
      assertEquals(3000, new File(file).length());
      String answer = HttpUtil.Companion.uploadFile(base + "upload", new String[] {file});
      assertTrue(answer, answer.contains("\"success\":true"));
      // The server counts more than the file's 3000 bytes, since the request carries more than the
      // file alone.
      assertTrue(server.uploadedBytes() > 3000);
      assertNull(HttpUtil.Companion.downloadFile(base + "nothing", dir));
    } finally {
      server.stop();
    }
    String closed;
    // Binding port 0 gets a free port, then closing the socket leaves nothing listening there, so
    // both calls meet a refused connection and return null.
    try (ServerSocket s = new ServerSocket(0)) {
      closed = "http://127.0.0.1:" + s.getLocalPort() + "/";
    }
    assertNull(HttpUtil.Companion.downloadFile(closed + "download", dir));
    assertNull(HttpUtil.Companion.uploadFile(closed + "upload", new String[] {new File(dir, "speed.bin").getPath()}));
  }

  private static void assertSpeed(String shown, double mbps) {
    SpeedCoverter.Speed s = SpeedCoverter.Companion.convert(mbps);
    assertEquals(shown, s.getSpeed() + s.getUnit());
  }

  private static void at(int offsetMinutes) {
    TimeZone.setDefault(new SimpleTimeZone(offsetMinutes * 60_000, "test"));
  }
}
