/*
 * Exercises the newer landing page against the test backend. openLoaded hands the open helper a
 * list tied to the scrolling content view, then waits until both the registration text and the
 * updates text are in it. The tests check the loaded figures and the login card, the call card's
 * dial intent, and the language switch that restarts the page. They also cover a version check
 * after the start key is removed from the backend's config, and that destroying the page cancels
 * its slider timer.
 */
package com.ap.sand.activities.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.SandDashboardActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class SandDashboardActivityNewTest extends AppTestCase {

    private static final String REGISTRATION = "Register with your mobile number, add a delivery location and book sand from the nearest stockyard.";
    /**
     * Two update lines, each prefixed with ">>" and followed by a line of 62 dashes; the list must
     * hold this whole string as one entry.
     */
    private static final String UPDATES = ">>New stockyards opened in Krishna district\n" + "-".repeat(62) + "\n"
            + ">>Door delivery is now available in Guntur district\n" + "-".repeat(62) + "\n";

    /** Opens the page and waits until it has loaded its index page and latest updates. */
    private static SandDashboardActivityNew openLoaded() {
        List<String> scrolling = new ArrayList<>();
        // The map ties tvContent's id to the list, which the wait below polls for both expected
        // texts.
        SandDashboardActivityNew landing = SandDashboardActivityTest.open(SandDashboardActivityNew.class, Map.of(R.id.tvContent, scrolling));
        waitFor(() -> scrolling.contains(REGISTRATION) && scrolling.contains(UPDATES));
        return landing;
    }

    @Test
    public void theNewLandingPageShowsTheIndexQuantitiesAndUpdates() {
        SandDashboardActivityNew landing = openLoaded();
        assertEquals("IVRS Support:14500", landing.tvIVRS.getText().toString());
        assertEquals("support@sand.example", landing.tvWriteUs.getText().toString());
        assertEquals("815.0", landing.tvQuantity.getText().toString());
        assertEquals("3", landing.tvStockyardCount.getText().toString());
        // the in-app update stand-in finds no update, so nothing else is opened
        for (Intent next; (next = nextStarted(landing)) != null; )
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());

        landing.cvLogin.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(landing).getComponent().getClassName());
    }

    @Test
    public void itsCardsCallAndSwitchTheLanguage() {
        SandDashboardActivityNew landing = openLoaded();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the call permission granted and the SIM ready, the call card's click is expected to
        // start an ACTION_CALL intent.
        shadowOf(landing.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        while (nextStarted(landing) != null) ;
        landing.cv_callUs.performClick();
        Intent call = nextStarted(landing);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18004250001", call.getDataString());

        landing.cv_change_language.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioTelugu).performClick();
        dialog.findViewById(R.id.btnChangeLanguage).performClick();
        // Confirming Telugu restarts this same page, and a freshly loaded one shows the Telugu
        // consumer-login label.
        Intent restart = nextStarted(landing);
        assertEquals(SandDashboardActivityNew.class.getName(), restart.getComponent().getClassName());
        SandDashboardActivityNew telugu = openLoaded();
        assertEquals("వినియోగదారు లాగిన్", telugu.btnConsumerLogin.getText().toString());
    }

    @Test
    public void aVersionCheckRefusedUnderTheStartKeyIsNotSentAgainAndAgain() throws Exception {
        // Removes the quoted key at the end of a config array; per the test's name, the refused
        // check must not be resent, so waiting for replies has to end.
        restartBackend("config.json", s -> s.replace(", \"1234567891234567\"]", "]"));
        SandDashboardActivityTest.open(SandDashboardActivityNew.class);
        waitForReplies();
    }

    @Test
    public void leavingThePageStopsItsSliderTimer() {
        ActivityController<SandDashboardActivityNew> page = Robolectric.buildActivity(SandDashboardActivityNew.class).setup();
        // The timer appears only after setup has run for a while, so the test waits for it before
        // tearing the page down.
        waitFor(() -> page.get().timer != null);
        waitForReplies();
        page.pause().stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // the throw shows that leaving the page cancelled it.
        assertThrows(IllegalStateException.class, () -> page.get().timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }
}
