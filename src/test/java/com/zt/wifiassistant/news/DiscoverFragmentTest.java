/*
 * Checks how DiscoverFragment handles a failed load by adding it to a live MainActivity. The
 * shared base URL points either at a dead loopback port or at a path the local server answers with
 * 404. The test pumps the main looper until the error message appears. It then clicks retry and
 * forces the data binding to run, so the loading state can be seen before the second request fails
 * again.
 */
package com.zt.wifiassistant.news;

import static com.zt.wifiassistant.news.NewsTesting.freePort;
import static com.zt.wifiassistant.news.NewsTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.ui.DiscoverFragment;
import com.zt.wifiassistant.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * DiscoverFragment, injected under MainActivity (the only activity whose injector knows it;
 * nothing in the app adds it), shows the server's error and retries.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
  /**
   * Each test starts with the base URL on a port that freePort just found unused; the 404 test
   * replaces it before opening the fragment.
   */
  @Before
  public void setUp() throws Exception {
    // Nothing listens there: the server is down.
    ValuesKt.setBaseUrl("http://127.0.0.1:" + freePort() + "/");
  }

  /**
   * With the server up, the retry's categories reach the pager, whose first NewsFragment then
   * takes its service from a NewsActivity host and throws ClassCastException under MainActivity;
   * so here the retry meets the server still down.
   */
  @Test
  public void serverDownShowsErrorAndRetryLoadsAgain() throws Exception {
    View view = open();
    TextView error = view.findViewById(R.id.errorMsg);
    waitFor(() -> error.getText().toString().equals("加载失败，请稍候再试"));
    assertEquals(View.VISIBLE, error.getVisibility());

    view.findViewById(R.id.retry).performClick();
    // Binding updates are deferred; running them now lets the test see the progress bar shown and
    // the error hidden before the retried request fails.
    DataBindingUtil.findBinding(error).executePendingBindings();
    assertEquals(View.VISIBLE, view.findViewById(R.id.progressBar).getVisibility());
    assertEquals(View.GONE, error.getVisibility());
    waitFor(() -> error.getVisibility() == View.VISIBLE);
    // With the server still down no categories arrive, so the tab layout stays empty.
    assertEquals(0, ((TabLayout) view.findViewById(R.id.tabLayout)).getTabCount());
  }

  @Test
  public void errorStatusShowsTheFailureAndRetry() throws Exception {
    LocalServer server = new LocalServer();
    // The server answers 404 there.
    ValuesKt.setBaseUrl(server.start() + "missing/");
    try {
      View view = open();
      TextView error = view.findViewById(R.id.errorMsg);
      waitFor(() -> error.getText().toString().equals("加载失败，请稍候再试"));
      assertEquals(View.VISIBLE, view.findViewById(R.id.retry).getVisibility());
    } finally {
      // Stopped in finally, so a failing assertion does not leave the server running for later
      // tests.
      server.stop();
    }
  }

  private static View open() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    DiscoverFragment discover = (DiscoverFragment) DiscoverFragment.Companion.newInstance();
    // commitNow attaches the fragment synchronously, so its view exists by the time getView is
    // read.
    main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, discover).commitNow();
    return discover.getView();
  }
}
