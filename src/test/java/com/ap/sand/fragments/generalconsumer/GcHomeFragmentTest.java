/*
 * Logs a general consumer in through the login screen, starts the dashboard from the intent the
 * login recorded, and swaps in a fresh GcHomeFragment, which showHome() returns once the main
 * looper is idle. The first test reads the quantities and the floating button's next screen. The
 * second restarts the backend so the old session is unknown, shows another home and follows the
 * duplicate session alert back to login.
 */
package com.ap.sand.fragments.generalconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.Steps;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.activities.general.GcDoorDeliveryNewOrder;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GcHomeFragmentTest extends AppTestCase {

    /** A general consumer logs in; the dashboard shows this home in its content area. */
    private GcHomeFragment showHome() {
        LoginActivity login = Steps.openLogin();
        Steps.logIn(login, R.id.rbGeneral, "9876543210", "Sand@1234");
        GCDashboardActivity dashboard = Robolectric.buildActivity(GCDashboardActivity.class,
                Steps.started(login, GCDashboardActivity.class)).setup().get();
        // Replies started by the dashboard's own setup are waited out before the home replaces its
        // content.
        waitForReplies();
        GcHomeFragment home = new GcHomeFragment();
        dashboard.replaceFragment(R.id.content_area, home, false);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void theHomeShowsTheConsumersQuantities() {
        GcHomeFragment home = showHome();
        waitFor(() -> home.tvRequired.length() > 0);
        assertEquals("60.0(MT)", home.tvRequired.getText().toString());
        assertEquals("24.0(MT)", home.tvConsumed.getText().toString());
        // Available is required minus consumed: 60.0 - 24.0 = 36.0.
        assertEquals("36.0(MT)", home.tvAvailable.getText().toString());
        assertEquals("18.0(MT)", home.tvDispatched.getText().toString());
        assertEquals("Ravi Kumar", home.tvConsumerName.getText().toString());

        home.fab.performClick();
        assertEquals(GcDoorDeliveryNewOrder.class.getName(), nextStarted(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsSendsTheConsumerToLogin() throws Exception {
        // the backend restarts between the login and the home's session check
        GcHomeFragment home = showHome();
        waitFor(() -> home.tvRequired.length() > 0);
        // The editor leaves the data unchanged, so only the restart matters; the first home was
        // let load fully beforehand, so only the second home meets the unknown session.
        restartBackend(data -> { });
        GcHomeFragment again = new GcHomeFragment();
        ((GCDashboardActivity) home.getActivity()).replaceFragment(R.id.content_area, again, false);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> Steps.latestDialog() != null && Steps.latestDialog().findViewById(R.id.tv_Alert) != null);
        Dialog alert = Steps.latestDialog();
        assertTrue(texts(alert.findViewById(R.id.tv_Alert)).contains("Duplicate Session Found"));
        alert.findViewById(R.id.btnOk).performClick();
        // After OK the login screen is started, the stored user id is empty and the new home's
        // figures were never filled.
        assertEquals(LoginActivity.class.getName(), nextStarted(again.getActivity()).getComponent().getClassName());
        assertEquals("", Preferences.getIns().getUserID());
        assertEquals("", again.tvRequired.getText().toString());
    }
}
