/*
 * Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK, play-services-maps, which
 * can't run here). Only what the app calls.
 */
package com.google.android.gms.maps;

/** Which of the map's own controls show; MapView draws them from these. */
public final class UiSettings {

    private final MapView view;
    boolean myLocationButtonEnabled = true;
    boolean zoomControlsEnabled;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.showControls();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        view.showControls();
    }
}
