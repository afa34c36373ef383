/*
 * Robolectric test of editing the bulk consumer's registered address on the profile screen. It
 * reads the address and GST number loaded after login. It then chooses district, area type, mandal
 * and ward from list dialogs through choose, types the street details and updates. Finally it
 * opens the screen again to show that the new address is what loads next time.
 */
package com.ap.sand.activities.bulk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BCProfileActivityTest extends AppTestCase {

    /** Taps a card that opens a list, waits for the list and picks the row showing the text. */
    private static void choose(BCProfileActivity a, int card, String row) {
        // The dialog on screen before the tap is kept so that the wait cannot accept it. A card's
        // list dialog must be new, showing and hold list_selection, which matters because the
        // previous choice's dialog is still the latest one.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(card).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_selection) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built through the adapter and matched on their whole trimmed text, so a row
            // must show exactly the wanted name.
            if (texts(list.getAdapter().getView(i, null, list)).trim().equals(row)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reaching this point means no row matched, and the test fails naming the missing text.
        throw new AssertionError(row + " not listed");
    }

    private static String address(BCProfileActivity a) {
        return ((TextView) a.findViewById(R.id.tvAddress)).getText().toString();
    }

    @Test
    public void theRegisteredAddressIsUpdatedAndStaysSo() throws Exception {
        login(BULK, BC_USER, BC_PASSWORD);
        BCProfileActivity a = Robolectric.buildActivity(BCProfileActivity.class).setup().get();
        waitFor(() -> !address(a).isEmpty());
        assertEquals("Plot 18, Arundelpet 2nd Line, Near Lodge Centre, Ward 5, Guntur Urban, Guntur - 522002", address(a));
        assertEquals("37AABCS1234K1Z5", ((TextView) a.findViewById(R.id.tvGstNo)).getText().toString());

        choose(a, R.id.cvDistrict, "Guntur");
        choose(a, R.id.cvRuralOrUrban, "Rural");
        choose(a, R.id.cvMandal, "Tadikonda");
        choose(a, R.id.cvGpOrWard, "Lam");
        ((TextView) a.findViewById(R.id.etStreet)).setText("Main Road");
        ((TextView) a.findViewById(R.id.etDelLandMark)).setText("Near Temple");
        ((TextView) a.findViewById(R.id.etDelPincode)).setText("522016");
        ((TextView) a.findViewById(R.id.etAddress)).setText("Plot 3");
        a.findViewById(R.id.btnUpdate).performClick();
        // The expected text joins the address line, street, landmark, ward, mandal and district,
        // then the pincode after a dash; the rural or urban choice does not appear in it.
        String updated = "Plot 3, Main Road, Near Temple, Lam, Tadikonda, Guntur - 522016";
        waitFor(() -> address(a).equals(updated));
        assertEquals("Profile updated successfully", lastToast());

        BCProfileActivity again = Robolectric.buildActivity(BCProfileActivity.class).setup().get();
        waitFor(() -> address(again).equals(updated));
    }
}
