package com.ap.sand.delivery_location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.ap.sand.R;
import com.ap.sand.ShadowLocationServices;
import com.ap.sand.activities.general.GcTestCase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A logged-in general consumer on a device with Play services, location permission and a GPS fix
 * (set with setDeviceLocation), where Places and the Geocoder know the places of the backend's
 * locations.json.
 */
@Config(shadows = {LocationsTestCase.LocationSettings.class, LocationsTestCase.PlayServices.class, LocationsTestCase.KnownPlacesGeocoder.class})
public abstract class LocationsTestCase extends GcTestCase {

    /** The backend's known places: name, address, latitude, longitude. */
    static final List<Object[]> PLACES = new ArrayList<>();

    @Before
    public void device() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Places.clearKnownPlaces();
        PLACES.clear();
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend-data/locations.json"))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            Places.addKnownPlace(p.get("name").getAsString(), p.get("lat").getAsDouble(), p.get("lng").getAsDouble(),
                    p.get("address").getAsString());
            PLACES.add(new Object[]{p.get("name").getAsString(), p.get("address").getAsString(), p.get("lat").getAsDouble(), p.get("lng").getAsDouble()});
        }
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

    /**
     * Play services' location settings check, which can't run here: it passes while location is
     * on, and otherwise fails with the resolution that asks the user to turn it on.
     */
    @Implements(LocationServices.class)
    public static class LocationSettings extends ShadowLocationServices {
        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("checkLocationSettings"))
                            throw new UnsupportedOperationException(method.getName());
                        if (manager.isLocationEnabled())
                            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                                    new LocationSettingsStates(true, true, false, true, true, false))));
                        PendingIntent turnOn = PendingIntent.getActivity(activity, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                PendingIntent.FLAG_IMMUTABLE);
                        return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                                "Location is off", turnOn)));
                    });
        }
    }

    /** The device has Google Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The platform geocoder answering with the known place nearest the point, within 500 m. */
    @Implements(Geocoder.class)
    public static class KnownPlacesGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            float[] metres = new float[1];
            for (Object[] place : PLACES) {
                Location.distanceBetween(latitude, longitude, (double) place[2], (double) place[3], metres);
                if (metres[0] <= 500 && found.size() < maxResults) {
                    Address address = new Address(Locale.getDefault());
                    address.setAddressLine(0, (String) place[1]);
                    address.setLatitude((double) place[2]);
                    address.setLongitude((double) place[3]);
                    found.add(address);
                }
            }
            return found;
        }
    }
}
