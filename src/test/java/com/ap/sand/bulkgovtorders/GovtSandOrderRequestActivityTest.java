/*
 * Follows the government work-order path from the bulk home. openRequest opens the govt-orders
 * list and waits for its two rows. It then taps the request link on the first row and builds the
 * request screen from the started intent, waiting until reference GO2400101 shows. That screen's
 * first fragment is the new-request form and its second the previous-requests list. One test
 * submits 150 MT and finds it as the third previous request; the other checks the validation
 * messages in turn, ending with a quantity over the work order's balance.
 */
package com.ap.sand.bulkgovtorders;

import static com.ap.sand.BulkScreens.pickDate;
import static com.ap.sand.BulkScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.adapters.BcGovtordersAdapter;
import com.ap.sand.adapters.GovSandOrderPrevRequestsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GovtSandOrderRequestActivityTest extends AppTestCase {

    /** From the bulk home's govt-orders card, the request screen of the first work order. */
    private GovtSandOrderRequestActivity openRequest() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        home.findViewById(R.id.cvGovtOrders).performClick();
        waitFor(() -> home.findViewById(R.id.rvGovtOrders) != null
                && ((RecyclerView) home.findViewById(R.id.rvGovtOrders)).getAdapter() instanceof BcGovtordersAdapter
                && ((RecyclerView) home.findViewById(R.id.rvGovtOrders)).getAdapter().getItemCount() == 2);
        View order = row(home.findViewById(R.id.rvGovtOrders), 0);
        assertTrue(texts(order), texts(order).contains("Road Widening Gannavaram"));
        order.findViewById(R.id.tvMakeSandOrderRequest).performClick();
        Intent request = nextStarted(home);
        assertEquals(GovtSandOrderRequestActivity.class.getName(), request.getComponent().getClassName());
        // Building from the started intent gives the screen whatever the tapped row put on it.
        GovtSandOrderRequestActivity screen = Robolectric.buildActivity(GovtSandOrderRequestActivity.class, request).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.tvBulkOrderReferenceNo)).getText().toString().equals("GO2400101"));
        return screen;
    }

    private static GovtNewSandOrderRequestFragment newRequest(GovtSandOrderRequestActivity screen) {
        // Fragment 0 is the new-request form and fragment 1 the previous-requests tab, as the
        // first test's tab switch relies on.
        return (GovtNewSandOrderRequestFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aRequestOnAWorkOrderIsSubmittedAndListedInPreviousRequests() throws Exception {
        GovtSandOrderRequestActivity screen = openRequest();
        GovtNewSandOrderRequestFragment form = newRequest(screen);
        form.reqSandQuantityEdit.setText("150");
        form.fromDateCard.performClick();
        pickDate(2);
        // Only the from-date was picked; the to-date is expected to be filled in ten days later
        // without being touched.
        assertEquals(10, daysBetween(form.scheduleFromDateView.getText(), form.scheduleToDateView.getText()));
        form.submitButton.performClick();
        waitFor(() -> lastToast() != null && lastToast().startsWith("Sand order request"));
        assertTrue(lastToast(), lastToast().endsWith("submitted"));
        assertEquals("", form.reqSandQuantityEdit.getText().toString());

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView previous = ((GovtPreviousRequestsFragment) screen.getSupportFragmentManager().getFragments().get(1)).previousRequestsRecycler;
        // Two requests existed before, so the new one makes three and is the last row, index 2.
        waitFor(() -> previous.getAdapter() instanceof GovSandOrderPrevRequestsAdapter && previous.getAdapter().getItemCount() == 3);
        String latest = texts(row(previous, 2));
        assertTrue(latest, latest.contains("Schedule quantity (MT): 150") && latest.contains("Status: Pending"));
    }

    @Test
    public void aRequestNeedsAQuantityAndDatesAndNoMoreThanTheWorkOrdersBalance() throws Exception {
        GovtNewSandOrderRequestFragment form = newRequest(openRequest());
        form.submitButton.performClick();
        // Each submit reports only the first missing field: the quantity first, then the
        // from-date.
        assertEquals(form.getString(R.string.i10_enter_sand_quantity), lastToast());
        form.reqSandQuantityEdit.setText("790");
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.i10_select_from_date), lastToast());
        form.toDateCard.performClick();
        // Tapping the to-date before a from-date is refused with its own toast.
        assertEquals("Please Select From Date", lastToast());

        form.fromDateCard.performClick();
        pickDate(0);
        form.submitButton.performClick();
        // 790 MT is above the work order's 780 MT balance; this refusal arrives after the field
        // checks have passed, hence the wait.
        waitFor(() -> lastToast().startsWith("Quantity exceeds"));
        assertEquals("Quantity exceeds the balance of the work order (780 MT)", lastToast());
    }

    /**
     * Parses both dd-MM-yyyy dates and divides the millisecond gap by 86400000, the milliseconds
     * in a day; the 1st to the 11th of a month gives 864000000 / 86400000 = 10.
     */
    private static long daysBetween(CharSequence from, CharSequence to) throws Exception {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd-MM-yyyy");
        return (format.parse(to.toString()).getTime() - format.parse(from.toString()).getTime()) / 86400000L;
    }
}
