/*
 * Runs the general consumer dashboard through its home cards with GcTestCase's login() and
 * dashboard() helpers. The first test confirms no update screen starts, reads the last-login line
 * and its dialog, then clicks each card from a table: cards for activities must record a start
 * intent, cards for fragments must put that fragment in the content area, and back is pressed
 * after each fragment so the next card is on the home again. Further tests cover the helpline
 * dialler with and without the call permission, the stock availability dialog inside and outside
 * booking hours, and a token the server rejects, which logs the user out.
 */
package com.ap.sand.fragments.generalconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.activities.general.GCProfileActivity;
import com.ap.sand.activities.general.GcSandOrderBooking;
import com.ap.sand.activities.general.GcTestCase;
import com.ap.sand.delivery_location.DeliveryLocationsActivity;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.stockyard_locator.StockyardLocationActivity;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class GcHomeFragmentDashboardTest extends GcTestCase {

    @Test
    public void theHomeGoesOnWithoutAnUpdateAndItsCardsOpenTheirScreens() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        // 500 ms lets the update check reply and any work it posts run before nextStarted is read.
        idleFor(500);
        // the in-app update check answered "no update": nothing was started, the home stays
        assertNull(nextStarted(dashboard));
        assertFalse(dashboard.isFinishing());
        // the last login shows its time, and its details on a tap
        GcHomeFragmentDashboard home = (GcHomeFragmentDashboard) dashboard.getCurrentFrag(R.id.content_area);
        waitFor(() -> home.tvLoginDetails.length() > 0);
        // Only the arrow ending is pinned, since the time shown depends on when the test runs.
        assertTrue(home.tvLoginDetails.getText().toString(), home.tvLoginDetails.getText().toString().endsWith("->"));
        home.tvLoginDetails.performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals("Login Successful", ((TextView) last.findViewById(R.id.tvStatus)).getText().toString());
        last.findViewById(R.id.btnOk).performClick();

        // Each entry pairs a card id with what it opens; two cards lead to the same booking
        // activity.
        Object[][] cards = {
                {R.id.cvSandOrder, GcSandOrderBooking.class},
                {R.id.cvPromotersList, GcSandOrderBooking.class},
                {R.id.cvStockyardLocator, StockyardLocationActivity.class},
                {R.id.cvDeliveryLocations, DeliveryLocationsActivity.class},
                {R.id.cvProfile, GCProfileActivity.class},
                {R.id.cvMyBookings, MyBookingsFragment.class},
                {R.id.cvPaymentStatus, GCPaymentStatusFragment.class},
                {R.id.cvGrievances, GCSpandanaGrievanceFragment.class},
                {R.id.cvCustomerFeedback, GCFeedBackFragment.class},
                {R.id.cvFaqs, GCFaqsFragment.class}};
        for (Object[] card : cards) {
            dashboard.findViewById((int) card[0]).performClick();
            idleFor(100);
            Class<?> expected = (Class<?>) card[1];
            // Activities are told from fragments by type: a started activity shows only as a
            // recorded intent, while a fragment replaces the content area.
            if (Activity.class.isAssignableFrom(expected)) {
                Intent started = nextStarted(dashboard);
                // A null intent becomes a null class name, so a card that started nothing fails
                // with the expected class in the message instead of a NullPointerException.
                assertEquals(expected.getName(), started == null ? null : started.getComponent().getClassName());
            } else {
                assertEquals(expected, dashboard.getCurrentFrag(R.id.content_area).getClass());
                // Back pops the fragment so the home's cards are shown again; activity cards leave
                // the home in place because the recorded intent is never launched.
                dashboard.onBackPressed();
                idleFor(100);
            }
        }

        dashboard.findViewById(R.id.cvUserManual).performClick();
        Intent manual = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        assertTrue(manual.getDataString().endsWith("ApplicationManual-General.pdf"));
    }

    @Test
    public void theHelplineCardsCallTheDialler() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        // without the phone permission the app asks for it first
        dashboard.findViewById(R.id.callSupport).performClick();
        // Without CALL_PHONE the first click yields a permission request intent rather than a
        // call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(dashboard).getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The second click follows granting CALL_PHONE and setting the SIM state to ready, and
        // then must give an ACTION_CALL intent.
        shadowOf((TelephonyManager) dashboard.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        dashboard.findViewById(R.id.callSupport).performClick();
        Intent call = nextStarted(dashboard);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:14500", call.getDataString());

        dashboard.findViewById(R.id.cvCallSupport).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals("tel:9000000001", nextStarted(dashboard).getDataString());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void stockAvailabilityListsTheDistrictsStockyardsAndTheirStock() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.cvStockAvailability).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvStockyardList) != null);
        Dialog list = ShadowDialog.getLatestDialog();
        idleFor(100);
        String shown = texts(list.findViewById(R.id.rvStockyardList));
        // Krishna's two stockyards, the one with stock first; Guntur's is not listed
        assertTrue(shown, shown.startsWith("Ibrahimpatnam Stockyard\nAvailable\n4.50\n20\n"));
        assertTrue(shown, shown.contains("Chevitikallu Stockyard\nnot available\n6\n20\n"));
        assertFalse(shown, shown.contains("Tallayapalem"));
    }

    @Test
    public void outsideBookingHoursTheStockIsNotShown() throws Exception {
        // The closing time moves from 24:00 to 00:00, and the test then expects the inactive toast
        // instead of the stockyard list.
        restartBackend("gc.json", data -> data.replace("\"booking_closes\": \"24:00\"", "\"booking_closes\": \"00:00\""));
        login();
        GCDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.cvStockAvailability).performClick();
        waitFor(() -> "Stockyards Not in Active".equals(lastToast()));
        // No shown dialog may hold the stockyard list, not only the latest one.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertNull(shown.findViewById(R.id.rvStockyardList));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesBackToLogin() throws Exception {
        login();
        GCDashboardActivity dashboard = dashboard();
        // A token the backend did not issue makes the next request fail its session check; the
        // emptied user id shows the app cleared the login before going to the login screen.
        Preferences.getIns().setAccessToken("ended-elsewhere");
        dashboard.findViewById(R.id.cvStockAvailability).performClick();
        waitFor(() -> Preferences.getIns().getUserID().isEmpty());
        assertEquals("Your session has expired. Please log in again.", lastToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }
}
