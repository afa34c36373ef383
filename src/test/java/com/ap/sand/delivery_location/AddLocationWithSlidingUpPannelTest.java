/*
 * Checks the sliding-panel variant of the add-location screen: its address comes from the device's
 * GPS fix, its form rejects a bad alternate mobile before showing the confirmation sheet, and a
 * confirmed save returns to the dashboard and adds a row to the saved list.
 */
package com.ap.sand.delivery_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.general.GCDashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddLocationWithSlidingUpPannelTest extends LocationsTestCase {

    @Test
    public void theDevicesLocationIsSavedFromThePanelsFormAndListed() {
        // This fix resolves to the Gannavaram address asserted below.
        setDeviceLocation(16.5412, 80.8015);
        AddLocationWithSlidingUpPannel screen = Robolectric.buildActivity(AddLocationWithSlidingUpPannel.class).setup().get();
        // Same order as in AddLocationActivityTest.open: replies, then the queued address lookups
        // run by hand, then time for the looper.
        waitForReplies();
        runAddressLookups();
        idleFor(100);
        assertEquals("Gannavaram, Krishna, Andhra Pradesh 521101", screen.addressTextView.getText().toString());

        pick(screen.districtEditText, "Krishna");
        pick(screen.etRoU, "Rural");
        pick(screen.etMandal, "Gannavaram");
        pick(screen.etVillage, "Buddhavaram");
        screen.landmarkEditText.setText("OPPOSITE SCHOOL");
        screen.etPincode.setText("521101");
        // Nine digits fail the length check first.
        screen.etMobileNo.setText("512345678");
        screen.saveButton.performClick();
        assertEquals("Mobile number must be 10 digits", lastToast());
        // Ten digits pass the length check but are still refused, while 9123456780 below is
        // accepted, so the form checks more than the length.
        screen.etMobileNo.setText("5123456789");
        screen.saveButton.performClick();
        assertEquals("Invalid mobile number", lastToast());
        screen.etMobileNo.setText("9123456780");
        screen.saveButton.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the landmark just entered.
        assertEquals("Landmark: OPPOSITE SCHOOL", texts(sheet.findViewById(R.id.tvLandMark)).trim());
        ((CheckBox) sheet.findViewById(R.id.cbDeclaration)).setChecked(true);
        sheet.findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();
        waitForReplies();
        assertEquals("Delivery location saved successfully", lastToast());
        assertEquals(GCDashboardActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The new row is at index 1, after the location the backend already held.
        RecyclerView rows = DeliveryLocationsActivityTest.open().findViewById(R.id.rvSavedLocation);
        assertEquals("KRISHNA District\nGannavaram, Krishna, Andhra Pradesh 521101\nLandmark: OPPOSITE SCHOOL\nView location\n",
                texts(rows.getChildAt(1)));
    }
}
