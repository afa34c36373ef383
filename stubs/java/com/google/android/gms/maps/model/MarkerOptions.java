/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK,
 * play-services-maps, which can't run here). Only what the app calls.
 */
package com.google.android.gms.maps.model;

/** What a marker to add looks like: its point and title. */
public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
