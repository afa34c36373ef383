/*
 * Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK 3.x API; the
 * served 6.x is not compatible). Only what the app calls; Places.createClient gives the working
 * one.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** Answers autocomplete and place lookups. */
public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
