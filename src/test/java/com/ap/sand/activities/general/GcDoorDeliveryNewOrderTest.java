/*
 * Robolectric tests of the door delivery order screen, from the type of work to the payment
 * screen. Two static helpers fill the form up to the stockyard district and pick a stockyard from
 * its dialog. Each waits for the list that the previous choice loads before it clicks on. The
 * tests cover a booking that goes to payment with its price and robot check, the closed-hours
 * alert, the missing-address alert, and a stockyard holding less sand than the chosen load.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.delivery_location.AddLocationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GcDoorDeliveryNewOrderTest extends GcOrderTestCase {

    /** Type of work, construction and size, the saved location and the stockyard district. */
    static void fillUpToStockyard(GcDoorDeliveryNewOrder order) {
        // Each choice loads the next list from the backend, so every click waits until the list it
        // needs is filled.
        click(order.etTypeWork);
        pick("New Construction");
        waitFor(() -> !GcDoorDeliveryNewOrder.getTypeOfConstructionsList(order).isEmpty());
        click(order.etTypeOfConstruction);
        pick("Individual House");
        waitFor(() -> !GcDoorDeliveryNewOrder.getSizeOfConstructionsList(order).isEmpty());
        click(order.etSizeOfConstruction);
        pick("501 To 1000 Sft");
        click(order.etDeliveryLocation);
        pick("Gandhi Nagar");
        waitFor(() -> !GcDoorDeliveryNewOrder.getStockyardDistrictsList(order).isEmpty());
        click(order.etStockYadrDistrict);
        pick("Krishna");
    }

    /** The stockyard list of the district, and its "Select" on the row of the stockyard. */
    static void chooseStockyard(GcDoorDeliveryNewOrder order, String name) {
        click(order.etStockyard);
        // The stockyards dialog exists only after the click, so the field is read once it is
        // non-null and showing.
        waitFor(() -> order.stockyardsDialog != null && order.stockyardsDialog.isShowing());
        RecyclerView list = order.stockyardsDialog.findViewById(R.id.rvStockyardList);
        // Laying the list out 4000 pixels tall makes row views for every stockyard, so the loop
        // below can see them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows are matched case-insensitively on all their text; "Ibrahimpatnam" matches the row
        // of "Ibrahimpatnam Stockyard".
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).toLowerCase().contains(name.toLowerCase())) {
                click(list.getChildAt(i).findViewById(R.id.tvStockyardSelection));
                return;
            }
        // When no row matches, the error lists every row's text to show what was offered.
        throw new AssertionError("no stockyard " + name + " in\n" + texts(list));
    }

    @Test
    public void doorDeliveryOrderIsBookedAndGoesToPayment() throws Exception {
        useData(d -> hourNow(d, 14));
        login();
        GcDoorDeliveryNewOrder order = Robolectric.buildActivity(GcDoorDeliveryNewOrder.class).setup().get();
        // The form must be visible and the type-of-work list loaded before fillUpToStockyard can
        // start clicking.
        waitFor(() -> order.clSandOrder.getVisibility() == View.VISIBLE && !GcDoorDeliveryNewOrder.getTypeOfWorks(order).isEmpty());
        fillUpToStockyard(order);
        chooseStockyard(order, "Ibrahimpatnam");
        waitFor(() -> !GcDoorDeliveryNewOrder.getQuantitiesLoadList(order).isEmpty());
        // Choosing a stockyard fills its name on the form and loads the vehicle loads.
        assertEquals("Ibrahimpatnam Stockyard", order.tvSandStockyardName.getText().toString());
        click(order.etDeliveryVehicleType);
        pick("Tractor - 4.50");
        waitFor(() -> !GcDoorDeliveryNewOrder.getPreferenceHoursList(order).isEmpty());
        click(order.tvDeliveryHours);
        pick("24hrs");
        // 4.5 MT at 375 a MT, and the least transport charge for the 15.8 km to the saved home
        waitFor(() -> order.tvNetPayment.getText().toString().equals("2187.5"));
        // The 1687.5 for sand plus the 500.00 transport below gives the 2187.5 net payment awaited
        // above.
        assertEquals("15.8km", order.tvDrivingDistance.getText().toString());
        assertEquals("500.00", order.tvTransportCost.getText().toString());
        click(order.btnSubmit);
        // Submitting before the robot check is ticked is refused with a toast.
        assertEquals("Please Check I'm not a Robot Declaration", lastToast());
        // a check the service refuses leaves the box unticked
        String siteKey = order.recaptchaSiteKey;
        order.recaptchaSiteKey = "";
        click(order.cbRobot);
        assertFalse(order.cbRobot.isChecked());
        // With the key restored, the second tick passes the check.
        order.recaptchaSiteKey = siteKey;
        click(order.cbRobot);
        assertEquals("Successfully Verified . . .", lastToast());
        click(order.btnSubmit);
        // The booking is sent to the backend, and the payment screen starts only when it answers.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent payment = nextStarted(order);
        assertEquals(GcPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment extra carries the net payment with two decimals: 2187.5 becomes "2187.50".
        assertEquals("2187.50", payment.getStringExtra("TRANSACTION_AMOUNT"));
        assertTrue(payment.getStringExtra("TRANSACTION_ID").startsWith("TR"));
    }

    @Test
    public void outsideBookingHoursTheAlertShowsAndOkGoesToTheDashboard() throws Exception {
        // 20:00 falls after the 18:00 close, so the screen shows its booking-hours alert instead
        // of the form.
        useData(d -> hourNow(d, 20));
        login();
        GcDoorDeliveryNewOrder order = Robolectric.buildActivity(GcDoorDeliveryNewOrder.class).setup().get();
        Dialog alert = dialogWith(R.id.tv_Alert);
        assertEquals("Sand booking is open from 12:00 to 18:00.\n"
                + "Please book your sand order during the booking hours.", texts(alert.findViewById(R.id.tv_Alert)).trim());
        click(alert.findViewById(R.id.btnOk));
        // OK starts the dashboard and finishes the order screen.
        assertEquals(GCDashboardActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    @Test
    public void withoutASavedLocationTheDialogLeadsToAddingOne() throws Exception {
        useData(d -> {
            hourNow(d, 14);
            // An empty saved_locations object leaves the consumer with no delivery address, which
            // brings up the add-address alert.
            d.doorDelivery.add("saved_locations", new JsonObject());
        });
        login();
        GcDoorDeliveryNewOrder order = Robolectric.buildActivity(GcDoorDeliveryNewOrder.class).setup().get();
        Dialog alert = dialogWith(R.id.tv_Alert);
        assertTrue(texts(alert.findViewById(R.id.tv_Alert)).startsWith("You Don't have Sand Delivery Address"));
        click(alert.findViewById(R.id.btnOk));
        assertEquals(AddLocationActivity.class.getName(), nextStarted(order).getComponent().getClassName());
    }

    @Test
    public void aStockyardWithLessSandLeftThanTheLoadRefusesTheBooking() throws Exception {
        useData(d -> {
            hourNow(d, 14);
            // 8 MT left at Ibrahimpatnam
            d.gc.getAsJsonArray("stockyards").get(0).getAsJsonObject().addProperty("STOCKYARD_EXTENT", 8);
        });
        login();
        GcDoorDeliveryNewOrder order = Robolectric.buildActivity(GcDoorDeliveryNewOrder.class).setup().get();
        waitFor(() -> !GcDoorDeliveryNewOrder.getTypeOfWorks(order).isEmpty());
        fillUpToStockyard(order);
        chooseStockyard(order, "Ibrahimpatnam");
        waitFor(() -> !GcDoorDeliveryNewOrder.getQuantitiesLoadList(order).isEmpty());
        click(order.etDeliveryVehicleType);
        // A 10 MT lorry load needs more than the 8 MT left, while the 4.50 MT tractor of the first
        // test would fit.
        pick("6 Tyre Lorry - 10");
        waitFor(() -> !GcDoorDeliveryNewOrder.getPreferenceHoursList(order).isEmpty());
        click(order.tvDeliveryHours);
        pick("72hrs");
        // The transport cost fills in once the route is priced, and only then is the form ready to
        // submit.
        waitFor(() -> !order.tvTransportCost.getText().toString().isEmpty());
        click(order.cbRobot);
        click(order.btnSubmit);
        // The refusal toast follows the backend's reply, so it is polled for.
        waitFor(() -> "stockyard stock not available".equals(lastToast()));
        assertNull(nextStarted(order));
    }
}
