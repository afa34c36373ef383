/*
 * Robolectric tests of the screen that lists the dispatches of one order, named by the
 * TRANSACTION_ID extra. A paid order seeded through order() carries one dispatch, and its row text
 * is checked. An unpaid order carries none, and the no-data panel shows instead.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GcDispatchesListActivityTest extends GcOrderTestCase {

    private GcDispatchesListActivity open(String orderId) {
        // The extra holds the plain order id, not the "TR"-prefixed transaction id that order()
        // also stores.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GcDispatchesListActivity.class)
                .putExtra("TRANSACTION_ID", orderId);
        return Robolectric.buildActivity(GcDispatchesListActivity.class, intent).setup().get();
    }

    @Test
    public void theDispatchesOfAnOrderAreListed() throws Exception {
        useData(d -> order(d, "GC1001", 10, 4.5, true));
        login();
        GcDispatchesListActivity list = open("GC1001");
        // The list is filled once the backend answers, so the test polls the adapter instead of
        // reading it at once.
        waitFor(() -> list.dispatchesAdapter.getItemCount() == 1);
        RecyclerView rows = list.rvDispatchesList;
        // The RecyclerView makes no row views until it is measured and laid out; a 1080 by 2000
        // pixel frame leaves room for the single row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        String shown = texts(rows);
        // order() gives a paid order one dispatch with transit id "TP" plus the order id, vehicle
        // AP16TX1234 and type TRACTOR.
        assertTrue(shown, shown.contains("Transit ID: TPGC1001"));
        assertTrue(shown, shown.contains("Vehicle: AP16TX1234,TRACTOR"));
        assertTrue(shown, shown.contains("Stockyard: Ibrahimpatnam Stockyard"));
        assertEquals(View.GONE, list.llNoDataFound.getVisibility());
    }

    @Test
    public void anOrderNotYetDispatchedShowsNoData() throws Exception {
        // An unpaid order is seeded with an empty DISPATCHES array.
        useData(d -> order(d, "GC1001", 0, 4.5, false));
        login();
        GcDispatchesListActivity list = open("GC1001");
        waitFor(() -> list.llNoDataFound.getVisibility() == View.VISIBLE);
        assertEquals(0, list.dispatchesAdapter.getItemCount());
    }
}
