/*
 * Drives the app's first screens under Robolectric. The splash screen asks for permissions, waits
 * out its delay, starts the landing page and finishes. The landing page then gets a session and
 * loads its index page. A second test raises the app version in the backend config and checks that
 * the landing page shows the reinstall dialog instead of taking a session.
 */
package com.ap.sand.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashScreenPageTest extends AppTestCase {

    @Test
    public void splashOpensTheLandingPageWhichGetsASession() {
        SplashScreenPage splash = Robolectric.buildActivity(SplashScreenPage.class).setup().get();
        // it asks for the permissions it needs first
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(splash).getAction());
        // Nothing else is started until the splash delay passes, so the queue of started intents
        // is empty here.
        assertNull(nextStarted(splash));
        // Advancing the main looper by 3000 ms lets the splash screen's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = nextStarted(splash);
        assertEquals(SandDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SandDashboardActivity landing = Robolectric.buildActivity(SandDashboardActivity.class, next).setup().get();
        waitFor(() -> !Preferences.getIns().getAccessToken().isEmpty());
        // The session also stores a 16-character value next to the token.
        assertEquals(16, Preferences.getIns().getHskValue().length());
        // on that session the page goes on to load its index page
        SandDashboardActivityTest.loaded(landing);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Either no dialog was shown, or the progress dialog has been dismissed once loading
        // ended.
        assertTrue(progress == null || !progress.isShowing());
    }

    @Test
    public void anOutdatedAppGetsTheUpdateDialog() throws Exception {
        // Raising the config's app_version from 1.9 to 2.0 makes the installed app count as
        // outdated.
        restartBackend("config.json", config -> config.replace("\"app_version\": \"1.9\"", "\"app_version\": \"2.0\""));

        Robolectric.buildActivity(SandDashboardActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_Alert) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.findViewById(R.id.tv_Alert)).contains("Please Reinstall Your App"));
        // No session is taken while the app is outdated, so the token stays empty.
        assertEquals("", Preferences.getIns().getAccessToken());
        assertNotNull(dialog.findViewById(R.id.btnOk));
    }
}
