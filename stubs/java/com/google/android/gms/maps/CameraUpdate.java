/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK, play-services-maps,
 * which can't run here). Made by CameraUpdateFactory; GoogleMap applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: the position the camera goes to. */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
