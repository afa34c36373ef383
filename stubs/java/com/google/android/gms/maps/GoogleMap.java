/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK, play-services-maps: its map
 * needs Google Play services and a renderer, neither of which runs here). Only what the app calls.
 * No tiles are drawn: the map keeps its camera and markers, and its MapView shows them as text
 * and lets the user pan, zoom, tap markers and use the my-location button.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** True if the click was handled; false lets the map centre the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        /** True if the click was handled; false lets the map move to the device's location. */
        boolean onMyLocationButtonClick();
    }

    private final MapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

    GoogleMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /** Moves the camera at once; the idle listener hears of it once the move is over. */
    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.showCamera();
        view.post(this::cameraIdle);
    }

    /** Without a renderer there is nothing to animate: the same as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("A marker needs a position");
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        view.showMarkers();
        return marker;
    }

    /** Needs a location permission, as the device's location is shown. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("The my-location layer needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        view.showControls();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    void markerClicked(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        }
    }

    void myLocationClicked(LatLng deviceLocation) {
        if ((onMyLocationButtonClickListener == null || !onMyLocationButtonClickListener.onMyLocationButtonClick())
                && deviceLocation != null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(deviceLocation, Math.max(camera.zoom, 15)));
        }
    }

    void zoomBy(float amount) {
        moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, Math.max(2, Math.min(21, camera.zoom + amount))));
    }

    /** Pans by a drag of dx, dy pixels: at zoom z the world is 256 * 2^z dp wide (Web Mercator). */
    void panBy(float dx, float dy) {
        double worldPx = 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
        double x = (camera.target.longitude + 180) / 360 * worldPx - dx;
        double siny = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * worldPx - dy;
        double longitude = x / worldPx * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldPx))));
        camera = new CameraPosition(new LatLng(latitude, longitude), camera.zoom);
        view.showCamera();
    }

    void panEnded() {
        view.post(this::cameraIdle);
    }
}
