/*
 * Stand-in for the device's platform geocoder (a device service, with no geocoding backend here):
 * it answers with the known places of the replacement backend's locations.json (the ones the
 * Places stand-in finds) nearest the point, within 500 m.
 */
package stubs.shadows;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class KnownPlacesGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        float[] metres = new float[1];
        for (Place place : Places.knownPlaces()) {
            Location.distanceBetween(latitude, longitude, place.getLatLng().latitude, place.getLatLng().longitude, metres);
            if (metres[0] <= 500 && found.size() < maxResults) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, place.getAddress());
                address.setLatitude(place.getLatLng().latitude);
                address.setLongitude(place.getLatLng().longitude);
                found.add(address);
            }
        }
        return found;
    }
}
