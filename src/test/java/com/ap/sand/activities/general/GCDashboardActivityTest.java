/*
 * Tests the general consumer dashboard through its navigation drawer. It covers the terms dialog
 * and its language switch, and each drawer item opening its screen or fragment. It also covers
 * changing the password after an OTP, logging out and back in, session expiry, and switching the
 * app to Telugu. The static pick helper opens the drawer, fires the menu item and steps the
 * closing slide until the dashboard acts on the choice. Each test logs in first, and the After
 * method resets the default locale to English so a language switch does not carry into the next
 * test.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.ap.sand.delivery_location.DeliveryLocationsActivity;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.fragments.generalconsumer.GcHomeFragmentDashboard;
import com.ap.sand.fragments.generalconsumer.MyBookingsFragment;
import com.ap.sand.stockyard_locator.StockyardLocationActivity;
import com.ap.sand.utils.Preferences;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class GCDashboardActivityTest extends GcTestCase {

    /** Opens the drawer and picks the item, as the user does; the dashboard acts once the drawer has closed. */
    public static void pick(GCDashboardActivity dashboard, int item) {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // The drawer opens without animation (false), so it is fully open before the item is
        // picked.
        drawer.openDrawer(GravityCompat.START, false);
        idleFor(100);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // the closing slide moves on each frame drawn (computeScroll)
        for (int i = 0; i < 10 && drawer.isDrawerVisible(GravityCompat.START); i++) {
            // The loop runs at most 10 passes of 100 ms each, about a second of looper time, and
            // leaves early once the drawer is hidden.
            idleFor(100);
            drawer.computeScroll();
        }
        // A last idle lets the action the dashboard runs after the drawer closes take effect.
        idleFor(100);
    }

    /**
     * Clicks the positive button of the newest dialog, which must be an AppCompat AlertDialog or
     * the cast fails.
     */
    static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @After
    public void englishAgain() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void theDashboardShowsTheTermsAndItsDrawerOpensEachScreen() throws Exception {
        login();
        GCDashboardActivity dashboard = Robolectric.buildActivity(GCDashboardActivity.class).setup().get();
        // The terms dialog is recognised by its tvContent view, so the wait ignores any earlier
        // dialog that lacks it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(texts(terms.findViewById(R.id.tvContent)).startsWith("Sand is booked for your own construction"));
        // Picking rbNo swaps the terms text to Telugu, and closing the dialog leaves the home
        // fragment in the content area.
        terms.findViewById(R.id.rbNo).performClick();
        assertTrue(texts(terms.findViewById(R.id.tvContent)).startsWith("ఇసుక"));
        terms.findViewById(R.id.ivClose).performClick();
        assertTrue(dashboard.getCurrentFrag(R.id.content_area) instanceof GcHomeFragmentDashboard);

        // Each row pairs a drawer item with the activity it must start or the fragment it must
        // place in the content area; the last row returns home.
        Object[][] screens = {
                {R.id.nav_sand_order, GcDoorDeliveryNewOrder.class},
                {R.id.nav_new_order, AddLocationActivity.class},
                {R.id.nav_stockyard_locator, StockyardLocationActivity.class},
                {R.id.nav_delivery_locations, DeliveryLocationsActivity.class},
                {R.id.nav_my_bookings, MyBookingsFragment.class},
                {R.id.nav_register_grievance, GCSpandanaGrievanceFragment.class},
                {R.id.nav_check_payment_status, GCPaymentStatusFragment.class},
                {R.id.nav_home, GcHomeFragmentDashboard.class}};
        for (Object[] screen : screens) {
            pick(dashboard, (int) screen[0]);
            Class<?> expected = (Class<?>) screen[1];
            // Activities are told apart from fragments by type: an activity shows up as the next
            // started intent, a fragment as the current fragment of content_area.
            if (android.app.Activity.class.isAssignableFrom(expected))
                assertEquals(expected.getName(), nextStarted(dashboard).getComponent().getClassName());
            else
                assertEquals(expected, dashboard.getCurrentFrag(R.id.content_area).getClass());
        }

        // The user manual is not a screen but a VIEW intent whose data ends in the general
        // consumers' PDF name.
        pick(dashboard, R.id.nav_user_manual);
        Intent manual = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        assertTrue(manual.getDataString().endsWith("/APSandApplicationManual-General.pdf"));
    }

    @Test
    public void changePasswordAfterAnOtpThenLogOutAndInWithTheNewOne() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        pick(dashboard, R.id.nav_change_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog fills in the logged-in user's mobile; the text is trimmed before the
        // comparison.
        assertEquals(GC_USER, texts(dialog.findViewById(R.id.etMobile)).trim());
        dialog.findViewById(R.id.btnSendOtp).performClick();
        // The OTP row becomes visible only after the send request replies, so the test waits for
        // it before typing the code.
        waitFor(() -> dialog.findViewById(R.id.ChangeLlOtp).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.etOtp)).setText(otpSentTo(GC_USER));
        dialog.findViewById(R.id.btnVerifyOtp).performClick();
        // The password fields appear only once the OTP is verified.
        waitFor(() -> dialog.findViewById(R.id.changepassword).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.etOld)).setText(GC_PASSWORD);
        ((EditText) dialog.findViewById(R.id.etNew)).setText("Sand@5678");
        ((EditText) dialog.findViewById(R.id.etCnfm)).setText("Sand@5678");
        dialog.findViewById(R.id.btnChangePassword).performClick();
        // Success closes the dialog, and the toast is checked after it has gone.
        waitFor(() -> !dialog.isShowing());
        assertEquals("Password changed successfully", lastToast());

        pick(dashboard, R.id.nav_logout);
        // The logout asks for confirmation, and only the positive button goes on to clear the
        // token.
        clickPositive();
        waitFor(() -> Preferences.getIns().getAccessToken().isEmpty());
        assertEquals("You have successfully logged out", lastToast());
        Intent next = nextStarted(dashboard);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started with CLEAR_TASK, so the dashboard does not stay behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Logging in with the new password shows that the change reached the backend.
        login(GENERAL, GC_USER, "Sand@5678");
        assertEquals(GC_USER, Preferences.getIns().getUserID());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheOtpStandsForTheRetry() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        pick(dashboard, R.id.nav_change_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSendOtp).performClick();
        waitFor(() -> dialog.findViewById(R.id.ChangeLlOtp).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.etOtp)).setText(otpSentTo(GC_USER));
        dialog.findViewById(R.id.btnVerifyOtp).performClick();
        waitFor(() -> dialog.findViewById(R.id.changepassword).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.etOld)).setText("Sand@0000");
        ((EditText) dialog.findViewById(R.id.etNew)).setText("Sand@5678");
        ((EditText) dialog.findViewById(R.id.etCnfm)).setText("Sand@5678");
        dialog.findViewById(R.id.btnChangePassword).performClick();
        // A wrong old password is reported by a toast and leaves the dialog open.
        waitFor(() -> "Old password is incorrect".equals(lastToast()));
        assertTrue(dialog.isShowing());

        // the verified OTP still stands for the retry
        ((EditText) dialog.findViewById(R.id.etOld)).setText(GC_PASSWORD);
        // Only the old password is corrected; the OTP step is not repeated.
        dialog.findViewById(R.id.btnChangePassword).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("Password changed successfully", lastToast());
    }

    @Test
    public void anExpiredSessionIsToldByTheTimerAndEndedByThe401() throws Exception {
        // Cutting logtime from 900000 to 1500 lets the test outlast it with a 1600 ms sleep.
        restartBackend("config.json", c -> c.replace("\"logtime\": \"900000\"", "\"logtime\": \"1500\""));
        login();
        GCDashboardActivity dashboard = dashboard();
        // Sleeping 1600 ms of real time passes the 1500 limit, and idling 1500 ms of looper time
        // lets the timer's callback run.
        Thread.sleep(1600);
        idleFor(1500);
        waitFor(() -> "Session expired, please login again".equals(lastToast()));
        // The timer only warns: the user id stays stored until a request is refused.
        assertEquals(GC_USER, Preferences.getIns().getUserID());

        // Opening My bookings sends a request, and its 401 reply clears the user and sends the app
        // back to the login screen.
        pick(dashboard, R.id.nav_my_bookings);
        waitFor(() -> Preferences.getIns().getUserID().isEmpty());
        assertEquals("Your session has expired. Please log in again.", lastToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void teluguRestartsTheDashboardInTelugu() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        pick(dashboard, R.id.nav_settings);
        Dialog languages = ShadowDialog.getLatestDialog();
        // Choosing Telugu restarts the dashboard through a new intent for the same activity.
        languages.findViewById(R.id.radioTelugu).performClick();
        languages.findViewById(R.id.btnChangeLanguage).performClick();
        Intent restart = nextStarted(dashboard);
        assertEquals(GCDashboardActivity.class.getName(), restart.getComponent().getClassName());

        GCDashboardActivity telugu = Robolectric.buildActivity(GCDashboardActivity.class, restart).setup().get();
        // The wait skips the language dialog, which can still be reported as the latest, and takes
        // the new dashboard's terms dialog instead.
        waitFor(() -> ShadowDialog.getLatestDialog() != languages && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        String shown = texts(telugu.getWindow().getDecorView());
        // Both the page text and the drawer's home title are checked against Telugu text.
        assertTrue(shown, shown.contains("నిల్వ లభ్యత"));
        assertEquals("హోమ్", ((NavigationView) telugu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home).getTitle().toString());
        assertNotNull(telugu.getCurrentFrag(R.id.content_area));
    }
}
