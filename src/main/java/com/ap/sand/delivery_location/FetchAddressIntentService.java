/*
 * Turns a latitude and longitude into a human-readable address on the IntentService worker thread.
 * Each intent carries a LatLng and a ResultReceiver. onHandleIntent asks Geocoder for one address,
 * joins that address's lines, and sends the text with result code 0. If no address is found, it
 * sends a message with code 1. deliverResultToReceiver puts the message in a Bundle under a single
 * key and sends it to the receiver taken from the current intent.
 */
package com.ap.sand.delivery_location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ap.sand.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {
    private static final String TAG = "FetchAddressIntentService";
    /**
     * Overwritten by each handled intent, so every result goes to the receiver of the request
     * being processed.
     */
    public ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        // The string is the name of the worker thread that IntentService creates.
        super("name");
    }

    /**
     * Callers read the message back from the Bundle using this same key string.
     */
    private void deliverResultToReceiver(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", message);
        resultReceiver.send(resultCode, bundle);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        String errorMessage = "";

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // A null intent carries neither a location nor a receiver, so the method returns without
        // sending any result.
        if (intent == null) {
            return;
        }
        LatLng loc = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA");
        resultReceiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER");

        List<Address> addresses = null;

        // With no location, addresses stays null and the code falls through to the failure branch
        // with the no-address message.
        if (loc != null) {
            try {
                // Requests at most one result, so only the first match is ever used.
                addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1);
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = getString(R.string.service_not_available);
                Log.e(TAG, errorMessage, ioException);
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = getString(R.string.invalid_lat_long_used);
                Log.e(TAG, errorMessage + ". " +
                        "Latitude = " + loc.latitude +
                        ", Longitude = " +
                        loc.longitude, illegalArgumentException);
            }
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // A message already set by a catch block is kept, so the receiver learns why the
            // lookup failed instead of a generic no-address text.
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
                Log.e(TAG, errorMessage);
            }
            deliverResultToReceiver(1, errorMessage);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();

            // The bound is inclusive because getMaxAddressLineIndex returns the last valid index.
            // Two lines (indices 0 and 1) give "line0" and "line1" joined by the system line
            // separator.
            for(int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }

            Log.i(TAG, getString(R.string.address_found));
            deliverResultToReceiver(0,
                    TextUtils.join(System.getProperty("line.separator"), addressFragments));
        }
    }
}
