/*
 * Checks the map screen's delivery-hours picker for a logged-in general consumer. Tapping the
 * hours field opens a selection dialog with two options. Picking the second option writes it back
 * into the field and closes the dialog.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ListView;

import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MapsActivityTest extends GcTestCase {

    @Test
    public void theDeliveryHoursListFillsTheChosenHours() throws Exception {
        login();
        MapsActivity screen = Robolectric.buildActivity(MapsActivity.class).setup().get();
        screen.tvDeliveryHours.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog hours = ShadowDialog.getLatestDialog();
        assertEquals("Select delivery requirement in hours\n", texts(hours.findViewById(R.id.tv_selecion_header)));
        ListView list = hours.findViewById(R.id.list_selection);
        assertEquals(2, list.getCount());
        assertEquals("72hrs", list.getItemAtPosition(1));

        // Position 1 is the second entry, the "72hrs" checked above, and no row view is passed.
        list.performItemClick(null, 1, 1);
        assertEquals("72hrs", screen.tvDeliveryHours.getText().toString());
        assertFalse(hours.isShowing());
    }
}
