package com.ap.sand.delivery_location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.ap.sand.R;
import com.ap.sand.activities.general.GcTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A logged-in general consumer on a device with location permission and a GPS fix (set with
 * setDeviceLocation); Places and the Geocoder stand-ins know the places of the backend's locations.json.
 */
public abstract class LocationsTestCase extends GcTestCase {

    @Before
    public void device() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's GPS fix, with location on; null takes the fix away. */
    public static void setDeviceLocation(Double latitude, Double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        if (latitude != null) {
            fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
        }
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static void setLocationOn(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
    }

    /** Taps the row that opens a selection list and picks the entry showing the text. */
    public static void pick(View row, String text) {
        row.performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).trim().equals(text)) {
                list.performItemClick(item, i, list.getItemIdAtPosition(i));
                waitForReplies();
                return;
            }
        }
        throw new AssertionError(text + " is not in " + list.getCount() + " entries");
    }

    /** Runs the address lookups the app started (Robolectric only records started services), as the system does. */
    public static void runAddressLookups() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().get().onHandleIntent(intent);
        }
    }
}
