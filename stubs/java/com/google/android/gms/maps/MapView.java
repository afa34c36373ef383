/*
 * Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK, play-services-maps: its map
 * needs Google Play services and a renderer, neither of which runs here). Only what the app calls.
 * It draws no tiles: it shows the camera's centre and zoom, the markers (tap one to click it), the
 * my-location button and zoom controls when the map has them on, and a drag pans the camera.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final TextView cameraText;
    private final Button myLocationButton, zoomIn, zoomOut;
    private final LinearLayout markerList;
    private boolean created, destroyed;
    private float lastX, lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cameraText = new TextView(context);
        content.addView(cameraText);
        LinearLayout controls = new LinearLayout(context);
        content.addView(controls);
        myLocationButton = button(controls, "\u25ce", v -> map.myLocationClicked(deviceLocation()));
        zoomIn = button(controls, "+", v -> map.zoomBy(1));
        zoomOut = button(controls, "\u2212", v -> map.zoomBy(-1));
        markerList = new LinearLayout(context);
        markerList.setOrientation(LinearLayout.VERTICAL);
        content.addView(markerList);
        showCamera();
        showControls();
    }

    private Button button(LinearLayout parent, String text, OnClickListener listener) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(listener);
        parent.addView(b);
        return b;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    /**
     * Empty in this stub; the real MapView passes resume, pause and low-memory calls on to its
     * map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }

    public void onLowMemory() {
    }

    /** The map comes to the callback on the main thread once the view has been created. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (created) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    void showCamera() {
        LatLng target = map.getCameraPosition().target;
        cameraText.setText(String.format(Locale.ROOT, "%.5f, %.5f (zoom %.0f)", target.latitude, target.longitude,
                map.getCameraPosition().zoom));
    }

    void showControls() {
        myLocationButton.setVisibility(map.myLocationEnabled && map.getUiSettings().myLocationButtonEnabled ? VISIBLE : GONE);
        zoomIn.setVisibility(map.getUiSettings().zoomControlsEnabled ? VISIBLE : GONE);
        zoomOut.setVisibility(zoomIn.getVisibility());
    }

    void showMarkers() {
        markerList.removeAllViews();
        for (Marker marker : map.markers) {
            TextView row = new TextView(getContext());
            LatLng p = marker.getPosition();
            row.setText(marker.getTitle() != null ? marker.getTitle()
                    : String.format(Locale.ROOT, "%.5f, %.5f", p.latitude, p.longitude));
            row.setOnClickListener(v -> map.markerClicked(marker));
            markerList.addView(row);
        }
    }

    /** The device's last known fix, as the my-location layer shows it (none without a fix). */
    private LatLng deviceLocation() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return new LatLng(fix.getLatitude(), fix.getLongitude());
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                map.panBy(event.getX() - lastX, event.getY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
                map.panEnded();
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
