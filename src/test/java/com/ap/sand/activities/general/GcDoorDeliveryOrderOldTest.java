/*
 * One Robolectric test of the older door delivery screen, driven through the same choices as the
 * new one. It picks the stockyard from a plain list instead of a dialog, and calls settle between
 * steps for the backend replies. It checks that the same 2187.5 net payment reaches the payment
 * screen as "2187.50".
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GcDoorDeliveryOrderOldTest extends GcOrderTestCase {

    @Test
    public void theOlderDoorDeliveryScreenBooksItsOwnOrder() throws Exception {
        useData(d -> hourNow(d, 14));
        login();
        GcDoorDeliveryOrder_Old order = Robolectric.buildActivity(GcDoorDeliveryOrder_Old.class).setup().get();
        settle();
        click(order.etTypeWork);
        pick("New Construction");
        settle();
        click(order.etTypeOfConstruction);
        pick("Individual House");
        settle();
        click(order.etSizeOfConstruction);
        pick("501 To 1000 Sft");
        click(order.etDeliveryLocation);
        pick("Gandhi Nagar");
        settle();
        click(order.etStockYadrDistrict);
        pick("Krishna");
        settle();
        click(order.etStockyard);
        pick("Ibrahimpatnam Stockyard");
        // Picking the stockyard loads the vehicle loads, and the vehicle list is empty until that
        // reply arrives.
        waitFor(() -> !GcDoorDeliveryOrder_Old.getQuantitiesLoadList(order).isEmpty());
        click(order.etDeliveryVehicleType);
        pick("Tractor - 4.50");
        settle();
        click(order.tvDeliveryHours);
        pick("24hrs");
        settle();
        // 4.5 MT at 375 is 1687.5, and the 500 transport charge brings it to 2187.5, as on the new
        // screen.
        assertEquals("2187.5", order.tvNetPayment.getText().toString());
        click(order.btnSubmit);
        settle();
        Intent payment = nextStarted(order);
        assertEquals(GcPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The extra formats the net payment to two decimals.
        assertEquals("2187.50", payment.getStringExtra("TRANSACTION_AMOUNT"));
    }
}
