package com.ap.sand.activities.bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.private_orders.PrivateProjectsSandOrderActvity;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.fragments.bulkconsumer.BCGovtOrdersFragment;
import com.ap.sand.fragments.bulkconsumer.BCHomeFragmentDashboard;
import com.ap.sand.fragments.bulkconsumer.BCMyordersFragment;
import com.ap.sand.fragments.bulkconsumer.BCSandOrderRequestFragment;
import com.ap.sand.fragments.bulkconsumer.BulkOrderPaymentsFragment;
import com.ap.sand.fragments.bulkconsumer.GovtOrderPaymentsFragment;
import com.ap.sand.fragments.bulkconsumer.PrivateOrderPaymentsFragment;
import com.ap.sand.fragments.common.GCPaymentStatusFragment;
import com.ap.sand.fragments.common.GCSpandanaGrievanceFragment;
import com.ap.sand.fragments.generalconsumer.GCFaqsFragment;
import com.ap.sand.fragments.generalconsumer.GCFeedBackFragment;
import com.ap.sand.stockyard_locator.StockyardLocationActivity;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BulkSession;

public class BCDashboardActivityTest extends AppTestCase {

    private BCDashboardActivity open() {
        BulkSession.logIn(backend);
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Fragment shown(BCDashboardActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_area);
    }

    /** Clicks a home card and returns what it put in the content area, then goes back home. */
    private static Fragment card(BCDashboardActivity a, int card) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = shown(a);
        a.replaceFragment(R.id.content_area, new BCHomeFragmentDashboard(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        BCDashboardActivity a = open();
        assertTrue(shown(a) instanceof BCHomeFragmentDashboard);
        int[] cards = {R.id.cvProfile, R.id.cvVehicles, R.id.cvPromotersList, R.id.cvStockyardLocator};
        Class<?>[] screens = {BCProfileActivity.class, BCVehiclesActivity.class, PrivateProjectsSandOrderActvity.class, StockyardLocationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted(a).getComponent().getClassName());
        }
        a.findViewById(R.id.cvUserManual).performClick();
        assertTrue(nextStarted(a).getData().toString().endsWith("APSandApplicationManual-Bulk.pdf"));

        assertTrue(card(a, R.id.cvMyBookings) instanceof BCMyordersFragment);
        assertTrue(card(a, R.id.cvBulkOrderPayment) instanceof BulkOrderPaymentsFragment);
        assertTrue(card(a, R.id.cvGovtOrders) instanceof BCGovtOrdersFragment);
        assertTrue(card(a, R.id.cvGovtBulkOrderPayment) instanceof GovtOrderPaymentsFragment);
        assertTrue(card(a, R.id.cvPvtBulkOrderPayment) instanceof PrivateOrderPaymentsFragment);
        assertTrue(card(a, R.id.cvPaymentStatus) instanceof GCPaymentStatusFragment);
        assertTrue(card(a, R.id.cvFaqs) instanceof GCFaqsFragment);
        assertTrue(card(a, R.id.cvGrievances) instanceof GCSpandanaGrievanceFragment);
        assertTrue(card(a, R.id.cvGeoTagging) instanceof GCFeedBackFragment);
    }

    @Test
    public void sandOrderRequestCardPassesTheBulkRestriction() {
        BCDashboardActivity a = open();
        a.findViewById(R.id.cvSandOrderRequest).performClick();
        waitFor(() -> shown(a) instanceof BCSandOrderRequestFragment);
    }

    @Test
    public void aDuplicateSessionGetsTheReLoginDialog() {
        BulkSession.logIn(backend);
        BulkSession.endSessions(backend);
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("Duplicate Session Found"));
        d.findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("", Preferences.getIns().getAccessToken());
    }

    @Test
    public void anOutdatedAppGetsTheReinstallDialog() {
        BCDashboardActivity a = open();
        waitFor(() -> true);
        BulkSession.setAppVersion(backend, "2.0");
        Robolectric.buildActivity(BCDashboardActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reinstall"));
    }
}
