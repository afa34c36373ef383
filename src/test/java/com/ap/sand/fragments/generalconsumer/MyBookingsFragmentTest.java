/*
 * Robolectric tests for the general consumer's My Bookings screen. Each test logs in, taps the My
 * Bookings card on the dashboard, and waits until MyBookingsFragment has its adapter or the
 * empty-list toast shows. Row 0 of the list is an unpaid order and row 1 a paid, delivered one.
 * details opens a row's dispatch details dialog: its Yes button saves an order receipt PDF and No
 * saves an invoice, and pdfSavedIn reads either back from the Download folder. Other tests empty
 * the backend's orders, change the key under a request in flight, or stop the backend and recreate
 * the screen, then expect the empty view or the retry toast.
 */
package com.ap.sand.fragments.generalconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.activities.general.GcTestCase;
import com.ap.sand.utils.Preferences;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A 1600dp-high screen; the tests reach rows with getChildAt, which only returns rows the
 * RecyclerView has laid out.
 */
@Config(qualifiers = "h1600dp")
public class MyBookingsFragmentTest extends GcTestCase {

    /**
     * Set by openMyBookings; the empty-list and retry tests read views and strings from it
     * afterwards.
     */
    private GCDashboardActivity dashboard;

    private RecyclerView openMyBookings() throws Exception {
        login();
        dashboard = dashboard();
        dashboard.findViewById(R.id.cvMyBookings).performClick();
        // && binds tighter than ||, so the wait ends when the fragment is shown with its adapter
        // set, or when the "No bookings found" toast appears; an empty list does not hold the wait
        // open.
        waitFor(() -> dashboard.getCurrentFrag(R.id.content_area) instanceof MyBookingsFragment
                && ((MyBookingsFragment) dashboard.getCurrentFrag(R.id.content_area)).adapter != null
                || "No bookings found".equals(lastToast()));
        idleFor(100);
        return dashboard.findViewById(R.id.rvMyBookings);
    }

    /** Opens the row's dispatch details and waits for them. */
    private Dialog details(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.chipDispatchDetails).performClick();
        // Checking for btnYes makes sure the latest dialog is the details dialog and not another
        // dialog shown meanwhile.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Expects exactly one file in Download/<folder>, named from order SO2026120101 followed by a
     * space. ISO-8859-1 maps each byte to one char, so the PDF's bytes survive as text for the
     * header, trailer and content checks. If the folder does not exist, listFiles gives null and
     * files.length throws.
     */
    private static String pdfSavedIn(String folder) throws Exception {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Download/" + folder).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("SO2026120101 "));
        String pdf = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4\n") && pdf.endsWith("%%EOF\n"));
        return pdf;
    }

    @Test
    public void theBookingsListAndAPaidOrdersDetailsReceiptAndInvoice() throws Exception {
        RecyclerView list = openMyBookings();
        String shown = texts(list);
        // SO2026121402 is the first row; SO2026120101 comes after it.
        assertTrue(shown, shown.startsWith("Sand Order 1\nSO2026121402\n"));
        assertTrue(shown, shown.contains("Sand Order 2\nSO2026120101\n03-12-2026\nRavi Kumar\n9876543210\n6\n2250\nDelivered\n"));

        // Row 1 is the paid order SO2026120101.
        Dialog details = details(list, 1);
        String printed = texts(details.getWindow().getDecorView());
        assertTrue(printed, printed.contains("Sand order ID : SO2026120101\n"));
        assertTrue(printed, printed.contains("Total amount paid : 3500\nPayment status : Success\nCustomer name : Ravi Kumar\n"));
        assertTrue(printed, printed.contains("Stockyard address : Ibrahimpatnam, Krishna\n"));

        // Yes saves the receipt: once the dialog closes there is a toast, one receipt file with
        // the amount written as PDF text, and a PDF viewer dialog.
        details.findViewById(R.id.btnYes).performClick();
        waitFor(() -> !details.isShowing());
        assertEquals("PDF downloaded successfully", lastToast());
        assertTrue(pdfSavedIn("Order Receipt").contains("(Amount paid: Rs. 3500) Tj"));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotNull(viewer.findViewById(R.id.pdf_view_doc_warehouse));
        viewer.findViewById(R.id.ivClose).performClick();

        // The details dialog is opened again, this time for the invoice, which No saves under
        // Order Invoice.
        Dialog again = details(list, 1);
        again.findViewById(R.id.btnNo).performClick();
        waitFor(() -> !again.isShowing());
        String invoice = pdfSavedIn("Order Invoice");
        assertTrue(invoice.contains("(Sand Order Invoice) Tj") && invoice.contains("(Total: Rs. 3500) Tj"));
    }

    @Test
    public void anUnpaidOrderHasNoReceipt() throws Exception {
        Dialog details = details(openMyBookings(), 0);
        // Row 0 is the order whose payment is still pending.
        assertTrue(texts(details.getWindow().getDecorView()).contains("Payment status : Pending\n"));
        details.findViewById(R.id.btnYes).performClick();
        waitFor(() -> "Payment not completed for this order".equals(lastToast()));
        assertTrue(details.isShowing());
        // No receipt folder was made: listFiles on a folder that does not exist gives null.
        assertEquals(null, new File(Environment.getExternalStorageDirectory(), "Download/Order Receipt").listFiles());
    }

    @Test
    public void noBookingsShowsTheEmptyView() throws Exception {
        // (?s) lets . match line breaks, and .*? stops at the first line break followed by two
        // spaces and ], so the whole orders array, however many lines long, becomes [].
        restartBackend("gc.json", data -> data.replaceAll("(?s)\"orders\": \\[.*?\\n  \\]", "\"orders\": []"));
        RecyclerView list = openMyBookings();
        assertEquals("No bookings found", lastToast());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llNoDataFound).getVisibility());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aReplyThatDoesNotDecryptAsksToRetry() throws Exception {
        RecyclerView list = openMyBookings();
        // The click is not waited on, so the key below changes after the request has left.
        list.getChildAt(1).findViewById(R.id.chipDispatchDetails).performClick();
        // the key changes while the request is on its way, so its reply no longer decrypts
        Preferences.getIns().setHskValue("0000000000000000");
        waitForReplies();
        assertEquals(dashboard.getString(R.string.please_retry), lastToast());
        // The latest dialog is not the details dialog, which would have btnYes.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
    }

    @Test
    public void aReceiptThatFailsAfterTheScreenWasRecreatedAsksToRetry() throws Exception {
        Dialog details = details(openMyBookings(), 1);
        // With the backend stopped the receipt request fails, and the screen is recreated before
        // that failure is handled.
        backend.stop();
        details.findViewById(R.id.btnYes).performClick();
        dashboard.recreate();
        waitForReplies();
        assertEquals(dashboard.getString(R.string.please_retry), lastToast());
    }
}
