/*
 * Retrofit interface with one GET call to the directions JSON endpoint. Units, origin, destination
 * and mode are added as query parameters, and the response body is parsed into Example.
 */
package com.ap.sand.interfaces;

import com.ap.sand.pojos.Example;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitMaps {

    @GET("api/directions/json?key=YOUR_MAPS_API_KEY")
    Call<Example> getDistanceDuration (
            @Query("units") String units,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String mode
    );
}
