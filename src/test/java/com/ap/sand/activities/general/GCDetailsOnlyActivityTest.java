/*
 * Tests the screen that shows an order awaiting payment in place of the new-order form, and the
 * dialog it shows when there is no order.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GCDetailsOnlyActivityTest extends GcOrderTestCase {

    @Test
    public void anOrderWaitingForPaymentIsShownInsteadOfANewOrder() throws Exception {
        // Seeds order GC1001 with 4.5 among its values. The 55.5 MT shown as available equals the
        // 60 MT limit less 4.5.
        useData(d -> {
            hourNow(d, 14);
            order(d, "GC1001", 0, 4.5, false);
        });
        login();
        GcDoorDeliveryNewOrder order = Robolectric.buildActivity(GcDoorDeliveryNewOrder.class).setup().get();
        settle();
        // Opening the new-order screen forwards to the details screen because an order is waiting.
        GCDetailsOnlyActivity details = follow(order, GCDetailsOnlyActivity.class);
        settle();
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Transaction ID\nTRGC1001"));
        assertTrue(shown, shown.contains("Payment status\nPending"));
        assertTrue(shown, shown.contains("Stockyard name\nIbrahimpatnam Stockyard"));
        assertTrue(shown, shown.contains("Order ID\nGC1001"));
        assertTrue(shown, shown.contains("Maximum permitted quantity (MT)\n60"));
        assertTrue(shown, shown.contains("Available quantity (MT)\n55.5"));
    }

    @Test
    public void withoutAnOrderItsDialogLeadsBackToTheDashboard() throws Exception {
        // Nothing is added to the data, so there is no order and the screen shows its Sand Order
        // Pending dialog.
        useData(d -> { });
        login();
        GCDetailsOnlyActivity details = Robolectric.buildActivity(GCDetailsOnlyActivity.class).setup().get();
        Dialog dialog = dialogWith(R.id.btnContinue);
        assertTrue(texts(dialog.findViewById(R.id.tv_Alert)).startsWith("Sand Order Pending"));
        // Continue on that dialog starts the dashboard.
        click(dialog.findViewById(R.id.btnContinue));
        assertEquals(GCDashboardActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }
}
