/*
 * Robolectric tests of the bulk consumer's vehicle list and the add-vehicle screen that it opens.
 * vehicles() waits for the list to load. addScreen follows the add button, types a number and
 * picks a type from the list dialog. Each test submits and checks the message, the GPS status
 * field and whether the vehicle then shows in a fresh list. The static rows helper lays a
 * RecyclerView out at a fixed size so that its row texts can be read, and other tests in the
 * package use it too.
 */
package com.ap.sand.activities.bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BCVehiclesActivityTest extends AppTestCase {

    /** The rows a list shows once laid out. */
    static String rows(RecyclerView list) {
        // A RecyclerView creates its row views only during layout, so measuring at 480 by 4000 and
        // laying out at that size binds the rows; the tall height lets a short list fit whole.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    private BCVehiclesActivity vehicles() {
        BCVehiclesActivity a = Robolectric.buildActivity(BCVehiclesActivity.class).setup().get();
        // Loading is over when the adapter has been set to vehiclesAdapter or when the no-data
        // view shows.
        waitFor(() -> a.rvAddedVehicles.getAdapter() == a.vehiclesAdapter || a.llNoDataFound.getVisibility() == View.VISIBLE);
        return a;
    }

    /** The add screen as the list's button opens it, with a number typed and a type picked. */
    private BCAddVehicleActivity addScreen(BCVehiclesActivity list, String number, String type) {
        list.btnAddVehicle.performClick();
        Intent next = nextStarted(list);
        assertEquals(BCAddVehicleActivity.class.getName(), next.getComponent().getClassName());
        BCAddVehicleActivity a = Robolectric.buildActivity(BCAddVehicleActivity.class, next).setup().get();
        // The latest dialog must exist and no longer be showing before typing, so that a dialog
        // the new screen still has up does not cover the fields.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        a.etVehicleNo.setText(number);
        a.etVehicleType.performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        // Every item equal to the wanted type is clicked, and the assertion after the loop fails
        // if none was.
        for (int i = 0; i < types.getAdapter().getCount(); i++)
            if (types.getAdapter().getItem(i).equals(type))
                types.performItemClick(null, i, i);
        assertEquals(type, a.etVehicleType.getText().toString());
        return a;
    }

    @Test
    public void aVehicleWithGpsIsAddedAndThenListed() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCVehiclesActivity list = vehicles();
        assertEquals("AP07TB1180\nTipper 6 tyres\n", rows(list.rvAddedVehicles));

        BCAddVehicleActivity add = addScreen(list, "AP16TD4521", "Lorry 10 tyres");
        add.btnSubmit.performClick();
        waitFor(add::isFinishing);
        assertEquals("Vehicle AP16TD4521 added successfully", lastToast());
        assertEquals("GPS Enabled", add.etGpsStatus.getText().toString());
        // After a successful add, the screen sends the user back to the dashboard and finishes.
        assertEquals(BCDashboardActivity.class.getName(), nextStarted(add).getComponent().getClassName());

        assertEquals("AP07TB1180\nTipper 6 tyres\nAP16TD4521\nLorry 10 tyres\n", rows(vehicles().rvAddedVehicles));
    }

    @Test
    public void aNumberTheTransportRecordsDoNotKnowGetsItsMessage() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCAddVehicleActivity add = addScreen(vehicles(), "AP05ZZ9999", "Tractor");
        add.btnSubmit.performClick();
        waitFor(() -> lastToast() != null);
        assertEquals("Vehicle number not found in transport department records", lastToast());
        assertFalse(add.isFinishing());
        assertEquals(View.GONE, add.etGpsStatus.getVisibility());
    }

    @Test
    public void aVehicleWithoutGpsIsNotAdded() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCAddVehicleActivity add = addScreen(vehicles(), "AP39TC2207", "Tractor");
        add.btnSubmit.performClick();
        waitFor(() -> lastToast() != null);
        assertEquals("Vehicles Should have GPS Enabled", lastToast());
        assertEquals("GPS Not Enabled", add.etGpsStatus.getText().toString());
        assertFalse(add.isFinishing());
        // The refused vehicle was not saved, so the list still holds only the one vehicle it had
        // at the start.
        assertEquals(1, vehicles().vehiclesAdapter.getItemCount());
    }

    @Test
    public void noVehiclesShowTheNoDataView() throws Exception {
        // The fixture's vehicle record is moved to another user id before the backend restarts, so
        // the logged-in consumer has no vehicles.
        restartBackend("bulk.json", s -> s.replace("\"USER_ID\": \"BC8765432109\", \"VEHICLE_NO\"", "\"USER_ID\": \"BC0000000000\", \"VEHICLE_NO\""));
        login(BULK, BC_USER, BC_PASSWORD);
        BCVehiclesActivity list = vehicles();
        assertEquals(View.VISIBLE, list.llNoDataFound.getVisibility());
        assertTrue(list.vehiclesAdapter.getItemCount() == 0);
    }
}
