/*
 * Opens NewsDetailActivity with an article passed as a serializable extra and reads back the URL
 * its WebView loaded, found by walking the view tree. Reading articles in order checks the daily
 * reward. The third distinct id of the day adds 5 points and shows one toast. Repeated reads and
 * later reads add nothing.
 */
package com.zt.wifiassistant.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.bean.response.News;
import com.zt.wifiassistant.ui.NewsDetailActivity;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The article in the web view; the third distinct article read today gives 5 points once. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

  /**
   * Depth-first search of the view tree that returns the first WebView found, or null when none
   * exists, so the test need not know the view's id.
   */
  private static WebView findWebView(View view) {
    if (view instanceof WebView) return (WebView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = findWebView(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Opens the detail of an article and returns the URL its web view loaded. */
  private static String read(String id) {
    News.Data.New article = new News.Data.New(id, "标题" + id, "来源", "http://news.test/article/" + id,
        Collections.emptyList());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
        .putExtra(NewsDetailActivity.NEWS_KEY, article);
    NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    return shadowOf(findWebView(activity.getWindow().getDecorView())).getLastLoadedUrl();
  }

  @Test
  public void thirdDistinctArticleOfTheDayAddsFivePointsOnce() {
    assertEquals("http://news.test/article/1", read("1"));
    read("2");
    // Reading article 2 again must not count: after three opens only two distinct ids are read,
    // and there are no points and no toast yet.
    read("2");
    assertEquals(0, ValuesKt.getIntegral());
    assertEquals(0, ShadowToast.shownToastCount());
    read("3");
    assertEquals(5, ValuesKt.getIntegral());
    assertEquals("今日阅读三篇文章，积分 +5", ShadowToast.getTextOfLatestToast());
    read("3");
    read("4");
    assertEquals(5, ValuesKt.getIntegral());
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
