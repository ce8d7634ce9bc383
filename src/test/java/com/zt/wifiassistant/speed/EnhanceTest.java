/*
 * Drives the enhance screen end to end. It sets the score before enhancing, starts
 * EnhanceActivity, and polls the step list until the finished fragment replaces the steps. It then
 * checks the gain text and its green span. A second start right after, at score 100, must skip the
 * steps and show the result at once.
 */
package com.zt.wifiassistant.speed;

import static com.zt.wifiassistant.speed.SpeedDevice.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ValuesKt;
import com.zt.wifiassistant.bean.EnhanceBean;
import com.zt.wifiassistant.ui.EnhanceActivity;
import com.zt.wifiassistant.ui.EnhanceAdapter;
import com.zt.wifiassistant.ui.EnhanceFragment;
import com.zt.wifiassistant.ui.EnhancedFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Enhance. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {

  @Test
  public void stepsTickOneByOne_thenGain_againWithinThreeMinutesAtOnce_backCloses() {
    // The before score shows as the signal; the gain asserted later is 100 minus it, 72 + 28.
    ValuesKt.setBeforeEnhanceScore(72);
    EnhanceActivity screen = Robolectric.buildActivity(EnhanceActivity.class).setup().get();
    EnhanceFragment steps = find(screen, EnhanceFragment.class);
    assertEquals("72分", ((TextView) steps.getView().findViewById(R.id.tvSignal)).getText().toString());
    RecyclerView rv = steps.getView().findViewById(R.id.rv);
    EnhanceAdapter adapter = (EnhanceAdapter) rv.getAdapter();
    List<Integer> ticked = new ArrayList<>();
    // Each poll counts the step rows marked enhanced and appends the count only when it differs
    // from the last one kept, so the list is the sequence of distinct counts; a step skipped
    // between polls would show as a jump.
    await("result", 15_000, () -> {
      int n = 0;
      for (EnhanceBean row : adapter.getData()) {
        n += row.getItemType() == 2 && Boolean.TRUE.equals(row.getEnhanced()) ? 1 : 0;
      }
      if (ticked.isEmpty() || ticked.get(ticked.size() - 1) != n) {
        ticked.add(n);
      }
      return find(screen, EnhancedFragment.class) != null;
    });
    // The six steps (rows of type 2) tick one at a time.
    assertEquals("[0, 1, 2, 3, 4, 5, 6]", ticked.toString());
    // Eight rows in all: the six steps plus two rows of other types.
    assertEquals(8, adapter.getItemCount());
    assertGain(screen, "28");
    assertTrue(ValuesKt.isEnhanced());

    screen.onBackPressed();
    assertTrue(screen.isFinishing());

    // With a before score of 100 the expected gain is 5, and no step fragment is shown.
    ValuesKt.setBeforeEnhanceScore(100);
    EnhanceActivity again = Robolectric.buildActivity(EnhanceActivity.class).setup().get();
    assertNull(find(again, EnhanceFragment.class));
    assertGain(again, "5");
  }

  /** "+N分" with N in green. */
  private static void assertGain(EnhanceActivity screen, String gain) {
    TextView text = find(screen, EnhancedFragment.class).getView().findViewById(R.id.textFinish);
    assertEquals("增强完成了！信号强度+" + gain + "分", text.getText().toString());
    Spanned spanned = (Spanned) text.getText();
    ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
    assertEquals(1, spans.length);
    assertEquals(Color.rgb(0, 204, 25), spans[0].getForegroundColor());
    assertEquals(gain, spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
  }

  /**
   * Returns the first attached fragment of the type, or null when none is attached.
   */
  private static <T extends Fragment> T find(EnhanceActivity screen, Class<T> type) {
    for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    return null;
  }
}
