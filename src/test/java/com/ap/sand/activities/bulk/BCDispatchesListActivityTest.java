/*
 * Robolectric tests of the dispatches list for one bulk transaction. The dispatches helper starts
 * the screen with the transaction id as an extra and returns once loading has ended, with or
 * without rows. The tests log in as the bulk consumer and check a transaction with two dispatches
 * and one with none, which shows the no-data view and a toast.
 */
package com.ap.sand.activities.bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ap.sand.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BCDispatchesListActivityTest extends AppTestCase {

    /** The screen as the bulk payment rows start it, for one transaction, once the list has come. */
    private static BCDispatchesListActivity dispatches(String transactionId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BCDispatchesListActivity.class).putExtra("TRANSACTION_ID", transactionId);
        BCDispatchesListActivity a = Robolectric.buildActivity(BCDispatchesListActivity.class, start).setup().get();
        // The wait accepts either a filled adapter or the visible no-data view, so this one helper
        // serves both the listed case and the empty case.
        waitFor(() -> a.adapter.getItemCount() > 0 || a.llNoDataFound.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void theDispatchesOfATransactionAreListed() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCDispatchesListActivity a = dispatches("BO2100001");
        String rows = BCVehiclesActivityTest.rows(a.rvDispatchesList);
        // The list is read through BCVehiclesActivityTest.rows, which lays the RecyclerView out so
        // that its rows exist to be read.
        assertTrue(rows, rows.startsWith("Transaction ID: BO2100001\nVehicle: AP16TD4521,Lorry 10 tyres\n"));
        assertTrue(rows.contains("Transit ID: TR5500102\n"));
        assertEquals(2, a.adapter.getItemCount());
    }

    @Test
    public void aTransactionWithoutDispatchesSaysSo() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCDispatchesListActivity a = dispatches("BO2100002");
        assertEquals(View.VISIBLE, a.llNoDataFound.getVisibility());
        assertEquals("No dispatches yet for BO2100002", lastToast());
    }
}
