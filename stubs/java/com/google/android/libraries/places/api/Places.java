/*
 * Stand-in for com.google.android.libraries.places.api.Places (Places SDK 3.x API; the served
 * 6.x has no initialize(Context, String) and is not compatible). It does not reach Google: its
 * client answers from the known places of the replacement backend's locations.json ("places", in
 * the backend's data folder), read once. Only what the app calls, plus knownPlaces.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.SandBackend;

/** Entry point: initialize with an API key, then create clients. */
public final class Places {

    private static final Map<String, Place> KNOWN_PLACES = new LinkedHashMap<>();
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    private static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** Fails like the SDK when initialize has not run. */
    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new KnownPlacesClient();
    }

    /** The places found by name or address (also the geocoder stand-in's), each with the id fetchPlace takes. */
    public static synchronized List<Place> knownPlaces() {
        if (KNOWN_PLACES.isEmpty()) {
            try {
                JsonObject data = JsonParser.parseString(Files.readString(SandBackend.dataDir().resolve("locations.json"))).getAsJsonObject();
                for (JsonElement e : data.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject();
                    // Ids are "place-" plus the place's position in the file, so the first is
                    // place-1. The file is read only while the map is empty, so a file with no
                    // places is read again on every call.
                    String id = "place-" + (KNOWN_PLACES.size() + 1);
                    KNOWN_PLACES.put(id, new Place(id, p.get("name").getAsString(),
                            new LatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()), p.get("address").getAsString()));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new ArrayList<>(KNOWN_PLACES.values());
    }

    private static synchronized Place knownPlace(String id) {
        knownPlaces();
        return KNOWN_PLACES.get(id);
    }

    private static String fullText(Place place) {
        String address = place.getAddress();
        if (address == null || address.isEmpty() || address.equals(place.getName())) {
            return place.getName();
        }
        return place.getName() + ", " + address;
    }

    /** Matches the query, ignoring case, inside each known place's name and address. */
    private static final class KnownPlacesClient implements PlacesClient {

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            // Unlike the SDK, which asks Google, a null or blank query gives an empty list here.
            // Any other query is matched, ignoring case, as a substring of "name, address".
            String query = request.getQuery() == null ? "" : request.getQuery().trim();
            if (!query.isEmpty()) {
                String needle = query.toLowerCase(Locale.ROOT);
                for (Place place : knownPlaces()) {
                    String address = place.getAddress();
                    if (request.getTypeFilter() == TypeFilter.ADDRESS && (address == null || address.isEmpty())) {
                        continue;
                    }
                    String text = fullText(place);
                    if (text.toLowerCase(Locale.ROOT).contains(needle)) {
                        predictions.add(new AutocompletePrediction(place.getId(), text, query));
                    }
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            // The requested place fields are ignored and the whole place comes back. The SDK fills
            // only the fields that were asked for.
            Place place = knownPlace(request.getPlaceId());
            if (place == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                        "Place not found: " + request.getPlaceId())));
            }
            return Tasks.forResult(FetchPlaceResponse.newInstance(place));
        }
    }
}
