/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK,
 * play-services-maps, which can't run here).
 */
package com.google.android.gms.maps;

/** Told once the map of a MapView or SupportMapFragment can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
