/*
 * Opens the payment status screen from the general consumer's home card and submits order ids
 * through check(), which fills the id field and clicks the check button. The tests cover a known
 * order's status, a blank id refused on the field, and an unknown id reported by toast while the
 * status text is cleared.
 */
package com.ap.sand.fragments.common;

import static org.junit.Assert.assertEquals;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;

import org.junit.Test;

public class GCPaymentStatusFragmentTest extends AppTestCase {

    private static void check(GCPaymentStatusFragment f, String orderId) {
        f.etOrderId.setText(orderId);
        f.getView().findViewById(R.id.btnCheckStatus).performClick();
    }

    @Test
    public void theHomeCardShowsAnOrdersPaymentStatus() throws Exception {
        GCPaymentStatusFragment f = LoggedIn.open(LoggedIn.gcDashboard(), R.id.cvPaymentStatus);
        check(f, "SO2026121402");
        waitFor(() -> f.tvPaymentStatus.length() > 0);
        assertEquals("Pending", f.tvPaymentStatus.getText().toString());
    }

    @Test
    public void anEmptyOrderIdIsRefusedAndAnUnknownOneGetsTheBackendsMessage() throws Exception {
        GCPaymentStatusFragment f = LoggedIn.open(LoggedIn.gcDashboard(), R.id.cvPaymentStatus);
        // An id of only whitespace is refused like an empty one, with the error set on the field.
        check(f, " ");
        assertEquals(f.getString(R.string.enter_order_id), f.etOrderId.getError().toString());
        // The known order is looked up first so the status text holds a value; the last assertion
        // then shows that the unknown order's reply cleared it.
        check(f, "SO2026121402");
        waitFor(() -> f.tvPaymentStatus.length() > 0);
        check(f, "SO2026129999");
        waitFor(() -> "No payment details found for this order".equals(lastToast()));
        assertEquals("", f.tvPaymentStatus.getText().toString());
    }
}
