/*
 * Checks the private order payments screen of the bulk dashboard: orders() taps its card and waits
 * for the order field's suggestions, then each test picks orders through the field's item click
 * listener and reads the schedule list. The first test pays a pending schedule and checks the
 * schedule handed to the payment activity. The second switches to an order with no schedules and
 * checks that the earlier rows are cleared, both by position and after typing narrows the
 * suggestions.
 */
package com.ap.sand.fragments.bulkconsumer;

import static com.ap.sand.BulkScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.BulkScreens;
import com.ap.sand.R;
import com.ap.sand.activities.bulk.BCDashboardActivity;
import com.ap.sand.activities.bulk.BcPaymentActivity;
import com.ap.sand.adapters.BcGovOrderPaymentsAdapter;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;

import org.junit.Test;

public class PrivateOrderPaymentsFragmentTest extends AppTestCase {

    private AutoCompleteTextView orders(BCDashboardActivity home) {
        home.findViewById(R.id.cvPvtBulkOrderPayment).performClick();
        // The field exists only after the card shows its fragment, and its adapter only after the
        // order list arrives.
        waitFor(() -> home.findViewById(R.id.actQuantities) != null
                && ((AutoCompleteTextView) home.findViewById(R.id.actQuantities)).getAdapter() != null);
        return home.findViewById(R.id.actQuantities);
    }

    @Test
    public void aPrivateOrdersPendingScheduleIsPaid() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        AutoCompleteTextView orders = orders(home);
        // The seeded orders are offered in a fixed order, so positions 0 and 1 stand for known
        // ids.
        assertEquals("BO2400501", orders.getAdapter().getItem(0));
        orders.getOnItemClickListener().onItemClick(null, null, 0, 0);
        RecyclerView schedules = home.findViewById(R.id.rvBulkOrders);
        // The list uses the same adapter class as the Govt screen; waiting on both type and count
        // covers a list not yet set or still empty.
        waitFor(() -> schedules.getAdapter() instanceof BcGovOrderPaymentsAdapter && schedules.getAdapter().getItemCount() == 2);

        // Row 0 shows its QR section, while row 1 is the pending one with a pay link.
        assertEquals(View.VISIBLE, row(schedules, 0).findViewById(R.id.ll_QR).getVisibility());
        View pending = row(schedules, 1);
        assertTrue(texts(pending), texts(pending).contains("Stockyard: Ibrahimpatnam Bulk Stockyard"));
        pending.findViewById(R.id.tvMakePayment).performClick();
        Intent pay = nextStarted(home);
        assertEquals(BcPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The whole schedule goes to the payment screen as the BULK_ORDER_DETAILS parcelable, so
        // its number and price are read back from the intent.
        TblOrderSChedule schedule = pay.getParcelableExtra("BULK_ORDER_DETAILS");
        assertEquals("SCH100302", schedule.getPSCHEDULENUMBER());
        assertEquals("37500", schedule.getPSANDPRICE());
    }

    @Test
    public void anOrderWithoutSchedulesShowsNoDataAndNoEarlierRows() throws Exception {
        BCDashboardActivity home = BulkScreens.openHome();
        AutoCompleteTextView orders = orders(home);
        orders.getOnItemClickListener().onItemClick(null, null, 0, 0);
        RecyclerView schedules = home.findViewById(R.id.rvBulkOrders);
        waitFor(() -> schedules.getAdapter() instanceof BcGovOrderPaymentsAdapter && schedules.getAdapter().getItemCount() == 2);

        assertEquals("BO2400502", orders.getAdapter().getItem(1));
        orders.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // The no-data view shows for the empty order, and the count of 0 proves the previous
        // order's two rows were removed rather than left behind it.
        waitFor(() -> home.findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(0, schedules.getAdapter().getItemCount());

        // Typing narrows the suggestions: the first one shown is then the typed order, not the list's first
        orders.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Reloading the first order puts two rows back, so the final check sees them cleared again
        // through the filtered pick.
        waitFor(() -> schedules.getAdapter().getItemCount() == 2);
        orders.setText("BO2400502");
        waitFor(() -> orders.getAdapter().getCount() == 1);
        orders.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> home.findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(0, schedules.getAdapter().getItemCount());
    }
}
