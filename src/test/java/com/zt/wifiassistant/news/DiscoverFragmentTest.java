package com.zt.wifiassistant.news;

import static com.zt.wifiassistant.news.NewsTesting.freePort;
import static com.zt.wifiassistant.news.NewsTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.ui.DiscoverFragment;
import com.zt.wifiassistant.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J20: DiscoverFragment, injected under MainActivity (the only activity whose injector knows it),
 * shows the server's error and retries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class DiscoverFragmentTest {
  private LocalServer server;
  private int port;

  @Before
  public void setUp() throws Exception {
    NewsTesting.retrofitOnMainThread();
    server = new LocalServer();
    port = freePort();
    String base = "http://127.0.0.1:" + port + "/";
    ValuesKt.setBaseUrl(base);
    ValuesKt.setDownloadUrl(base + "download?size=1024");
    ValuesKt.setUploadUrl(base + "upload");
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void serverDownShowsErrorAndRetryLoadsTheCategories() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    DiscoverFragment discover = (DiscoverFragment) DiscoverFragment.Companion.newInstance();
    main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, discover).commitNow();
    View view = discover.getView();
    TextView error = view.findViewById(R.id.errorMsg);
    waitFor(() -> error.getText().toString().equals("加载失败，请稍候再试"));
    assertEquals(View.VISIBLE, error.getVisibility());

    server.start(port);
    view.findViewById(R.id.retry).performClick();
    TabLayout tabs = view.findViewById(R.id.tabLayout);
    waitFor(() -> tabs.getTabCount() == 5);
    assertEquals("推荐", tabs.getTabAt(0).getText().toString());
  }
}
