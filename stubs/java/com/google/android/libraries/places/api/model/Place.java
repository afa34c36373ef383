/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK 3.x API; the
 * served 6.x is not compatible). Only what the app calls, plus the constructor the stand-in
 * client uses.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A known place: its id, name, position and address. */
public final class Place {

    public enum Field {
        LAT_LNG
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;

    public Place(String id, String name, LatLng latLng, String address) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }
}
