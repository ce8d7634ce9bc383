/*
 * Seeds ArticleUtil's stored read history with one past day only. Today's count must start at
 * zero, and that day's three-article flag must not carry over. Reading the same article twice must
 * count once, and the first read today must leave only today's key in the map.
 */
package com.zt.wifiassistant.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.util.ArticleUtil;
import com.zt.wifiassistant.util.SignUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ArticleUtil: only today's reads count, each article once, and earlier days are dropped. */
@RunWith(RobolectricTestRunner.class)
public class ArticleUtilTest {

  @Test
  public void anEarlierDayCountsNothingTodayAndIsDroppedOnTheNextRead() {
    HashMap<String, HashSet<String>> read = new HashMap<>();
    read.put("2000-01-01", new HashSet<>(Arrays.asList("1", "2", "3")));
    ValuesKt.setReadArticle(read);
    HashMap<String, Boolean> done = new HashMap<>();
    done.put("2000-01-01", true);
    ValuesKt.setReadThreeArticle(done);

    assertEquals(0, ArticleUtil.Companion.getReadArticleToday());
    assertFalse(ArticleUtil.Companion.isTodayReadThreeArticleFinished());
    // The repeated id must not count twice; each day's reads are held as a set of ids.
    ArticleUtil.Companion.setReadArticleToday("1");
    ArticleUtil.Companion.setReadArticleToday("1");
    assertEquals(1, ArticleUtil.Companion.getReadArticleToday());
    assertEquals(Collections.singleton(SignUtil.Companion.getCurrentDate()), ValuesKt.getReadArticle().keySet());
  }
}
