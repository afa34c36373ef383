/*
 * Follows the private bulk-order path from the bulk home. openRequest opens the sand-order-request
 * list, waits for two orders and checks that only the first offers a request link. It taps that
 * link and builds the request screen from the started intent, waiting until reference BO2400501
 * shows. The first test fills the form as a chain of district, stockyard, vehicle type and trips,
 * each list loading only after the previous pick. It then splits the quantity into 10 MT and 18 MT
 * loads, picks dates, submits and finds the request as the third previous one. The second test
 * checks refusals for empty fields and an over-limit split.
 */
package com.ap.sand.bulkprivateorders;

import static com.ap.sand.BulkScreens.pick;
import static com.ap.sand.BulkScreens.pickDate;
import static com.ap.sand.BulkScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.adapters.BcSandOrderPrevRequestsAdapter;
import com.ap.sand.adapters.BcSandOrderRequestsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BulkSandOrderRequestActivityTest extends AppTestCase {

    /** From the bulk home's sand-order-request card, the request screen of the approved order. */
    private BulkSandOrderRequestActivity openRequest() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        home.findViewById(R.id.cvSandOrderRequest).performClick();
        waitFor(() -> home.findViewById(R.id.rvBulkOrders) != null
                && ((RecyclerView) home.findViewById(R.id.rvBulkOrders)).getAdapter() instanceof BcSandOrderRequestsAdapter
                && ((RecyclerView) home.findViewById(R.id.rvBulkOrders)).getAdapter().getItemCount() == 2);
        RecyclerView orders = home.findViewById(R.id.rvBulkOrders);
        // The second order's request link is hidden, so only the approved first order can start a
        // request.
        assertEquals(View.GONE, row(orders, 1).findViewById(R.id.tvMakeSandOrderRequest).getVisibility());
        View approved = row(orders, 0);
        assertTrue(texts(approved), texts(approved).contains("Scheduled quantity (MT): 208"));
        approved.findViewById(R.id.tvMakeSandOrderRequest).performClick();
        Intent request = nextStarted(home);
        assertEquals(BulkSandOrderRequestActivity.class.getName(), request.getComponent().getClassName());
        BulkSandOrderRequestActivity screen = Robolectric.buildActivity(BulkSandOrderRequestActivity.class, request).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.tvBulkOrderReferenceNo)).getText().toString().equals("BO2400501"));
        return screen;
    }

    private static BulkNewSandOrderRequestFragment newRequest(BulkSandOrderRequestActivity screen) {
        return (BulkNewSandOrderRequestFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aRequestOnAnApprovedOrderIsSubmittedAndListedWithThePreviousOnes() throws Exception {
        BulkSandOrderRequestActivity screen = openRequest();
        BulkNewSandOrderRequestFragment form = newRequest(screen);
        // Each dropdown's list fills only after the previous choice, so the test polls the
        // fragment's static list getters before opening the next one.
        waitFor(() -> BulkNewSandOrderRequestFragment.getDistrictsList(form).size() > 0);
        form.districtEdit.performClick();
        pick(0);
        waitFor(() -> BulkNewSandOrderRequestFragment.getBulkStockyardsList(form).size() > 0);
        form.stockyardEdit.performClick();
        // Choosing index 1 is expected to return 2 and fills the field with the second stockyard's
        // name.
        assertEquals(2, pick(1));
        assertEquals("Ibrahimpatnam Bulk Stockyard", form.stockyardEdit.getText().toString());
        waitFor(() -> BulkNewSandOrderRequestFragment.getBulkVehiclesList(form).size() > 0);
        form.vehicleTypeEdit.performClick();
        pick(0);
        waitFor(() -> BulkNewSandOrderRequestFragment.getNoOfTripsList(form).size() > 0);
        form.noOfTripsEdit.performClick();
        pick(3);
        // Trips entry 3 sets the schedule quantity to 100.0 MT.
        assertEquals("100.0", form.scheduleQuantityView.getText().toString());

        form.tenMTEdit.setText("3");
        form.eighteenMTEdit.setText("5");
        // Three 10 MT loads and five 18 MT loads total 3 × 10 + 5 × 18 = 120.0 MT, shown as soon
        // as the counts are typed.
        assertEquals("120.0", form.totalQuantityEdit.getText().toString());
        form.fromDateCard.performClick();
        pickDate(1);
        form.toDateCard.performClick();
        pickDate(10);
        form.remarksEdit.setText("Columns");
        form.submitButton.performClick();
        waitFor(() -> lastToast() != null && lastToast().startsWith("Sand order request"));
        assertTrue(lastToast(), lastToast().endsWith("submitted"));
        assertEquals("", form.totalQuantityEdit.getText().toString());

        ViewPager tabs = screen.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        RecyclerView previous = ((BulkPreviousRequestsFragment) screen.getSupportFragmentManager().getFragments().get(1)).previousRequestsRecycler;
        // Two previous requests existed, so the new one is the third row, index 2.
        waitFor(() -> previous.getAdapter() instanceof BcSandOrderPrevRequestsAdapter && previous.getAdapter().getItemCount() == 3);
        String latest = texts(row(previous, 2));
        assertTrue(latest, latest.contains("Schedule quantity (MT): 120") && latest.contains("Pending"));
        // The stockyard field's hint serves as its label, followed directly by stockyard id 1102
        // in the row's text.
        assertTrue(latest, latest.contains(((TextView) row(previous, 2).findViewById(R.id.tvStockyardName)).getHint() + "1102"));
    }

    @Test
    public void emptyFieldsAndAQuantityOverTenPercentAreRefused() throws Exception {
        BulkNewSandOrderRequestFragment form = newRequest(openRequest());
        form.submitButton.performClick();
        // With nothing entered, the trips are refused first; a 10 MT count alone then gets past
        // that check, and the dates come next.
        assertEquals("Please Enter Number of Trips", lastToast());
        form.tenMTEdit.setText("2");
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.i10_select_from_date), lastToast());

        // Typing the 18 MT count raises the limit dialog at once, with no submit; 2 × 10 + 6 × 18
        // makes 128 MT.
        form.eighteenMTEdit.setText("6");
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(limit.getWindow().getDecorView()).contains("exceeded than 10% of the permitted quantity"));
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog clears both the 18 MT count and the total once the main looper runs
        // its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", form.eighteenMTEdit.getText().toString());
        assertEquals("", form.totalQuantityEdit.getText().toString());
    }
}
