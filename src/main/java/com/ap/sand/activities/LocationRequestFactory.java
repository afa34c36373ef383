package com.ap.sand.activities;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestFactory {
    /**
     * Builds a request with the given update interval, fastest interval (both in ms) and priority.
     */
    public static LocationRequest create(long interval, long fastestInterval, int priority) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setPriority(priority);
        return locationRequest;
    }
}
