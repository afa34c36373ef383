/*
 * Tests the landing page that the splash opens: its index content, latest updates, contact
 * actions, language switch and timer cleanup, all against a running backend. The public static
 * open helpers grant the phone-state and location permissions and build and set up the activity
 * with Robolectric. They can also record every text that chosen views receive, so scrolling and
 * marquee text that changes over time can still be checked afterwards. loaded is the common wait
 * for the page's two loads to finish.
 */
package com.ap.sand.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class SandDashboardActivityTest extends AppTestCase {

    /** The landing page as the splash opens it, with the permissions the splash has asked for. */
    public static <T extends Activity> T open(Class<T> type) {
        // An empty map records nothing, so no watchers are added.
        return open(type, new HashMap<>());
    }

    /** Also records every text each of the given views is given, from the page's creation on. */
    public static <T extends Activity> T open(Class<T> type, Map<Integer, List<String>> shown) {
        // Permissions are granted before the activity is built, so the page has them from its
        // first lifecycle step.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The callbacks are registered on the application before buildActivity, so they see this
        // page's creation. They stay registered and also fire for activities created later in the
        // same test.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Post-created runs after onCreate has set the content view, so findViewById finds the
            // views and the watcher catches every later text change.
            public void onActivityPostCreated(Activity activity, Bundle state) {
                for (Map.Entry<Integer, List<String>> e : shown.entrySet())
                    ((TextView) activity.findViewById(e.getKey())).addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            // Every value is appended in order, duplicates included, so tests
                            // check with contains rather than reading the final text.
                            e.getValue().add(s.toString());
                        }
                    });
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        // setup runs create, start and resume, so the page returned is already resumed.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits until the page has loaded its index page and its latest updates (no request left running). */
    public static void loaded(SandDashboardActivity landing) {
        // Both conditions are needed: the call-us number is filled from the index page and the
        // list from the latest updates, and each may arrive first.
        waitFor(() -> landing.tvCallUs.length() > 0 && SandDashboardActivity.getLatestUpdatesList(landing) != null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theIndexPageFillsTheContactCardsAndTheScrollingText() {
        List<String> scrolling = new ArrayList<>(), marquee = new ArrayList<>();
        // Map.of only fixes which views are watched; the lists themselves stay mutable for the
        // watchers to append to.
        SandDashboardActivity landing = open(SandDashboardActivity.class, Map.of(R.id.tvContent, scrolling, R.id.MarqueeText, marquee));
        loaded(landing);
        assertEquals("18004250001", landing.tvCallUs.getText().toString());
        assertEquals("support@sand.example", landing.tvWriteUs.getText().toString());
        assertEquals("IVRS Support:14500", landing.tvIVRS.getText().toString());
        assertEquals("Version@1.9 | Sand booking service", text(landing, R.id.tvVersion));
        // contains is used rather than equals because the marquee view may receive several texts.
        assertTrue(marquee.contains("Book sand online and get it delivered to your saved location"));
        assertTrue(scrolling.contains("Register with your mobile number, add a delivery location and book sand from the nearest stockyard."));
        // the terms the booking screens show before payment come from here
        assertEquals("The quantity booked is delivered only to the saved delivery location.", Preferences.getIns().getContentOne());
    }

    @Test
    public void theDispatchedQuantityLeadsToTheBookingAlertAndTheLatestUpdates() {
        List<String> scrolling = new ArrayList<>();
        SandDashboardActivity landing = open(SandDashboardActivity.class, Map.of(R.id.tvContent, scrolling));
        // Each update is written as >> plus its title, then a newline, a line of 62 dashes and
        // another newline, and both updates arrive as one text.
        String updates = ">>New stockyards opened in Krishna district\n" + "-".repeat(62) + "\n"
                + ">>Door delivery is now available in Guntur district\n" + "-".repeat(62) + "\n";
        waitFor(() -> scrolling.contains(updates));
        // The dispatched quantity is shown as a decimal, 815.0.
        assertEquals("815.0", landing.tvQuantity.getText().toString());
        assertEquals("3", landing.tvStockyardCount.getText().toString());
        assertEquals("Sand booking is open from 00:00 to 24:00.*Please book your sand order during the booking hours.", Preferences.getIns().getAlert());
        // Waits for the rest of the load before the test ends, so no request is left running.
        loaded(landing);
    }

    @Test
    public void aBulkConsumersTokenLeftFromBeforeStillLoadsTheLatestUpdates() throws Exception {
        // logged in last time and closed the app without logging out
        login(BULK, BC_USER, BC_PASSWORD);
        // The page opens after a bulk login, so it loads with that user's token. No toast means no
        // error was shown.
        SandDashboardActivity landing = open(SandDashboardActivity.class);
        loaded(landing);
        assertEquals(2, SandDashboardActivity.getLatestUpdatesList(landing).size());
        assertNull(lastToast());
    }

    @Test
    public void theContactCardsCallAndWrite() {
        SandDashboardActivity landing = open(SandDashboardActivity.class);
        loaded(landing);
        while (nextStarted(landing) != null) ;

        // without the call permission a tap only asks for it
        landing.cv_callUs.performClick();
        // The loop above drains intents started while loading, so this one is the tap's own.
        // Without CALL_PHONE, the tap starts the permission request instead of a call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(landing).getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A call is placed only once both the permission and a ready SIM state are present.
        shadowOf(landing.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        landing.cv_callUs.performClick();
        Intent call = nextStarted(landing);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18004250001", call.getDataString());
        landing.cv_IVRS.performClick();
        assertEquals("tel:14500", nextStarted(landing).getDataString());
        landing.cv_writeUs.performClick();
        Intent mail = nextStarted(landing);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@sand.example", mail.getDataString());
    }

    @Test
    public void theLanguageSwitchRestartsTheLandingPageInTelugu() {
        SandDashboardActivity landing = open(SandDashboardActivity.class);
        loaded(landing);
        landing.cv_change_language.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioTelugu).performClick();
        dialog.findViewById(R.id.btnChangeLanguage).performClick();
        Intent restart = nextStarted(landing);
        // Skips intents without a component until the explicit restart of the landing page.
        while (restart != null && restart.getComponent() == null)
            restart = nextStarted(landing);
        assertEquals(SandDashboardActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        // A new page built from the restart intent shows that the chosen language took effect,
        // since its button and decor texts are in Telugu.
        SandDashboardActivity telugu = Robolectric.buildActivity(SandDashboardActivity.class, restart).setup().get();
        assertEquals("వినియోగదారు లాగిన్", telugu.btnConsumerLogin.getText().toString());
        assertTrue(texts(telugu.getWindow().getDecorView()).contains("భాష మార్చండి"));
        loaded(telugu);
    }

    @Test
    public void aVersionCheckRefusedUnderTheStartKeyIsNotSentAgainAndAgain() throws Exception {
        // Removing the default HSK entry from the backend config makes the version check fail
        // under the start key. The test passes only if waitForReplies returns, so the page must
        // not keep repeating the refused request.
        restartBackend("config.json", s -> s.replace("\"YOUR_DEFAULT_HSK\", ", ""));
        open(SandDashboardActivity.class);
        waitForReplies();
    }

    @Test
    public void leavingThePageStopsItsSliderTimer() {
        ActivityController<SandDashboardActivity> page = Robolectric.buildActivity(SandDashboardActivity.class).setup();
        // The slider timer is not set right after setup, so the test waits for it before tearing
        // the page down.
        waitFor(() -> page.get().slideTimer != null);
        waitForReplies();
        page.pause().stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this proves that destroying the page cancelled it.
        assertThrows(IllegalStateException.class, () -> page.get().slideTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }
}
