/*
 * Exercises NewsFragment pages inside NewsActivity against LocalServer, whose articles have
 * numeric ids served newest first. Each test starts a fresh server and activity and waits for the
 * pager's adapter. page(i) then selects a tab and finds its fragment by the ViewPager's fragment
 * tag. Rows are compared as id strings built by ids and range. The tests cover the first page of
 * 15, the row layouts by picture count, a tap into the detail, pull to refresh after newer
 * articles are published on the server, an offline pull followed by retry, and loading more until
 * an empty page.
 */
package com.zt.wifiassistant.news;

import static com.zt.wifiassistant.news.NewsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.bean.response.News;
import com.zt.wifiassistant.stub.LocalServer;
import com.zt.wifiassistant.ui.NewsActivity;
import com.zt.wifiassistant.ui.NewsAdapter;
import com.zt.wifiassistant.ui.NewsDetailActivity;
import com.zt.wifiassistant.ui.NewsFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category's page in NewsActivity: first load, rows, tap, refresh and load more cursors. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
  private LocalServer server;
  private NewsActivity activity;

  @Before
  public void setUp() throws Exception {
    server = new LocalServer();
    ValuesKt.setBaseUrl(server.start());
    activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
    // Pages exist only once the categories have loaded and the pager has its adapter, so every
    // test waits for that first.
    waitFor(() -> pager().getAdapter() != null);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private ViewPager pager() {
    return activity.findViewById(R.id.vp);
  }

  /** Shows the page of tab i and waits for its first load. */
  private RecyclerView page(int i) throws Exception {
    pager().setCurrentItem(i);
    // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this finds
    // the fragment behind tab i once setCurrentItem has created it.
    NewsFragment f = (NewsFragment) activity.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
    // The first load counts as done once the adapter holds at least one row.
    waitFor(() -> f.getView() != null && rows(f.getView().findViewById(R.id.rv)).size() > 0);
    return f.getView().findViewById(R.id.rv);
  }

  private static List<News.Data.New> rows(RecyclerView rv) {
    // A missing adapter is read as no rows, so waitFor can poll before the first load has set one.
    return rv.getAdapter() == null ? new ArrayList<>() : ((NewsAdapter) rv.getAdapter()).getData();
  }

  private static String ids(RecyclerView rv) {
    StringBuilder b = new StringBuilder();
    for (News.Data.New n : rows(rv)) b.append(b.length() == 0 ? "" : ",").append(n.getNews_id());
    return b.toString();
  }

  /**
   * Descending ids from "from" down to "to", both included and joined by commas; range(10040,
   * 10026) gives the 15 ids 10040,10039,…,10026.
   */
  private static String range(int from, int to) {
    StringBuilder b = new StringBuilder();
    for (int id = from; id >= to; id--) b.append(b.length() == 0 ? "" : ",").append(id);
    return b.toString();
  }

  /** Pulls the list down far enough to refresh and waits for the refresh to end. */
  private static void pull(RecyclerView rv) throws Exception {
    // The RecyclerView's direct parent is expected to be the SwipeRefreshLayout.
    SwipeRefreshLayout layout = (SwipeRefreshLayout) rv.getParent();
    long t = SystemClock.uptimeMillis();
    float x = layout.getWidth() / 2f;
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
    // Moves from y 10 down to 1200 in steps of 30, far past the distance the layout needs before
    // it starts a refresh; all events share one timestamp.
    for (int y = 30; y <= 1200; y += 30) {
      layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1200, 0));
    assertTrue(layout.isRefreshing());
    // The spinner's animation, whose end asks for the refresh, advances as frames draw it.
    View spinner = layout.getChildAt(0) == rv ? layout.getChildAt(1) : layout.getChildAt(0);
    // An off-screen canvas the size of the layout, used only to draw the spinner into.
    Canvas canvas = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
    // drawChild is protected in ViewGroup, so it is called by reflection; each call draws the
    // spinner at the current uptime, which moves its animation forward.
    Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
    drawChild.setAccessible(true);
    waitFor(() -> {
      try {
        drawChild.invoke(layout, canvas, spinner, SystemClock.uptimeMillis());
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
      // The pull is done once the refresh has ended and the layout has left its refreshing state.
      return !layout.isRefreshing();
    });
  }

  @Test
  public void firstPageShowsRowsByPicturesAndATapOpensTheDetail() throws Exception {
    RecyclerView rv = page(0);
    // The first load of the recommend tab gives 15 rows, 10040 down to 10026.
    assertEquals(range(10040, 10026), ids(rv));
    // 10040 has three pictures, 10039 one, 10038 none.
    View three = rv.findViewHolderForAdapterPosition(0).itemView;
    View one = rv.findViewHolderForAdapterPosition(1).itemView;
    View none = rv.findViewHolderForAdapterPosition(2).itemView;
    assertEquals(rows(rv).get(1).getTitle(), ((TextView) one.findViewById(R.id.tvTitle)).getText().toString());
    // ivPic3 exists only in the three-picture layout and ivPic is absent from the no-picture one,
    // so these checks tell the row layouts apart.
    assertNotNull(three.findViewById(R.id.ivPic3));
    assertNull(none.findViewById(R.id.ivPic));
    // Pictures load asynchronously, so the test waits until both the single picture and the third
    // picture have a drawable.
    waitFor(() -> ((ImageView) one.findViewById(R.id.ivPic)).getDrawable() != null
        && ((ImageView) three.findViewById(R.id.ivPic3)).getDrawable() != null);

    one.performClick();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
    // The extra must equal the tapped row's article.
    assertEquals(rows(rv).get(1), started.getSerializableExtra(NewsDetailActivity.NEWS_KEY));
  }

  @Test
  public void refreshPutsNewerArticlesOnTopAndKeepsItsCursorWhenNothingIsNew() throws Exception {
    RecyclerView rv = page(0);
    // Nothing new on the server, so the rows stay unchanged after the pull.
    pull(rv);
    assertEquals(range(10040, 10026), ids(rv));
    // Publishes two newer articles, 10041 and 10042, which the next pull must put on top of the
    // existing rows.
    server.publish("recommend", 2);
    pull(rv);
    assertEquals(range(10042, 10026), ids(rv));

    // Offline, a pull shows the network error and ends; back online, retry, and pulls work again.
    network(NetworkInfo.State.DISCONNECTED);
    pull(rv);
    // The page's layout holds the SwipeRefreshLayout, so going two parents up from the list
    // reaches the view that holds the error panel.
    View page = (View) rv.getParent().getParent();
    TextView error = page.findViewById(R.id.errorMsg);
    DataBindingUtil.findBinding(error).executePendingBindings();
    assertEquals("网络未连接，请检查网络设置", error.getText().toString());
    network(NetworkInfo.State.CONNECTED);
    page.findViewById(R.id.retry).performClick();
    // Retry reloads the first page, which now ends at 10028: the two published articles shift the
    // window of 15 to 10042 down to 10028.
    waitFor(() -> ids(rv).equals(range(10042, 10028)));
    server.publish("recommend", 1);
    pull(rv);
    // The pull adds only 10043, so the refresh asks for articles newer than the newest id the list
    // already holds.
    assertEquals(range(10043, 10028), ids(rv));
  }

  private static void network(NetworkInfo.State state) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Sets every network the manager reports to the given state; only the connection status
    // changes.
    for (NetworkInfo info : cm.getAllNetworkInfo()) {
      shadowOf(info).setConnectionStatus(state);
    }
  }

  @Test
  public void loadMoreAppendsOlderArticlesUntilAnEmptyPageEndsTheList() throws Exception {
    // Finance has 20 articles, 30001..30020: a page of 15, then 5, then none.
    RecyclerView rv = page(2);
    // The finance tab is at pager position 2, and its first page holds 30020 down to 30006.
    assertEquals(range(30020, 30006), ids(rv));
    waitFor(() -> {
      // Each poll scrolls to the last adapter item, the footer after the rows, which triggers the
      // next load until the footer shows the end-of-list text.
      rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
      // The footer sits at position rows().size(), one past the last article.
      View footer = rv.getLayoutManager().findViewByPosition(rows(rv).size());
      return footer instanceof TextView && ((TextView) footer).getText().toString().equals("没有更多了");
    });
    // All 20 finance articles are present after pages of 15 and 5 and a final empty page.
    assertEquals(range(30020, 30001), ids(rv));
  }
}
