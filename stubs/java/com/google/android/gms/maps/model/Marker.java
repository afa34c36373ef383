/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, play-services-maps,
 * which can't run here). Only what the app calls, plus the constructor the stand-in map uses.
 */
package com.google.android.gms.maps.model;

/** A marker on the map: the point and title it was added with, and the caller's tag. */
public final class Marker {

    private final LatLng position;
    private final String title;
    private Object tag;

    /** Copies the options, as the map does: changing them later does not move the marker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
