/*
 * Stand-in for com.google.android.libraries.places.api.net.FetchPlaceResponse (Places SDK 3.x
 * API; the served 6.x is not compatible). Only what the app calls, plus the factory the stand-in
 * client uses.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** The place a FetchPlaceRequest found. */
public final class FetchPlaceResponse {

    private final Place place;

    private FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public static FetchPlaceResponse newInstance(Place place) {
        return new FetchPlaceResponse(place);
    }

    public Place getPlace() {
        return place;
    }
}
