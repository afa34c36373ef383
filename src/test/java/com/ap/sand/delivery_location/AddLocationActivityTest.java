/*
 * Drives the add-location screen end to end under Robolectric. Static helpers open it from an
 * intent, read its address line, type into its search bar, fill the form's pickers and fields, and
 * save through the confirmation sheet. The tests chain the helpers in that order, and other test
 * classes reuse them. The main test goes from the dashboard's new-order entry to a searched place,
 * a confirmed save and a second row in the list screen. The others cover location switched off, no
 * GPS fix, denied permission, the user's own number as the alternate, and the backend refusing a
 * third location.
 */
package com.ap.sand.delivery_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.general.GCDashboardActivity;
import com.ap.sand.activities.general.GCDashboardActivityTest;
import com.mancj.materialsearchbar.MaterialSearchBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AddLocationActivityTest extends LocationsTestCase {

    /**
     * Latitude then longitude: tests pass index 0 and 1 to setDeviceLocation, and this fix
     * resolves to the Benz Circle address asserted below.
     */
    static final double[] BENZ_CIRCLE = {16.4990, 80.6560};

    static AddLocationActivity open() {
        return open(null);
    }

    /** The screen as the intent starts it, with the device's location and its address looked up. */
    public static AddLocationActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its location request is
        // made before the waits below; a null intent builds it as a plain launch.
        AddLocationActivity screen = Robolectric.buildActivity(AddLocationActivity.class, intent).setup().get();
        // The order matters: replies are awaited first, then the queued address-lookup services
        // are run by hand, then the looper gets time to post the address to the screen.
        waitForReplies();
        runAddressLookups();
        idleFor(100);
        return screen;
    }

    static String address(AddLocationActivity screen) {
        return screen.tvCurrentAddress.getText().toString();
    }

    /** Types into the search bar; returns its suggestions. */
    static MaterialSearchBar search(AddLocationActivity screen, String query) {
        MaterialSearchBar bar = screen.findViewById(R.id.searchBar);
        // The cast assumes the text field is the second child of the bar's first child, so a
        // change in the search bar's own layout breaks it here.
        EditText field = (EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(1);
        // Focus comes before the text so the bar treats the change as typing; the pause lets
        // suggestions arrive.
        field.requestFocus();
        field.setText(query);
        idleFor(100);
        return bar;
    }

    /** District, rural/urban, mandal, GP/ward, landmark, pincode and alternate mobile, as the user fills them. */
    public static void fill(AddLocationActivity screen, String mobile) {
        // Picked in this order so each list is opened only after the one before it has been chosen
        // and its replies awaited by pick.
        pick(screen.llDeliveryDistrict, "Krishna");
        pick(screen.llRoU, "Rural");
        pick(screen.llMandal, "Gannavaram");
        pick(screen.llGPOrWard, "Kesarapalli");
        screen.etLandmark.setText("NEAR BUS STAND");
        screen.etPincode.setText("521101");
        // The mobile is the alternate number; passing the logged-in user's own number stops the
        // save with a toast, as the last test shows.
        screen.etMobileNo.setText(mobile);
    }

    /** Saves, confirms in the bottom sheet, and waits for the backend's answer. */
    public static Dialog saveAndConfirm(AddLocationActivity screen) {
        screen.btnSaveLocation.performClick();
        // The sheet is simply the dialog shown most recently, so this must directly follow the
        // click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.cbDeclaration)).setChecked(true);
        // The declaration is ticked before OK; unticked, OK only toasts a reminder and saves
        // nothing.
        sheet.findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();
        // Callers read the toast next, so the save request's answer must have come back first.
        waitForReplies();
        return sheet;
    }

    @Test
    public void aPlaceFoundBySearchIsSavedAsADeliveryLocationAndListed() {
        // The fix is set before the dashboard is built, so the add screen it opens later reads
        // this location.
        setDeviceLocation(BENZ_CIRCLE[0], BENZ_CIRCLE[1]);
        GCDashboardActivity dashboard = dashboard();
        GCDashboardActivityTest.pick(dashboard, R.id.nav_new_order);
        // The intent the dashboard started is the one used to launch the add screen, so anything
        // it carries reaches the screen.
        Intent intent = nextStarted(dashboard);
        assertEquals(AddLocationActivity.class.getName(), intent.getComponent().getClassName());
        AddLocationActivity screen = open(intent);
        // the map starts at the device's location, with its address
        assertEquals("Benz Circle, Vijayawada, Andhra Pradesh 520010", address(screen));

        MaterialSearchBar bar = search(screen, "gannavaram");
        // Exactly one suggestion matches the query.
        assertEquals("[Gannavaram Bus Station, Gannavaram, Krishna, Andhra Pradesh 521101]", bar.getLastSuggestions().toString());
        RecyclerView suggestions = (RecyclerView) bar.getChildAt(1);
        // Nothing draws views in the test, so the suggestion list is measured and laid out by
        // hand; without this it has no child to click.
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 1000, 1000);
        // Clicking the first row selects the place; its address is then looked up as the device's
        // was, replacing the Benz Circle line with the place's address.
        suggestions.getChildAt(0).performClick();
        idleFor(100);
        runAddressLookups();
        idleFor(100);
        assertEquals("Gannavaram, Krishna, Andhra Pradesh 521101", address(screen));

        fill(screen, "9123456780");
        screen.btnSaveLocation.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet repeats the chosen address and the landmark for the user to confirm.
        assertEquals("Delivery address confirmation\nGannavaram, Krishna, Andhra Pradesh 521101\nLandmark: NEAR BUS STAND\n"
                + "I confirm that this is my sand delivery address\nOK\nCancel\n", texts(sheet.findViewById(R.id.cbDeclaration).getRootView()));
        // the declaration must be ticked
        sheet.findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();
        // OK with the box unticked only toasts and leaves the sheet open, so the same sheet can be
        // ticked and confirmed next.
        assertEquals("Please Check Delivery Address Confirmation", lastToast());
        ((CheckBox) sheet.findViewById(R.id.cbDeclaration)).setChecked(true);
        sheet.findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();
        waitForReplies();
        assertEquals("Delivery location saved successfully", lastToast());
        // After saving, the screen starts the dashboard and finishes itself.
        assertEquals(GCDashboardActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // the list now holds it beside the one saved before, and a third can't be added
        DeliveryLocationsActivity list = DeliveryLocationsActivityTest.open();
        RecyclerView rows = list.findViewById(R.id.rvSavedLocation);
        // Two rows: the location the backend already held at index 0, and the new one at index 1.
        assertEquals(2, rows.getChildCount());
        assertEquals("KRISHNA District\nGannavaram, Krishna, Andhra Pradesh 521101\nLandmark: NEAR BUS STAND\nView location\n",
                texts(rows.getChildAt(1)));
        // The add button hides once two locations are saved; with one it shows, as the list test
        // checks.
        assertEquals(View.GONE, list.btnAddLocation.getVisibility());
    }

    @Test
    public void withLocationOffTheScreenAsksToTurnItOnAndThenUsesTheDevicesLocation() {
        setDeviceLocation(BENZ_CIRCLE[0], BENZ_CIRCLE[1]);
        // Location is switched off after setDeviceLocation, which always switches it on.
        setLocationOn(false);
        AddLocationActivity screen = open();
        // With location off no address is shown at first.
        assertEquals("", address(screen));
        // the system's "turn on location" screen, whose answer comes back under 51
        assertEquals(51, shadowOf(screen).getLastIntentSenderRequest().requestCode);

        // the user turns location on in the settings the app opened
        setLocationOn(true);
        // The result is handed back by hand under code 51, as the system would after the user
        // agrees; the screen then fetches the fix and its address.
        screen.onActivityResult(51, Activity.RESULT_OK, null);
        idleFor(100);
        runAddressLookups();
        idleFor(100);
        assertEquals("Benz Circle, Vijayawada, Andhra Pradesh 520010", address(screen));
    }

    @Test
    public void anUnknownPlaceFindsNothingAndWithoutAPointNothingIsSaved() {
        // Null clears the last known GPS location, so the screen never gets a point.
        setDeviceLocation(null, null);
        AddLocationActivity screen = open();
        MaterialSearchBar bar = search(screen, "hyderabad");
        // The query has no match, so the suggestion list is empty.
        assertTrue(bar.getLastSuggestions().isEmpty());

        fill(screen, "9123456780");
        screen.btnSaveLocation.performClick();
        // Save stops with this toast before any sheet opens because no coordinates were captured,
        // and the screen stays open.
        assertEquals("LatLng Not Captured Please Try Again", lastToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutLocationPermissionTheFindButtonStillClosesTheScreen() {
        // Both location permissions are taken back after the base class granted them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AddLocationActivity screen = open();
        screen.findViewById(R.id.btn_find).performClick();
        // The long idle gives the find button's path time to finish the screen.
        idleFor(3000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFormRefusesTheUsersOwnMobileAndTheBackendAThirdLocation() throws Exception {
        // The replace anchors on the end of the saved record and appends a second record in
        // district 2, so the user starts with two saved locations.
        restartBackend("doordelivery.json", data -> data.replace("\"CAPTURED_DATE\": \"2026-11-02 10:15:00\"}",
                "\"CAPTURED_DATE\": \"2026-11-02 10:15:00\"}, {\"DISTRICT\": \"2\", \"CAP_LAT\": \"16.3\", \"CAP_LONG\": \"80.4\"}"));
        // The backend was restarted, so the user logs in again.
        login();
        setDeviceLocation(BENZ_CIRCLE[0], BENZ_CIRCLE[1]);
        AddLocationActivity screen = open();
        // The user's own number as the alternate mobile is refused before any sheet opens.
        fill(screen, GC_USER);
        screen.btnSaveLocation.performClick();
        assertEquals("Enter Alternate Mobile No", lastToast());

        screen.etMobileNo.setText("9123456780");
        saveAndConfirm(screen);
        // The backend refuses a third location, and the screen stays open so the user can see why.
        assertEquals("Only 2 delivery locations can be saved", lastToast());
        assertFalse(screen.isFinishing());
    }
}
