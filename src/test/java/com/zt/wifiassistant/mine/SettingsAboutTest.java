/*
 * Walks from SettingsActivity to AboutUsActivity by capturing the started intent and building the
 * next activity from it, because Robolectric records launches without performing them. It checks
 * the version text that About shows. It then checks that each screen's back icon finishes its own
 * activity, About first and Settings after.
 */
package com.zt.wifiassistant.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zt.wifiassistant.R;
import com.zt.wifiassistant.ui.AboutUsActivity;
import com.zt.wifiassistant.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings opens About, which shows the version and closes with its back button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

  @Test
  public void settingsOpensAboutWithVersionAndBackCloses() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.llAboutUs).performClick();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());

    AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
    assertEquals("版本：V10.6.6", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    assertFalse(about.isFinishing());
    about.findViewById(R.id.ivBack).performClick();
    assertTrue(about.isFinishing());

    // Settings stays alive while About is open, and its own back icon is checked only after About
    // has finished.
    settings.findViewById(R.id.ivBack).performClick();
    assertTrue(settings.isFinishing());
  }
}
