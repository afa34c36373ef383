/*
 * Checks the bulk order payments screen that the dashboard's card opens, against the seeded
 * backend and against one where no order awaits payment. The payments() helper builds the
 * dashboard, taps the card, takes the fragment from the content area and waits until either a row
 * or the no-data view is shown, so both tests assert on a settled screen. Each test logs in before
 * calling it, because the dashboard is built inside the helper, and the second test restarts the
 * backend with changed data first.
 */
package com.ap.sand.fragments.bulkconsumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BulkOrderPaymentsFragmentTest extends AppTestCase {

    /** Bulk order payments as the home's card opens it, once the list has come. */
    private static BulkOrderPaymentsFragment payments() {
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        // The looper is idled so work queued by setup runs before the click, and again after it so
        // the fragment transaction has committed before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.cvBulkOrderPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BulkOrderPaymentsFragment f = (BulkOrderPaymentsFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_area);
        // Either outcome ends the wait, so the same helper serves both the listed case and the
        // empty one.
        waitFor(() -> f.adapter.getItemCount() > 0 || f.llNoDataFound.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void theOrdersAwaitingPaymentAreListed() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BulkOrderPaymentsFragment f = payments();
        assertEquals(1, f.adapter.getItemCount());
        // The row's texts are compared as one string, one line per text, so both the labels and
        // their order are pinned.
        assertEquals("Order ID: BO2100003\nProject: Sri Enclave\nWork project ID: WP1003\nType Of Project: Sri Enclave\nNo. of trips: 1\n"
                + "Sand quantity (MT): 24\nStatus: Approved, payment pending\nOrder date: 05-05-2021\n", texts(BulkScreens.row(f.rvBulkOrders, 0)));
        assertEquals(View.GONE, f.llNoDataFound.getVisibility());
    }

    @Test
    public void noOrdersAwaitingPaymentShowTheNoDataView() throws Exception {
        // String.replace changes every occurrence, so no order in bulk.json keeps payment status 0
        // and the no-data view is expected.
        restartBackend("bulk.json", s -> s.replace("\"PAYMENT_STATUS\": 0", "\"PAYMENT_STATUS\": 1"));
        login(BULK, BC_USER, BC_PASSWORD);
        assertEquals(View.VISIBLE, payments().llNoDataFound.getVisibility());
    }
}
