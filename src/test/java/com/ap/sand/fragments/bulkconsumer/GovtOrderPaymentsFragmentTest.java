/*
 * Drives the Govt order payments screen of the bulk dashboard: picking an order in the
 * autocomplete field, reading its schedule rows, paying a pending schedule through the payment
 * activity and gateway page, and opening a paid schedule's dispatches and QR code. pickOrder is
 * the shared step: it waits for the field's suggestions, finds the order's position, fires the
 * field's item click listener directly and waits until the schedule list holds the expected row
 * count. The last test stops the backend and leaves the screen at once, to check that the late
 * failure is reported without a crash.
 */
package com.ap.sand.fragments.bulkconsumer;

import static com.ap.sand.BulkScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.fragments.generalconsumer.GCFeedBackFragment;
import com.ap.sand.activities.bulk.BCDispatchesListActivity;
import com.ap.sand.activities.bulk.BcPaymentActivity;
import com.ap.sand.activities.bulk.BcPaymentGateway;
import com.ap.sand.adapters.BcGovOrderPaymentsAdapter;
import com.ap.sand.adapters.DispatchesAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class GovtOrderPaymentsFragmentTest extends AppTestCase {

    private RecyclerView pickOrder(BCDashboardActivity home, String orderId, int rows) {
        // The field belongs to the fragment the card click shows, and its adapter is set only once
        // the order list arrives, so both must exist before suggestions are read.
        waitFor(() -> home.findViewById(R.id.actQuantities) != null
                && ((AutoCompleteTextView) home.findViewById(R.id.actQuantities)).getAdapter() != null);
        AutoCompleteTextView orders = home.findViewById(R.id.actQuantities);
        int position = 0;
        // Suggestions are scanned from index 0 until the order id matches, so the id must be among
        // them; position ends as its index.
        while (!orders.getAdapter().getItem(position).equals(orderId))
            position++;
        // Calling the listener directly skips the popup; the views are null and the position is
        // passed as both position and id.
        orders.getOnItemClickListener().onItemClick(null, null, position, position);
        RecyclerView schedules = home.findViewById(R.id.rvBulkOrders);
        // Checking the adapter type together with the count waits out an earlier adapter or an
        // earlier order's rows, which matters when a second order is picked after a first.
        waitFor(() -> schedules.getAdapter() instanceof BcGovOrderPaymentsAdapter && schedules.getAdapter().getItemCount() == rows);
        return schedules;
    }

    @Test
    public void aWorkOrderScheduleIsPaidOnTheGatewayAndAPaidOneHasDispatchesAndQrCode() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        home.findViewById(R.id.cvGovtBulkOrderPayment).performClick();
        RecyclerView schedules = pickOrder(home, "GO2400101", 2);

        // Row 1 is the pending schedule and row 0 the paid one, as the checks on each show.
        View pending = row(schedules, 1);
        assertTrue(texts(pending), texts(pending).contains("Schedule no: SCH100202"));
        assertTrue(texts(pending).contains("Sand price (Rs): 45000"));
        pending.findViewById(R.id.tvMakePayment).performClick();
        // Robolectric records a started intent without launching it, so the test builds each next
        // activity itself from the captured intent.
        Intent pay = nextStarted(home);
        assertEquals(BcPaymentActivity.class.getName(), pay.getComponent().getClassName());

        BcPaymentActivity payment = Robolectric.buildActivity(BcPaymentActivity.class, pay).setup().get();
        assertEquals("Rs. 45000", payment.tvPayAmount.getText().toString());
        // The gateway intent is read only after the looper's clock moves on 1000 ms, so work the
        // payment screen posted for later has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent gateway = nextStarted(payment);
        String url = gateway.getStringExtra("URL");
        // Only the start and end of the URL are pinned, with '^' between its fields, leaving the
        // fields in the middle free.
        assertTrue(url, url.startsWith(backend.url() + "MobileBulkPay.htm?SCH100202^0^120^1101^45000^BC8765432109^"));
        assertTrue(url, url.endsWith("^GO2400101^120^Payment_pending"));
        BcPaymentGateway page = Robolectric.buildActivity(BcPaymentGateway.class, gateway).setup().get();
        // The gateway page must load exactly the URL it was handed, checked on its WebView.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        View paid = row(schedules, 0);
        // A paid schedule hides its pay link and instead offers dispatches and the QR code.
        assertEquals(View.GONE, paid.findViewById(R.id.tvMakePayment).getVisibility());
        paid.findViewById(R.id.tvDispatches).performClick();
        Intent dispatches = nextStarted(home);
        assertEquals(BCDispatchesListActivity.class.getName(), dispatches.getComponent().getClassName());
        // The order id travels under TRANSACTION_ID, and the dispatches screen then lists that
        // order's two trips.
        assertEquals("GO2400101", dispatches.getStringExtra("TRANSACTION_ID"));
        BCDispatchesListActivity trips = Robolectric.buildActivity(BCDispatchesListActivity.class, dispatches).setup().get();
        waitFor(() -> trips.rvDispatchesList.getAdapter() instanceof DispatchesAdapter && trips.rvDispatchesList.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(trips.rvDispatchesList, 0)).contains("AP16TC1234"));

        paid.findViewById(R.id.tvQrCode).performClick();
        // The dialog and its image view may appear only after the click's work runs, so the test
        // waits for both before taking the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imgQrCode) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) qr.findViewById(R.id.imgQrCode)).getDrawable();
        assertNotNull(image.getBitmap());
        // Equal width and height confirm the generated QR bitmap is square.
        assertEquals(image.getBitmap().getWidth(), image.getBitmap().getHeight());
    }

    @Test
    public void anotherWorkOrderShowsOnlyItsOwnSchedulesAndAFailedPaymentCanBeRetried() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        home.findViewById(R.id.cvGovtBulkOrderPayment).performClick();
        // The first order is loaded before the second, so the wait for one row passes only once
        // the list has been replaced with the second order's schedules.
        pickOrder(home, "GO2400101", 2);
        RecyclerView schedules = pickOrder(home, "GO2400102", 1);
        View failed = row(schedules, 0);
        assertTrue(texts(failed), texts(failed).contains("SCH100251"));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tvMakePayment).getVisibility());

        // Typing narrows the suggestions: the first one shown is then the typed order, not the list's first
        pickOrder(home, "GO2400101", 2);
        AutoCompleteTextView orders = home.findViewById(R.id.actQuantities);
        orders.setText("GO2400102");
        waitFor(() -> orders.getAdapter().getCount() == 1);
        // Position 0 is clicked after filtering, and the wait on the row's schedule number shows
        // which order the listener actually loaded.
        orders.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> schedules.getAdapter().getItemCount() == 1 && texts(row(schedules, 0)).contains("SCH100251"));
    }

    @Test
    public void aFailureThatComesAfterTheScreenWasLeftIsToldWithoutACrash() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        // The backend is stopped before the fragment is shown, so its request fails; replacing it
        // at once with the feedback fragment makes the failure arrive after the screen was left,
        // and the retry toast must still appear.
        backend.stop();
        BulkScreens.show(home, new GovtOrderPaymentsFragment());
        BulkScreens.show(home, new GCFeedBackFragment());
        waitFor(() -> home.getString(R.string.please_retry).equals(lastToast()));
    }
}
