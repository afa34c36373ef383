/*
 * Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps SDK, play-services-maps,
 * which can't run here). The stand-in map needs no Google Play services, so there is nothing to
 * set up.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0): the stand-in map is always available. */
    public static int initialize(Context context) {
        return 0;
    }
}
