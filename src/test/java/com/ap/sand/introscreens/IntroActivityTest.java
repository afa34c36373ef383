/*
 * Robolectric tests of IntroActivity's six-page pager. Next moves one page at a time, and only the
 * last page shows Get started. Skip jumps straight to the last page, and Get started opens
 * SandDashboardActivity and finishes. Leaving through Get started is remembered by later
 * instances, which forward to the dashboard at once; skipping alone is not remembered. The
 * language dialog restarts the intro in a new task, and the restarted intro shows Telugu text.
 */
package com.ap.sand.introscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.common.SandDashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class IntroActivityTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume, so it is shown and clickable.
     */
    static IntroActivity open(Intent intent) {
        return Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
    }

    @Test
    public void theIntroPagesLeadToTheLandingPageOnce() {
        IntroActivity intro = open(null);
        View next = intro.findViewById(R.id.btn_next), getStarted = intro.findViewById(R.id.btn_get_started);
        assertTrue(texts(intro.getWindow().getDecorView()).contains("Book sand online and get it delivered."));
        // Five Next clicks take the pager from page 0 to page 5, and Get started stays invisible
        // before each click.
        for (int page = 1; page < 6; page++) {
            assertEquals(View.INVISIBLE, getStarted.getVisibility());
            next.performClick();
            assertEquals(page, IntroActivity.getScreenPager(intro).getCurrentItem());
        }
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, intro.skipText.getVisibility());
        assertTrue(texts(intro.getWindow().getDecorView()).contains("Sand delivery"));

        getStarted.performClick();
        assertEquals(SandDashboardActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // the intro was seen: the next start goes straight to the landing page
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).create().get();
        assertEquals(SandDashboardActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void skipGoesToTheLastPageWithoutRecordingTheIntro() {
        IntroActivity intro = open(null);
        intro.skipText.performClick();
        assertEquals(5, IntroActivity.getScreenPager(intro).getCurrentItem());
        assertEquals(View.VISIBLE, intro.getStartedButton.getVisibility());

        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).create().get();
        // No activity is started, so a later start shows the intro again.
        assertNull(nextStarted(again));
    }

    @Test
    public void theLanguageSwitchRestartsTheIntroInTelugu() {
        IntroActivity intro = open(null);
        intro.languageText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioTelugu).performClick();
        dialog.findViewById(R.id.btnChangeLanguage).performClick();
        Intent restart = nextStarted(intro);
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly these two flags: the restart clears the old task and starts a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        IntroActivity telugu = open(restart);
        assertTrue(texts(telugu.getWindow().getDecorView()).contains("ఆన్‌లైన్‌లో ఇసుకను బుక్ చేసి డెలివరీ పొందండి."));
        // The Next button's label is in Telugu too.
        assertEquals("తదుపరి", ((TextView) telugu.findViewById(R.id.btn_next)).getText().toString());
    }
}
