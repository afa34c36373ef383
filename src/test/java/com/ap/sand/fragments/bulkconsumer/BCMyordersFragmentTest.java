/*
 * Tests the bulk consumer's order list. myOrders logs in as a bulk user, opens the dashboard and
 * taps the bookings card. It then finds the fragment placed in the content area, waits for rows or
 * the empty view, and lays out the list at a fixed size so the rows become children. The tests
 * open an order's details dialog, ask for its receipt and read the PDF written to the Download
 * folder. They also check that an unpaid order only gets a toast, and that a user with no orders
 * sees the empty view.
 */
package com.ap.sand.fragments.bulkconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class BCMyordersFragmentTest extends AppTestCase {

    /**
     * The list is laid out this tall so all three orders' rows exist; the tests read the row at
     * index 2.
     */
    private static final int WIDTH = 480, HEIGHT = 6000;

    /** My orders as the home's "My bookings" card opens it, once the list has come. */
    private BCMyordersFragment myOrders() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCDashboardActivity a = Robolectric.buildActivity(BCDashboardActivity.class).setup().get();
        // Idling the main looper lets the dashboard's posted work finish before the card is
        // tapped, and the second idle lets the fragment transaction commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.cvMyBookings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BCMyordersFragment f = (BCMyordersFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_area);
        // Ends when the adapter has rows or the empty view shows.
        waitFor(() -> f.adapter.getItemCount() > 0 || f.llNoDataFound.getVisibility() == View.VISIBLE);
        RecyclerView list = f.rvBulkOrders;
        // Exact specs fix the list at WIDTH by HEIGHT pixels before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, WIDTH, HEIGHT);
        return f;
    }

    @Test
    public void anOrdersReceiptIsDownloadedAndShown() throws Exception {
        BCMyordersFragment f = myOrders();
        String rows = texts(f.rvBulkOrders);
        assertTrue(rows, rows.startsWith("Order ID: BO2100001\nProject: Sri Residency\nWork project ID: WP1001\n"));
        assertTrue(rows.contains("Order ID: BO2100003\n"));

        f.rvBulkOrders.getChildAt(0).findViewById(R.id.tvDispatches).performClick();
        // The wait needs the dialog that has the yes button, not just any latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("BO2100001") && shown.contains("19600.0") && shown.contains("Sri Constructions"));
        // The payment status label is followed by this order's raw status, 1.
        assertEquals(f.getString(R.string.gc_label_payment_status) + "1", ((TextView) details.findViewById(R.id.tvPaymentStatus)).getText().toString());

        details.findViewById(R.id.btnYes).performClick();
        // The receipt dialog is recognised by its PDF view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pdf_view_doc_warehouse) != null);
        assertEquals("PDF downloaded successfully", lastToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/BO2100001.pdf");
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as text
        // without decoding errors.
        String pdf = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("(Order ID: BO2100001)") && pdf.contains("Rs. 19600.0"));
    }

    @Test
    public void anUnpaidOrderHasNoReceipt() throws Exception {
        BCMyordersFragment f = myOrders();
        // The third row's order is the unpaid one, so asking for its receipt only toasts.
        f.rvBulkOrders.getChildAt(2).findViewById(R.id.tvDispatches).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // No dialog follows here, so the wait is for any toast.
        waitFor(() -> lastToast() != null);
        assertEquals("The receipt is available once the order is paid", lastToast());
    }

    @Test
    public void noOrdersShowTheNoDataView() throws Exception {
        // Changes the owning user id on these records, leaving the logged-in user with no orders,
        // as the empty view asserted below shows.
        restartBackend("bulk.json", s -> s.replace("\"USER_ID\": \"BC8765432109\", \"WORK_PROJECT_ID\"", "\"USER_ID\": \"BC0000000000\", \"WORK_PROJECT_ID\""));
        BCMyordersFragment f = myOrders();
        assertEquals(View.VISIBLE, f.llNoDataFound.getVisibility());
        assertEquals("No orders found", lastToast());
    }
}
