/*
 * Runs NewsActivity against LocalServer on a port reserved in setUp, so each test decides whether
 * the server is up at launch or started later. The category request is expected to fill the
 * TabLayout and the ViewPager with one entry per category. When the request fails, the activity's
 * own loading panel shows the error and a retry, which succeeds once the server is started. With
 * every network marked disconnected, the panel shows the network error instead.
 */
package com.zt.wifiassistant.news;

import static com.zt.wifiassistant.news.NewsTesting.freePort;
import static com.zt.wifiassistant.news.NewsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.ui.NewsActivity;

import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news screen: the categories as tabs and pages; loading, error and retry; no network. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
  /**
   * Created in setUp but started by each test only when it wants the server up; tearDown stops it
   * either way.
   */
  private LocalServer server;
  private int port;
  private NewsActivity activity;

  @Before
  public void setUp() throws Exception {
    server = new LocalServer();
    // The base URL points at this port even before anything listens, so a launch before start
    // meets a refused connection.
    port = freePort();
    ValuesKt.setBaseUrl("http://127.0.0.1:" + port + "/");
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private TabLayout tabs() {
    return activity.findViewById(R.id.tabLayout);
  }

  /** The activity's own loading panel (the last child of its layout). */
  private View panel(int id) {
    // Takes the root layout under the content view and its last child, the loading panel;
    // searching there keeps the lookup away from views with the same ids inside the page
    // fragments.
    ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    return root.getChildAt(root.getChildCount() - 1).findViewById(id);
  }

  @Test
  public void categoriesBecomeOneTabAndPageEach() throws Exception {
    server.start(port);
    activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
    waitFor(() -> tabs().getTabCount() > 0);
    // The category names in the order the local server serves them: tab i must show names[i].
    String[] names = {"推荐", "科技", "财经", "体育", "娱乐"};
    assertEquals(names.length, tabs().getTabCount());
    for (int i = 0; i < names.length; i++) {
      assertEquals(names[i], tabs().getTabAt(i).getText().toString());
    }
    assertEquals(names.length, ((ViewPager) activity.findViewById(R.id.vp)).getAdapter().getCount());
    assertEquals(View.GONE, panel(R.id.progressBar).getVisibility());
  }

  @Test
  public void serverDownShowsErrorAndRetryLoadsAgain() throws Exception {
    activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
    waitFor(() -> ((TextView) panel(R.id.errorMsg)).getText().toString().equals("加载失败，请稍候再试"));
    assertEquals(View.VISIBLE, panel(R.id.errorMsg).getVisibility());
    assertEquals(0, tabs().getTabCount());

    server.start(port);
    panel(R.id.retry).performClick();
    // Runs pending bindings so the loading state can be checked before the now-successful request
    // replaces it with tabs.
    DataBindingUtil.findBinding(panel(R.id.retry)).executePendingBindings();
    assertEquals(View.VISIBLE, panel(R.id.progressBar).getVisibility());
    assertEquals(View.GONE, panel(R.id.errorMsg).getVisibility());
    waitFor(() -> tabs().getTabCount() == 5);
  }

  @Test
  public void noNetworkShowsNetworkError() throws Exception {
    server.start(port);
    Context app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    for (NetworkInfo info : cm.getAllNetworkInfo()) {
      // Every network the manager reports is marked disconnected, so any connectivity check made
      // through it sees no network.
      shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }
    activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
    // Only 100 ms of main-looper time is run, and the network error must already show by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(View.VISIBLE, panel(R.id.errorMsg).getVisibility());
    assertEquals("网络异常，请检查网络连接", ((TextView) panel(R.id.errorMsg)).getText().toString());
    assertEquals(0, tabs().getTabCount());
  }
}
