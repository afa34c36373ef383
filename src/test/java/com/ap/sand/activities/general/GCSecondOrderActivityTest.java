/*
 * Robolectric tests of the repeat-order screen that the door delivery order screen opens for a
 * consumer with a paid order on record. Each test seeds the backend's orders through useData at an
 * hour inside the 12:00 to 18:00 booking window. It then logs in and drives orderAgain. It checks
 * either the payment screen started with its amount, or the refusal toast with no screen started.
 * The seeded order's permit, age and quantity choose which rule refuses the booking.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GCSecondOrderActivityTest extends GcOrderTestCase {

    /** The order screen sends a consumer with a paid order here; stockyard, yard and quantity, then submit. */
    private GCSecondOrderActivity orderAgain(String quantity) {
        // The order screen is built first; with a paid order seeded it starts the repeat-order
        // screen, and follow builds that screen from the intent it sent.
        GcDoorDeliveryNewOrder order = Robolectric.buildActivity(GcDoorDeliveryNewOrder.class).setup().get();
        settle();
        GCSecondOrderActivity second = follow(order, GCSecondOrderActivity.class);
        settle();
        // Each pick fills the next list from the backend, so settle waits for those replies before
        // the next field is clicked.
        click(second.etStockYadrDistrict);
        pick("Krishna");
        settle();
        click(second.etStockyard);
        pick("Ibrahimpatnam Stockyard");
        settle();
        click(second.etReqSandQuantity);
        pick(quantity);
        click(second.cbDeclaration);
        click(second.btnSubmit);
        settle();
        return second;
    }

    @Test
    public void aRepeatOrderOnTheSamePermitIsBookedAndGoesToPayment() throws Exception {
        useData(d -> {
            // 14:00 lies inside the booking window that hourNow opens from 12:00 to 18:00.
            hourNow(d, 14);
            // A paid 4.5 MT order placed 10 days ago on the default 60 MT permit: old enough to
            // pass the three-day rule and well under the permit.
            order(d, "GC1001", 10, 4.5, true);
        });
        login();
        GCSecondOrderActivity second = orderAgain("10");
        Intent payment = nextStarted(second);
        assertEquals(GcPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // 10 MT at 375 a MT, the rate order() also prices seeded orders at, gives 3750.00.
        assertEquals("3750.00", payment.getStringExtra("TRANSACTION_AMOUNT"));
        String shown = texts(second.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Consumed quantity (MT)\n4.5"));
        assertTrue(shown, shown.contains("Type of work\nNew Construction"));
    }

    @Test
    public void anOrderOverWhatIsLeftOfThePermitIsRefused() throws Exception {
        useData(d -> {
            hourNow(d, 14);
            order(d, "GC1001", 10, 4.5, true);
            // A 10 MT permit with 4.5 MT already taken leaves 10 - 4.5 = 5.5 MT, less than the 10
            // MT asked for.
            d.gc.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("PERMIT_QUANTITY", "10");
        });
        login();
        GCSecondOrderActivity second = orderAgain("10");
        String shown = texts(second.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Available quantity (MT)\n5.5"));
        assertEquals("Sand Order Booking Failed", lastToast());
        assertNull(nextStarted(second));
    }

    @Test
    public void anOrderWithinThreeDaysIsRefused() throws Exception {
        useData(d -> {
            hourNow(d, 14);
            // The paid order is only one day old, so it falls inside the three-day window.
            order(d, "GC1001", 1, 4.5, true);
        });
        login();
        GCSecondOrderActivity second = orderAgain("10");
        assertEquals("Already order placed with in 3 days or active sand avilable for dispatch please check once..", lastToast());
        assertNull(nextStarted(second));
        // After the refusal the submit button is still enabled, so the consumer can change the
        // order and try again.
        assertTrue(second.btnSubmit.isEnabled());
    }

    @Test
    public void overSixtyTonnesInTheMonthIsRefused() throws Exception {
        useData(d -> {
            hourNow(d, 14);
            // Three paid orders, GC1001 to GC1003, of 18 MT each, all placed today: 54 MT, and the
            // 10 MT asked for makes 64, over 60.
            for (int i = 1; i <= 3; i++)
                order(d, "GC100" + i, 0, 18, true);
        });
        login();
        GCSecondOrderActivity second = orderAgain("10");
        assertEquals("More than 60MT already booked per current month", lastToast());
        assertNull(nextStarted(second));
    }
}
