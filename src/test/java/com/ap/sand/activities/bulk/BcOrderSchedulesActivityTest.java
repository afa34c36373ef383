/*
 * Robolectric tests of the schedules of one approved private bulk order. schedules starts the
 * screen with the order id and waits for the expected number of rows. One test accepts the
 * allotted schedule and follows it to the payment screen and the gateway URL. The other test
 * cancels that schedule twice, then checks both the schedules list and the order's previous
 * requests tab. cancel taps a row's cancel and confirms the dialog.
 */
package com.ap.sand.activities.bulk;

import static com.ap.sand.BulkScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.adapters.BcSandOrderPrevRequestsAdapter;
import com.ap.sand.adapters.BcSandOrderSchedulesAdapter;
import com.ap.sand.bulkprivateorders.BulkPreviousRequestsFragment;
import com.ap.sand.bulkprivateorders.BulkSandOrderRequestActivity;
import com.ap.sand.models.responses.private_orders.TblBulkOrderli;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BcOrderSchedulesActivityTest extends AppTestCase {

    /** The schedules of the approved private order BO2400501 (nothing in the app opens this screen). */
    private BcOrderSchedulesActivity schedules(int rows) {
        Intent intent = new Intent().putExtra("ORDER_ID", "BO2400501");
        BcOrderSchedulesActivity screen = Robolectric.buildActivity(BcOrderSchedulesActivity.class, intent).setup().get();
        // The wait needs the schedules adapter itself, holding exactly the given number of rows,
        // so each caller states how many schedules it expects.
        waitFor(() -> screen.rvBulkSchedules.getAdapter() instanceof BcSandOrderSchedulesAdapter
                && screen.rvBulkSchedules.getAdapter().getItemCount() == rows);
        return screen;
    }

    @Test
    public void anAllottedScheduleIsPricedWithItsTransportAndPaidOnTheGateway() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BcOrderSchedulesActivity screen = schedules(2);
        row(screen.rvBulkSchedules, 1).findViewById(R.id.tvAccept).performClick();
        Intent accept = nextStarted(screen);
        assertEquals(BcNewPaymentActivity.class.getName(), accept.getComponent().getClassName());

        BcNewPaymentActivity payment = Robolectric.buildActivity(BcNewPaymentActivity.class, accept).setup().get();
        waitFor(() -> payment.tvDeliveryCharges.getText().toString().equals("9800"));
        assertEquals("20km", payment.tvDrivingDistance.getText().toString());
        // The net payment is the sand cost plus delivery, 37500 + 9800 = 47300.0, the same two
        // figures that the gateway URL carries at its end.
        assertEquals("47300.0", payment.tvNetPayment.getText().toString());

        payment.btnMakePayment.performClick();
        String url = shadowOf(payment).getNextStartedActivity().getStringExtra("URL");
        // The URL is the backend's MobileBulkPay.htm with caret-separated values. It starts with
        // the schedule id SCH100302 and ends with the user id, the delivery charge and the sand
        // cost.
        assertTrue(url, url.startsWith(backend.url() + "MobileBulkPay.htm?SCH100302^"));
        assertTrue(url, url.contains("^47300.0^1102^100^"));
        assertTrue(url, url.endsWith("^BC8765432109^9800.0^37500.0"));
    }

    @Test
    public void aCancelledRequestLeavesTheSchedulesAndCantBeCancelledAgain() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        View allotted = row(schedules(2).rvBulkSchedules, 1);
        cancel(allotted);
        waitFor(() -> "Sand order request SCH100302 cancelled".equals(lastToast()));
        // The same row view is tapped again after the first cancel, so it is the server's reply,
        // not a change in the list, that refuses the second cancel.
        cancel(allotted);
        waitFor(() -> "The sand order request is already cancelled".equals(lastToast()));
        // A fresh schedules screen now shows a single row, the other schedule SCH100301.
        assertTrue(texts(row(schedules(1).rvBulkSchedules, 0)).contains("SCH100301"));

        // the order's previous requests still list it, as cancelled
        TblBulkOrderli order = new Gson().fromJson("{\"E_TRANSACTION_ID\":\"BO2400501\",\"STATUS\":\"Approved\"}", TblBulkOrderli.class);
        BulkSandOrderRequestActivity requests = Robolectric.buildActivity(BulkSandOrderRequestActivity.class,
                new Intent().putExtra("BULK_ORDER_DETAILS", order)).setup().get();
        ((ViewPager) requests.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The previous requests fragment is taken at index 1 of the fragment manager once the
        // pager has moved to that page.
        RecyclerView previous = ((BulkPreviousRequestsFragment) requests.getSupportFragmentManager().getFragments().get(1)).previousRequestsRecycler;
        waitFor(() -> previous.getAdapter() instanceof BcSandOrderPrevRequestsAdapter && previous.getAdapter().getItemCount() == 2);
        String cancelled = texts(row(previous, 1));
        assertTrue(cancelled, cancelled.contains("From: 01-02-2024") && cancelled.contains("Status: Cancelled"));
    }

    private static void cancel(View row) {
        row.findViewById(R.id.tvCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the confirm button posted before the caller
        // looks for the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
