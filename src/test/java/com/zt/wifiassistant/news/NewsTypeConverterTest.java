/*
 * Round-trips a list of categories and a list of articles through NewsTypeConverter's string form
 * and expects equal lists back, which relies on the bean classes comparing by value. An article
 * with three picture URLs and one with none cover both picture cases. Every conversion must map
 * null to null in both directions. This is a plain JUnit test with no Robolectric runner.
 */
package com.zt.wifiassistant.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zt.wifiassistant.bean.response.Category;
import com.zt.wifiassistant.bean.response.News;
import com.zt.wifiassistant.db.NewsTypeConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** NewsTypeConverter: lists of categories and articles to JSON and back; null stays null. */
public class NewsTypeConverterTest {

  @Test
  public void listsSurviveTheRoundTripAndNullPassesThrough() {
    List<Category.Data.CategoryX> categories = Arrays.asList(
        new Category.Data.CategoryX("科技", "tech"), new Category.Data.CategoryX("体育", "sports"));
    List<News.Data.New> news = Arrays.asList(
        new News.Data.New("10040", "标题", "来源", "http://news.test/article/10040",
            Arrays.asList("http://news.test/img/10040-0.png", "http://news.test/img/10040-1.png",
                "http://news.test/img/10040-2.png")),
        new News.Data.New("10038", "标题二", "来源二", "http://news.test/article/10038",
            Collections.emptyList()));

    assertEquals(categories,
        NewsTypeConverter.stringToCategoryList(NewsTypeConverter.categoryListToString(categories)));
    assertEquals(news, NewsTypeConverter.stringToNewsList(NewsTypeConverter.newsListToString(news)));
    assertNull(NewsTypeConverter.categoryListToString(null));
    assertNull(NewsTypeConverter.stringToCategoryList(null));
    assertNull(NewsTypeConverter.newsListToString(null));
    assertNull(NewsTypeConverter.stringToNewsList(null));
  }
}
