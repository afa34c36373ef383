/*
 * Robolectric tests of the bulk consumer's sand order request screen for one approved order. open
 * logs in, builds the order from two JSON fields with Gson, starts the screen and picks the first
 * district. The tests then choose stockyard, vehicle type and trips to request a schedule. They
 * also check the refusals for a missing stockyard and too small a quantity, and open a list before
 * its data has been asked for.
 */
package com.ap.sand.activities.bulk;

import static com.ap.sand.BulkScreens.pick;
import static com.ap.sand.BulkScreens.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.models.responses.initial_approvals.TblBulkOrderli;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BCSandOrderRequestActivityTest extends AppTestCase {

    /** The screen for the approved private order BO2400501 (nothing in the app opens it). */
    private BCSandOrderRequestActivity open() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        // Only the transaction id and the permitted quantity are set; every other field of the
        // order stays at Gson's default.
        TblBulkOrderli order = new Gson().fromJson("{\"E_TRANSACTION_ID\":\"BO2400501\",\"E_MAX_PERMITTED_SAND_QTY\":\"1200\"}", TblBulkOrderli.class);
        Intent intent = new Intent().putExtra("BULK_ORDER_DETAILS", order);
        BCSandOrderRequestActivity screen = Robolectric.buildActivity(BCSandOrderRequestActivity.class, intent).setup().get();
        waitForReplies();
        tap(screen.etDistrict);
        pick(0);
        waitForReplies();
        return screen;
    }

    @Test
    public void aScheduleOfOneStockyardVehicleAndTripCountIsRequested() throws Exception {
        BCSandOrderRequestActivity screen = open();
        // Two earlier requests for this order are listed before anything is chosen.
        assertEquals(2, screen.rvPreviousRequests.getAdapter().getItemCount());
        tap(screen.etStockyard);
        pick(0);
        waitForReplies();
        tap(screen.etVehicleType);
        pick(1);
        waitForReplies();
        assertEquals("Lorry 18 Mt", screen.etVehicleType.getText().toString());
        tap(screen.etNoOfTrips);
        pick(1);
        waitForReplies();
        // The schedule quantity is worked out by the screen from the chosen vehicle and trips and
        // shown as a decimal, here 108.0 for a Lorry 18 Mt.
        assertEquals("108.0", screen.tvScheduleQuantity.getText().toString());
        tap(screen.etScheduleFromDate);
        pickDate(1);
        tap(screen.etScheduleToDate);
        pickDate(5);
        screen.etRemarks.setText("Plastering");
        tap(screen.findViewById(com.ap.sand.R.id.btnSubmit));
        // Only the start and end of the toast are fixed, so whatever it names in between is not
        // checked.
        waitFor(() -> lastToast().startsWith("Sand order request"));
        assertTrue(lastToast(), lastToast().endsWith("submitted"));
    }

    @Test
    public void emptyFieldsAndTooFewTripsAreRefused() throws Exception {
        BCSandOrderRequestActivity screen = open();
        tap(screen.findViewById(com.ap.sand.R.id.btnSubmit));
        assertEquals("Please Select stockyard", lastToast());
        tap(screen.etStockyard);
        pick(0);
        waitForReplies();
        tap(screen.etVehicleType);
        pick(0);
        waitForReplies();
        tap(screen.etNoOfTrips);
        pick(0);
        waitForReplies();
        // The first vehicle type with the first trip count comes to less than 100 MT, so the
        // screen refuses it and leaves the quantity blank.
        assertEquals("Schedule Quantity should be greater than or equal to 100MT", lastToast());
        assertEquals("", screen.tvScheduleQuantity.getText().toString());
    }

    @Test
    public void aListNotLoadedYetOpensEmpty() throws Exception {
        BCSandOrderRequestActivity screen = open();
        tap(screen.etVehicleType);
        // Vehicle types are opened before any stockyard is chosen, and pick is expected to report
        // 0 for that list.
        assertEquals(0, pick(0));
    }
}
