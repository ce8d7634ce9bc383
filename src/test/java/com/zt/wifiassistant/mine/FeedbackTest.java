/*
 * Drives the feedback flow with Robolectric. A click on the settings feedback row must start
 * FeedbackActivity, and the test then builds that activity from the captured intent, so it runs as
 * it would after a real launch. Whitespace-only content must raise the refusal toast and leave the
 * screen open. Real text must raise the success toast and finish the activity.
 */
package com.zt.wifiassistant.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.FeedbackActivity;
import com.zt.wifiassistant.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback reached from settings; blank text is refused, other text is sent and closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

  @Test
  public void blankIsRefusedAndTextIsSubmitted() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.llFeedback).performClick();
    // Robolectric records started activities without launching them, and getNextStartedActivity
    // pops the recorded intent, so the test builds FeedbackActivity itself from that intent.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

    FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
    EditText content = feedback.findViewById(R.id.etContent);
    // Only spaces and a newline: the refusal shows that the content is treated as blank after
    // whitespace is ignored, not only when it is an empty string.
    content.setText("  \n ");
    feedback.findViewById(R.id.btnSubmit).performClick();
    assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());
    assertFalse(feedback.isFinishing());

    content.setText("测速很快");
    feedback.findViewById(R.id.btnSubmit).performClick();
    assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(feedback.isFinishing());
  }
}
